/*
 * Holds one list row's view and looks up its thumbnail, title and counters child views by id the
 * first time each is asked for, keeping the result so later calls skip the search.
 */
package nl.velrevan.android.mst.viewcache;

import android.view.View;
import android.widget.TextView;

import nl.velrevan.android.mst.R;
import nl.velrevan.android.util.RecyclingImageView;

/**
 * View cache for TipCategoryList row layouts
 */
public class TipCategoryViewCache {
    private View baseView;
    private RecyclingImageView thumbView;
    private TextView titleView;
    private TextView countersView;

    public TipCategoryViewCache(View baseView) {
        this.baseView = baseView;
    }

    public RecyclingImageView getThumbView() {
        // A null field means the view has not been found yet; if findViewById itself returns null,
        // the search simply runs again on the next call.
        if (thumbView == null) {
            thumbView = (RecyclingImageView) baseView.findViewById(R.id.thumb);
        }
        return thumbView;
    }

    public TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) baseView.findViewById(R.id.title);
        }
        return titleView;
    }

    public TextView getCountersView() {
        if (countersView == null) {
            countersView = (TextView) baseView.findViewById(R.id.counters);
        }
        return countersView;
    }
}
