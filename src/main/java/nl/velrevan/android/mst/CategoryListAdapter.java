/*
 * Turns each row of a category cursor into a list row. newView inflates the row layout and keeps a
 * TipCategoryViewCache in the row's tag. bindView reads the cursor columns into a Category, sets
 * the thumbnail and writes the title plus a colored counter line. The dataType given to the
 * constructor picks which counters are shown and which last-viewed-position preference is read.
 * The thumbnail view's tag holds the image resource id last set on it, and that tag decides
 * whether an image is decoded again, loaded by a background task or left alone.
 */
package nl.velrevan.android.mst;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.CursorAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.persistence.CategoryDAO;
import nl.velrevan.android.mst.viewcache.TipCategoryViewCache;
import nl.velrevan.android.util.BitmapCache;
import nl.velrevan.android.util.RecyclingBitmapDrawable;
import nl.velrevan.android.util.RecyclingImageView;

public class CategoryListAdapter extends CursorAdapter {
    private final LayoutInflater inflater;
    /**
     * Each span is made once per adapter and attached to the new SpannableString of every bound
     * row.
     */
    private ForegroundColorSpan greenTextColorSpan;
    private ForegroundColorSpan redTextColorSpan;
    /**
     * Shown inside an AsyncDrawable while a background task loads the real thumbnail.
     */
    private Bitmap mPlaceHolderBitmap;
    /**
     * Holds the last viewed tip position per category and mode, read by getCurrentTipNr.
     */
    private SharedPreferences prefs;
    /**
     * Fixed at construction. BROWSE and SEARCH select their own counters, and every other value is
     * handled as favorites.
     */
    private final DataType dataType;

    public CategoryListAdapter(final Context context, final Cursor c, final DataType dataType) {
        // With autoRequery set to false, the adapter does not requery the cursor itself when its
        // content changes.
        super(context, c, false);
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": ctor(): entering");

        inflater = LayoutInflater.from(context);

        final Resources resources = context.getResources();
        greenTextColorSpan = new ForegroundColorSpan(resources.getColor(R.color.greenText));
        redTextColorSpan = new ForegroundColorSpan(resources.getColor(R.color.redText));

        this.dataType = dataType;

        // The placeholder drawable must be a BitmapDrawable, or this cast throws and no adapter is
        // created.
        mPlaceHolderBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.placeholder)).getBitmap();

        prefs = context.getSharedPreferences(MSTApplication.MST_PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void bindView(final View row, final Context context, final Cursor cursor) {
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": bindView(): entering");

        try {
            //******//
            // Get category data
            //******//
            final TipCategoryViewCache tipCategoryViewCache = (TipCategoryViewCache) row.getTag();

            final int categoryId = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.CATEGORY_ID.getName()));
            final String categoryString = cursor.getString(cursor.getColumnIndex(CategoryDAO.Columns.TYPE_STRING.getName()));
            final int imageResourceId = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.IMAGE_RESOURCE_ID.getName()));
            final String imageAttributionUrl = cursor.getString(cursor.getColumnIndex(CategoryDAO.Columns.IMAGE_ATTRIBUTION_URL.getName()));
            final String imageAttributionUrlText = cursor.getString(cursor.getColumnIndex(CategoryDAO.Columns.IMAGE_ATTRIBUTION_URL_TEXT.getName()));
            final int totalNrOfTips = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.TOTAL_NR_OF_TIPS.getName()));
            final int nrOfUnreadTips = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.NR_OF_UNREAD_TIPS.getName()));

            final int lastSearchNrOfMatchingTips = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName()));
            final int lastSearchNrOfUnreadMatchingTips = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName()));
            final int nrOfFavoritesInThisCategory = cursor.getInt(cursor.getColumnIndex(CategoryDAO.Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName()));

            // The raw type string is also used unchanged as the row title below.
            final CategoryType categoryType = CategoryType.enumValueOfCategoryString(categoryString);
            final Category category = new Category(categoryId, categoryType, imageResourceId, imageAttributionUrl, imageAttributionUrlText);
            category.setTotalNrOfTips(totalNrOfTips);
            category.setNrOfUnreadTips(nrOfUnreadTips);
            category.setLastSearchNrOfMatchingTips(lastSearchNrOfMatchingTips);
            category.setLastSearchNrOfUnreadMatchingTips(lastSearchNrOfUnreadMatchingTips);
            category.setLastFavoritesNrOfMatchingTips(nrOfFavoritesInThisCategory);

            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": Category = " + category.toString());

            // Image init
            final RecyclingImageView categoryImageView = tipCategoryViewCache.getThumbView();

            // First decode try, with true as the last argument. A non-null result is shown at once
            // and its resource id is stored in the view's tag.
            final RecyclingBitmapDrawable value = BitmapCache.decodeSampledBitmapFromResource(category.getImageResourceId(), MSTApplication.categoryWidth, MSTApplication.categoryHeight, true);

            if ( value != null ) {
                categoryImageView.setImageDrawable(value);

                // Remember which image resource this view shows
                categoryImageView.setTag(category.getImageResourceId());
            } else if ( categoryImageView.getTag() == null ) {
                if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.e("MST", CategoryListAdapter.class.getSimpleName() + ": DECODE FROM DISK!!, categoryImageView.getTag() = " + categoryImageView.getTag() + ", category.resourceId = " + category.getImageResourceId());
                loadBitmap(context, category.getImageResourceId(), categoryImageView, MSTApplication.categoryWidth, MSTApplication.categoryHeight);
            } else if (!categoryImageView.getTag().equals(category.getImageResourceId())) {
                final RecyclingBitmapDrawable drawable = BitmapCache.decodeSampledBitmapFromResource(category.getImageResourceId(), MSTApplication.categoryWidth, MSTApplication.categoryHeight, false);
                categoryImageView.setImageDrawable(drawable);
                categoryImageView.setTag(category.getImageResourceId());
            }

            //******//
            // Fill the title and counters
            //******//
            TextView name = tipCategoryViewCache.getTitleView();
            name.setText(categoryString);

            TextView count = tipCategoryViewCache.getCountersView();

            final int numberOfTipsShown;  // We will only show this category string here in the list in the correct context (browse or search mode dependent)
            final int numberOfTipsUnread; // We will only show this category string here in the list in the correct context (browse or search mode dependent)

            // Example, BROWSE mode: total 12, stored position 4. getCurrentTipNr returns 5, so the
            // text starts as "5/12".
            numberOfTipsShown = getNrOfTips(category);
            int currentTipNr = getCurrentTipNr(category);

            String total = currentTipNr + "/" + numberOfTipsShown;
            // Only exactly 1 takes the singular. Zero gives "0 tips".
            if ( numberOfTipsShown == 1 ) {
                total += " tip ";
            } else {
                total += " tips ";
            }

            int start1 = 0;
            // Covers "current/total" without the word. For "5/12" that is 1 + 1 + 2 = 4, so
            // characters 0 to 3 turn green.
            int end1 = String.valueOf(currentTipNr).length() + 1 + String.valueOf(numberOfTipsShown).length();
            // For "5/12 tips " start2 is 10, where the unread number begins.
            int start2 = total.length();

            if ( dataType == DataType.BROWSE ) {
                numberOfTipsUnread = category.getNrOfUnreadTips();
            } else if (dataType == DataType.SEARCH) {
                numberOfTipsUnread = category.getLastSearchNrOfUnreadMatchingTips();
            } else {
                // For favorites dataType
                numberOfTipsUnread = 0;
            }
            total += numberOfTipsUnread + " unread";
            // With 3 unread the text is "5/12 tips 3 unread" and end2 is 11, so only the "3" is
            // red.
            int end2 = start2 + String.valueOf(numberOfTipsUnread).length();

            Spannable coloredText = new SpannableString(total);
            coloredText.setSpan(greenTextColorSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coloredText.setSpan(redTextColorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            count.setText(coloredText);
        } catch ( Exception e) {
            if ( MSTApplication.LOGGING_ERROR_LEVEL_ENABLED ) Log.e("MST", CategoryListAdapter.class.getSimpleName() + ": getView(): unexpected exception, unable to fill view, returning dummy/empty/old view. Exception = ", e);
        }
    }

    /**
     * BROWSE gives the category total, SEARCH the last search's matches, and any other mode the
     * favorites count.
     */
    private int getNrOfTips(final Category category) {
        return (dataType == DataType.BROWSE) ? category.getTotalNrOfTips() : (dataType == DataType.SEARCH) ? category.getLastSearchNrOfMatchingTips() : category.getLastFavoritesNrOfMatchingTips();
    }

    /**
     * The preference key is the mode's prefix followed by the category id. A category never opened
     * reads the default 0.
     */
    private int getCurrentTipNr(final Category category) {
        int nr;

        if ( dataType == DataType.BROWSE ) {
            nr = prefs.getInt(MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_BROWSE + category.getId(), 0);
        } else if (dataType == DataType.SEARCH) {
            nr = prefs.getInt(MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_SEARCH + category.getId(), 0);
        } else {
            // For favorites mode
            nr = prefs.getInt(MSTApplication.PREF_LAST_VIEWED_TIP_POSITION_FAVORITES + category.getId(), 0);
        }

        // Adding one makes a category never opened show 1.
        ++nr;

        return nr;
    }

    /**
     * Starts a background load only when BitmapCache.cancelPotentialWork returns true for this
     * resource and view. Otherwise nothing is started and the view keeps its current drawable.
     */
    private void loadBitmap(final Context context, final int resId, final RecyclingImageView imageView, final int width, final int height) {
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadBitmap(): entering for resourceId = " + resId);

        if ( BitmapCache.cancelPotentialWork(resId, imageView) ) {
            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadBitmap(): no task associated or task canceled for resourceId = " + resId);

            // This thread check only logs; both branches go on the same way.
            if ( Looper.getMainLooper().getThread() == Thread.currentThread() ) {
                if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadImage(): running in UI thread!!");
            } else {
                if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadImage(): NOT running in UI thread!!");
            }

            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadBitmap(): starting task");

            // Get a bitmap worker task (so our getBitmap code can be postponed to a different thread)
            final BitmapCache.BitmapWorkerTask task = new BitmapCache.BitmapWorkerTask(imageView, resId, width, height);

            // Create a temporary AsyncDrawable with the placeholder bitmap for the current list item
            final Resources res = context.getResources();
            // The AsyncDrawable is built with the task and set on the view before the task is
            // started, so the placeholder shows first.
            final BitmapCache.AsyncDrawable asyncDrawable = new BitmapCache.AsyncDrawable(res, mPlaceHolderBitmap, task);

            // Show the placeholder until the task has loaded the image
            imageView.setImageDrawable(asyncDrawable);

            // Start the async task for loading the image
            task.execute(resId);
        } else {
            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": loadBitmap(): no cancel for resourceId = " + resId);
        }
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryListAdapter.class.getSimpleName() + ": newView(): entering");
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the list; the adapter's caller adds it.
        final View row = inflater.inflate(R.layout.category_row_title_overlay, parent, false);

        final TipCategoryViewCache tipCategoryViewCache = new TipCategoryViewCache(row);
        // Views are looked up once here and reused through the tag on every bindView of this row.
        row.setTag(tipCategoryViewCache);

        return(row);
    }
}
