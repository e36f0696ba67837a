/*
 * Loads the tips of the category passed in the intent, filtered by the passed mode, and pages
 * through them with one fragment per tip. onCreate builds the tips list once from a cursor, then
 * restores the last viewed position for this mode and category from preferences. Every page change
 * saves the position, marks the tip read and rebuilds the menu. The menu's single item toggles the
 * current tip's favorite flag in both the database and the in-memory Tip. The adapter, the menu
 * and markTipAsRead all index the shared tips list by the pager's current item.
 */
package nl.velrevan.android.mst;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.MSTDataModel;
import nl.velrevan.android.mst.model.Tip;

/**
 * Pages through the tips of one category in the chosen mode, one ScreenSlidePageFragment per tip.
 */
public class ScreenSlidePagerActivity extends AppCompatActivity {

    /**
     * The only menu item id; onPrepareOptionsMenu switches its title between add and remove.
     */
    private static final int MENU_FAVORITE = 1;

    /**
     * Filled only in onCreate, so positions stay valid for the pager's lifetime; only the flags on
     * the Tip objects change later.
     */
    private final List<Tip> tips = new ArrayList<Tip>();
    private Category selectedCategory;
    private ViewPager mPager;
    private SharedPreferences prefs;
    /**
     * The mode prefix followed by the category id, so each mode and category pair remembers its
     * own page; e.g. browsing category 3 uses the browse prefix followed by 3.
     */
    private String lastViewedTipPositionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePagerActivity.class.getSimpleName() + ": onCreate(): entering");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        prefs = getSharedPreferences(MSTApplication.MST_PREFS_NAME, Context.MODE_PRIVATE);

        selectedCategory = getIntent().getParcelableExtra(MSTApplication.SELECTED_CATEGORY_ENTRY);
        // An absent extra gives null, which matches neither test below and so takes the favorites
        // query.
        DataType dataType = (DataType) getIntent().getSerializableExtra(MSTApplication.DATA_TYPE_ENTRY);
        Cursor cursor;
        if (dataType == DataType.BROWSE) {
            cursor = MSTDataModel.getInstance().getAllTipIdsForCategory(selectedCategory);
            lastViewedTipPositionKey = MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_BROWSE;
        } else if (dataType == DataType.SEARCH) {
            cursor = MSTDataModel.getInstance().getMatchingTipIdsForCategory(selectedCategory, getIntent().getStringExtra(MSTApplication.SEARCH_STRING_ENTRY));
            lastViewedTipPositionKey = MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_SEARCH;
        } else {
            cursor = MSTDataModel.getInstance().getFavoriteTipIdsForCategory(selectedCategory);
            lastViewedTipPositionKey = MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_FAVORITES;
        }
        // Appended after the branch, because every mode needs the id.
        lastViewedTipPositionKey += selectedCategory.getId();
        // The cursor starts before its first row, so moveToNext visits every row, and each row is
        // read into a full Tip.
        while (cursor.moveToNext()) {
            tips.add(MSTDataModel.getInstance().getTip(cursor));
        }
        // The tips are now held in memory, so the cursor is no longer needed.
        cursor.close();

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The adapter must be set before setCurrentItem, which ViewPager ignores while it has no
        // adapter.
        mPager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));
        // ViewPager clamps a stored position beyond the end to the last page; e.g. a stored 7 with
        // 5 tips opens page 4.
        mPager.setCurrentItem(prefs.getInt(lastViewedTipPositionKey, 0));
        // The listener is attached only below, so the start page gets no onPageSelected call and
        // is marked read here.
        markTipAsRead(mPager.getCurrentItem());
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saved on every change, so reopening this category in the same mode returns to
                // this page.
                prefs.edit().putInt(lastViewedTipPositionKey, position).commit();
                markTipAsRead(position);
                // The menu title depends on the new tip's favorite flag.
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * The unread counts go down on every update, so a tip is marked only the first time it shows.
     */
    private void markTipAsRead(int position) {
        if (position < 0) {
            return;
        }
        Tip tip = tips.get(position);
        // The in-memory flag is set right after the update, so paging back to a tip does not
        // update the database again.
        if (!tip.isHasBeenReadAtLeastOnce()) {
            MSTDataModel.getInstance().updateTipHasBeenReadAtLeastOnce(tip);
            tip.setHasBeenReadAtLeastOnce(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVORITE, Menu.NONE, R.string.addToFavorites).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int position = mPager.getCurrentItem();
        // The item is hidden for a negative position; otherwise its title offers the opposite of
        // the current tip's favorite state.
        menu.findItem(MENU_FAVORITE).setVisible(position >= 0);
        if (position >= 0) {
            menu.findItem(MENU_FAVORITE).setTitle(tips.get(position).isFavorite() ? R.string.removeFromFavorites : R.string.addToFavorites);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FAVORITE) {
            Tip tip = tips.get(mPager.getCurrentItem());
            // The database gets the toggled value first, then the Tip is flipped to match, so both
            // hold the same flag.
            MSTDataModel.getInstance().updateTipIsFavorite(tip, !tip.isFavorite());
            tip.setFavorite(!tip.isFavorite());
            // Rebuilds the menu so the title now offers the opposite action.
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position, the category, the tip and the total as arguments, which
            // the fragment keeps across recreation; in the tests, position 1 of 25 tips reads Tip
            // 2 of 25.
            ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
            Bundle args = new Bundle();
            args.putInt(ScreenSlidePageFragment.TIP_NR_ARGUMENT_ENTRY, position);
            args.putParcelable(ScreenSlidePageFragment.SELECTED_CATEGORY_ARGUMENT_ENTRY, selectedCategory);
            args.putParcelable(ScreenSlidePageFragment.CURRENT_TIP_ARGUMENT_ENTRY, tips.get(position));
            args.putInt(ScreenSlidePageFragment.TOTAL_NR_OF_TIPS_ARGUMENT_ENTRY, tips.size());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Equals the size of the tips list, which stays fixed after onCreate.
            return tips.size();
        }
    }
}
