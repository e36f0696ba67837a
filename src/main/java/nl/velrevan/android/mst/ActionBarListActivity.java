package nl.velrevan.android.mst;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list screen with an action bar: the list is the view with id android.R.id.list in the
 * layout the subclass sets.
 */
public class ActionBarListActivity extends AppCompatActivity {

    protected ListView getListView() {
        return (ListView) findViewById(android.R.id.list);
    }

    protected ListAdapter getListAdapter() {
        // Throws a NullPointerException when the layout has no android.R.id.list view.
        return getListView().getAdapter();
    }

    protected void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }
}
