/*
 * Shows one tip as a swipeable page: its number out of the total, an image for the selected
 * category, the selected category's name, the tip's other categories and the tip text. onCreate
 * must run first, because it reads the page number, category, tip and total from the fragment
 * arguments into fields that onCreateView then renders. The category image is decoded
 * synchronously through BitmapCache when possible, otherwise loaded in the background behind a
 * placeholder. The image bounds are written to MSTApplication's static tipWidth and tipHeight. A
 * double tap on the image opens the category image fullscreen, and onDestroy detaches drawables
 * from the details subtree.
 */
package nl.velrevan.android.mst;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Set;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;
import nl.velrevan.android.util.BitmapCache;
import nl.velrevan.android.util.RecyclingBitmapDrawable;
import nl.velrevan.android.util.RecyclingImageView;

public class ScreenSlidePageFragment extends Fragment {

    private Category selectedCategory;
    private Tip currentTip;
    private int currentTipNr;
    private Set<CategoryType> currentTipCategoryTypes;
    private int totalNrOfTips;
    private ForegroundColorSpan whiteTextColorSpan;
    private GestureDetector gestureDetector;
    private Toast theToast = null;
    private ViewGroup rootView;
    private Bitmap mPlaceHolderBitmap;

    public static final String TIP_NR_ARGUMENT_ENTRY = "tipNr";
    public static final String CURRENT_TIP_ARGUMENT_ENTRY = "tip";
    public static final String SELECTED_CATEGORY_ARGUMENT_ENTRY = "category";
    public static final String TOTAL_NR_OF_TIPS_ARGUMENT_ENTRY = "totalNrOfTips";

    public ScreenSlidePageFragment() {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": ctor(): entering");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": onCreate(): entering");
        super.onCreate(savedInstanceState);
        // The arguments bundle must carry all four entries; a missing tip leaves currentTip null,
        // and the getCategoryTypes call two lines down then throws.
        currentTipNr = getArguments().getInt(TIP_NR_ARGUMENT_ENTRY);
        selectedCategory = getArguments().getParcelable(SELECTED_CATEGORY_ARGUMENT_ENTRY);
        currentTip = getArguments().getParcelable(CURRENT_TIP_ARGUMENT_ENTRY);
        // The tip's category set is kept so onCreateView can list the categories other than the
        // selected one.
        currentTipCategoryTypes = currentTip.getCategoryTypes();
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": onCreate(): current tip = " + currentTip + ", selectedCategory = " + selectedCategory);
        totalNrOfTips = getArguments().getInt(TOTAL_NR_OF_TIPS_ARGUMENT_ENTRY);
        whiteTextColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.whiteText));
        // The detector is fed by the image view's touch listener set up in onCreateView, and it
        // reports to GestureListener.
        gestureDetector = new GestureDetector(getActivity(), new GestureListener());
        // Placeholder shown while the category image is loading.
        mPlaceHolderBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.placeholder)).getBitmap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": onCreateView(): entering");
        // attachToRoot is false because the caller adds the returned view itself; rootView is also
        // kept for onDestroy.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_tip_slide_page, container, false);
        ((TextView)rootView.findViewById(R.id.tipNofM)).setText(getString(R.string.tip_n_of_m, currentTipNr + 1, totalNrOfTips));
        Point size = MSTApplication.getDisplaySize(getActivity().getWindowManager().getDefaultDisplay());
        int cellSize = size.x;
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", MainActivity.class.getSimpleName()+": cellSize = "+cellSize);
        RecyclingImageView imageView = (RecyclingImageView) rootView.findViewById(R.id.categoryImage);
        // Width is the display width capped at 1024, and height is the display height divided by
        // 2.5 capped at 600; a 1080x1920 display gives 1024 wide and 768 high, then 600 high.
        // These are static fields, so every page created overwrites them for all readers.
        MSTApplication.tipWidth = (cellSize > 1024) ? 1024 : cellSize;
        MSTApplication.tipHeight = (int)(size.y/2.5);
        if(MSTApplication.tipHeight > 600) MSTApplication.tipHeight = 600;
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": onCreateView(): changed tipWidth = "+ MSTApplication.tipWidth +", tipHeight = "+MSTApplication.tipHeight);
        // The view height is set to the decode height so the image area has its size before any
        // bitmap arrives.
        imageView.getLayoutParams().height = MSTApplication.tipHeight;
        // Load image, falling back to asynchronous loading.
        RecyclingBitmapDrawable bitmapDrawable = BitmapCache.decodeSampledBitmapFromResource(selectedCategory.getImageResourceId(), MSTApplication.tipWidth, MSTApplication.tipHeight, true);
        // A null result means no bitmap was available synchronously, so loading falls back to a
        // background task.
        if (bitmapDrawable != null) {
            imageView.setImageDrawable(bitmapDrawable);
        } else {
            loadBitmap(getActivity().getApplicationContext(), selectedCategory.getImageResourceId(), imageView, MSTApplication.tipWidth, MSTApplication.tipHeight);
        }
        // Returning the detector's result lets onDown's true claim the touch stream, so later
        // events reach the detector and a double tap can be recognised.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": onCreateView(): selectedCategory = "+selectedCategory);
        ((TextView)rootView.findViewById(R.id.mainCategory)).setText(selectedCategory.getType().toString());
        TextView otherCategories = (TextView)rootView.findViewById(R.id.otherCategories);
        fillOtherCategories(currentTipCategoryTypes, otherCategories);
        ((TextView)rootView.findViewById(R.id.tipText)).setText(currentTip.getUnhashedTipText());
        setHasOptionsMenu(true);
        MSTApplication.setUpCourtesyOf(rootView, getActivity(), theToast, selectedCategory);
        return rootView;
    }

    private void loadBitmap(Context context, int imageId, RecyclingImageView imageView, int thumnbailWidth, int thumbailHeight) {
        // A new task starts only when BitmapCache.cancelPotentialWork returns true for this image
        // and view. The AsyncDrawable holds the placeholder and the task, and it is set on the
        // view before the task executes, so the placeholder shows and the view is linked to its
        // task while decoding runs.
        if (BitmapCache.cancelPotentialWork(imageId, imageView)) {
            final BitmapCache.BitmapWorkerTask task = new BitmapCache.BitmapWorkerTask(imageView, imageId, thumnbailWidth, thumbailHeight);
            final BitmapCache.AsyncDrawable asyncDrawable =
                    new BitmapCache.AsyncDrawable(context.getResources(), mPlaceHolderBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            task.execute(imageId);
        }
    }

    @Override
    public void onDestroy() {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.e("MST", ScreenSlidePageFragment.class.getSimpleName()+": onDestroy(): entering");
        super.onDestroy();
        // This uses rootView saved in onCreateView; if no view was ever created, the lookup fails
        // on null.
        unbindDrawables(rootView.findViewById(R.id.details));
    }

    /**
     * Walks the tree depth first, clearing each background's callback so drawables stop referring
     * to their views; a group's children are unbound before they are removed.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException,
        // so its children stay attached.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    private void fillOtherCategories(Set<CategoryType> currentTipCategories, TextView textView) {
        CategoryType selectedCategoryType = selectedCategory.getType();
        StringBuffer otherCategories = new StringBuffer();
        // The leading separator divides the main category text from this list.
        otherCategories.append(" | ");
        int currentIndex = 0;
        // The number of categories listed: all but the selected one, when the tip has it
        int size = currentTipCategories.size() - (currentTipCategories.contains(selectedCategoryType) ? 1 : 0);
        for (CategoryType categoryType : currentTipCategories) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName() + ": fillOtherCategories(): selectedCategory type = " + selectedCategoryType + ", current tip category = " + categoryType);
            // The selected category is already shown in mainCategory, so it is skipped here and
            // not counted in currentIndex.
            if (categoryType.equals(selectedCategoryType)) {
                continue;
            }
            otherCategories.append(categoryType);
            // A separator follows every listed category but the last; for categories {A,B,C}
            // with B selected the result is " | A | C".
            if (currentIndex < size - 1) {
                otherCategories.append(" | ");
            }
            currentIndex++;
        }
        // currentIndex counts the listed categories; zero means the tip has no category besides
        // the selected one, and the view is hidden.
        if (currentIndex == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(otherCategories);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value is zero-based; onCreateView shows it plus one, so page 0 of 12 reads as tip 1 of
     * 12.
     */
    public int getPageNumber() {
        return currentTipNr;
    }

    public Tip getCurrentTip() {
        return currentTip;
    }

    /**
     * Sets the hint and logs whether we're running in the UI thread
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": setUserVisibleHint(): entering");
        super.setUserVisibleHint(isVisibleToUser);
        // This check only adds a log line; the hint has already been passed to the superclass
        // above.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", ScreenSlidePageFragment.class.getSimpleName()+": setUserVisibleHint(): running in UI thread!!");
        }
    }

    /**
     * Receives the gestures that the detector built in onCreate recognises; of these, only a
     * double tap does anything.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", GestureListener.class.getSimpleName()+": onDoubleTap(): entering");
            // The double tap opens CategoryImageFullscreenActivity, passing the selected category
            // as a parcelable under MSTApplication.SELECTED_CATEGORY_ENTRY.
            Intent intent = new Intent(getActivity(), CategoryImageFullscreenActivity.class);
            Bundle args = new Bundle();
            args.putParcelable(MSTApplication.SELECTED_CATEGORY_ENTRY, selectedCategory);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
    }
}
