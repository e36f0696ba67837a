/*
 * Shows the category list in one of three modes (browse, search, favorites) and opens the tip
 * pager for a tapped category. onCreate refreshes the stored tips once per app version, records
 * the row image size, wires the row click and then hands over to the EULA. The list is filled only
 * by showCategories. That runs on acceptance through onEulaAgreedTo, or on each onResume once the
 * EULA is accepted. dataType and searchString are the shared state: the menu and the search dialog
 * set them before calling showCategories. The row click passes both on, so the pager queries the
 * same subset of tips.
 */
package nl.velrevan.android.mst;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.MSTDataModel;
import nl.velrevan.android.util.WrapVirtualKeyboard;

/**
 * The start screen: the list of categories in browse, search or favorites mode. The EULA must be
 * accepted before the list is shown.
 */
public class MainActivity extends ActionBarListActivity implements Eula.OnEulaAgreedTo {

    /**
     * Item ids for the options menu; onOptionsItemSelected switches on them, so each must differ
     * from the others.
     */
    private static final int MENU_ALL_TIPS = 1;
    private static final int MENU_SEARCH = 2;
    private static final int MENU_FAVORITES = 3;
    private static final int MENU_ABOUT = 4;

    /**
     * Starts in browse, so the first list after acceptance shows every category.
     */
    private DataType dataType = DataType.BROWSE;
    /**
     * The last confirmed search text; queries read it only while dataType is SEARCH.
     */
    private String searchString = "";
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", MainActivity.class.getSimpleName() + ": onCreate(): entering");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences(MSTApplication.MST_PREFS_NAME, Context.MODE_PRIVATE);

        // The tips and categories are stored once per app version; read and favorite flags are
        // carried over by refreshTipsAndCategories.
        String versionNr = ((MSTApplication) getApplication()).getVersionNr();
        // A missing stored value (first run or cleared data) gives null, which never equals the
        // version, so the refresh also runs on first launch.
        if (!versionNr.equals(prefs.getString(MSTApplication.UPDATED_MIGRATED_CATEGORIES_TIPS_VERSION_NR_PREF, null))) {
            MSTDataModel.getInstance().refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, MSTApplication.ALL_TIPS_LIST);
            // Written only after the refresh has returned, and commit writes synchronously, so the
            // mark is stored before the activity goes on.
            prefs.edit().putString(MSTApplication.UPDATED_MIGRATED_CATEGORIES_TIPS_VERSION_NR_PREF, versionNr).commit();
        }

        // Each category image is sized to the full display width and a quarter of its height; e.g.
        // a 1080x1920 display gives 1080x480. These static fields are read later, when the row
        // images are decoded.
        Point size = MSTApplication.getDisplaySize(getWindowManager().getDefaultDisplay());
        MSTApplication.categoryWidth = size.x;
        MSTApplication.categoryHeight = size.y / 4;

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is cursor based, so the clicked item is a Cursor moved to that row,
                // which the model turns into a Category.
                Category category = MSTDataModel.getInstance().getCategory((Cursor) parent.getItemAtPosition(position));
                Intent intent = new Intent(MainActivity.this, ScreenSlidePagerActivity.class);
                intent.putExtra(MSTApplication.SELECTED_CATEGORY_ENTRY, (Parcelable) category);
                // Mode and query go along so the pager lists only the tips that made this category
                // appear.
                intent.putExtra(MSTApplication.DATA_TYPE_ENTRY, dataType);
                intent.putExtra(MSTApplication.SEARCH_STRING_ENTRY, searchString);
                startActivity(intent);
            }
        });

        // The list is not filled here but only after acceptance, through onEulaAgreedTo or the
        // check in onResume.
        Eula.show(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried again on every return, so the counters show what was read or favorited meanwhile.
        if (Eula.hasBeenAccepted(this)) {
            showCategories();
        }
    }

    @Override
    public void onEulaAgreedTo() {
        // On acceptance onResume may already have run without filling the list, since acceptance
        // was still missing at that point.
        showCategories();
    }

    /**
     * Picks the query for the current mode and then swaps adapters. The old adapter's cursor is
     * released with changeCursor(null) only after the new adapter is set, so the list never reads
     * a closed cursor.
     */
    private void showCategories() {
        Cursor cursor;
        if (dataType == DataType.BROWSE) {
            cursor = MSTDataModel.getInstance().getAllCategories();
        } else if (dataType == DataType.SEARCH) {
            cursor = MSTDataModel.getInstance().getAllCategoriesForMatchingTips(searchString);
        } else {
            cursor = MSTDataModel.getInstance().getAllCategoriesForFavoriteTips();
        }
        // Null on the first call, when no adapter has been set yet.
        CategoryListAdapter oldAdapter = (CategoryListAdapter) getListAdapter();
        setListAdapter(new CategoryListAdapter(this, cursor, dataType));
        if (oldAdapter != null) {
            oldAdapter.changeCursor(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ALL_TIPS, Menu.NONE, R.string.menuAllTips);
        menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.menuSearch);
        menu.add(Menu.NONE, MENU_FAVORITES, Menu.NONE, R.string.menuFavorites);
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.aboutActivityTitle);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_ALL_TIPS:
            // Modes chosen from the menu reload the list at once; search instead waits for the
            // dialog's OK.
            dataType = DataType.BROWSE;
            showCategories();
            return true;
        case MENU_SEARCH:
            askSearchString();
            return true;
        case MENU_FAVORITES:
            dataType = DataType.FAVORITES;
            showCategories();
            return true;
        case MENU_ABOUT:
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        default:
            // Ids other than the four above are left to the superclass.
            return super.onOptionsItemSelected(item);
        }
    }

    private void askSearchString() {
        // Prefilled with the last confirmed query, or empty on first use.
        final EditText searchText = new EditText(this);
        searchText.setText(prefs.getString(MSTApplication.PREF_LAST_SEARCH_QUERY, ""));
        new AlertDialog.Builder(this)
                .setTitle(R.string.menuSearch)
                .setView(searchText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // Only OK changes state; cancel leaves both mode and query as they were. An
                    // empty query is accepted, and the tests expect it to match every tip.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        searchString = searchText.getText().toString();
                        prefs.edit().putString(MSTApplication.PREF_LAST_SEARCH_QUERY, searchString).commit();
                        new WrapVirtualKeyboard(MainActivity.this).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                        // Set before showCategories, because that method reads the mode to choose
                        // its query.
                        dataType = DataType.SEARCH;
                        showCategories();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
