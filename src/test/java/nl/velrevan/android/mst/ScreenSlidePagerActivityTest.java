/*
 * Robolectric tests of the tip pager opened from the category list: read marking and the
 * remembered position, favorites, the other-categories line, the image double tap and the courtesy
 * link. setUp builds a fresh data model and a main activity with the EULA accepted. Each test
 * opens categories from it through TestSupport.openCategory. The main activity is kept as a
 * controller, so a test can pause and resume it to see its list refreshed.
 */
package nl.velrevan.android.mst;

import static nl.velrevan.android.mst.TestSupport.clickMenu;
import static nl.velrevan.android.mst.TestSupport.openCategory;
import static nl.velrevan.android.mst.TestSupport.rows;
import static nl.velrevan.android.mst.TestSupport.swipe;
import static nl.velrevan.android.mst.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import nl.velrevan.android.mst.model.Category;

@RunWith(RobolectricTestRunner.class)
public class ScreenSlidePagerActivityTest {

    /**
     * A controller rather than an activity, so lifecycle steps can be driven from the tests.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDataModel();
        main = TestSupport.startAndAcceptEula();
    }

    private ListView list() {
        return (ListView) main.get().findViewById(android.R.id.list);
    }

    @Test
    public void pagingMarksEachTipReadOnceAndReopensAtTheLastPosition() {
        ScreenSlidePagerActivity pager = openCategory(main.get(), "Banking");
        assertEquals("Tip 1 of 25", text(pager, R.id.tipNofM));
        assertEquals("<empty>", text(pager, R.id.tipText));
        View viewPager = pager.findViewById(R.id.pager);
        // A swipe from x 300 to 50 moves left, to the next tip, and the reverse swipe goes back;
        // after the three swipes the pager is on tip 2 again.
        swipe(viewPager, 300, 50);
        assertEquals("Tip 2 of 25", text(pager, R.id.tipNofM));
        swipe(viewPager, 50, 300);
        swipe(viewPager, 300, 50);
        assertEquals("Tip 2 of 25", text(pager, R.id.tipNofM));

        // Pausing and resuming reruns onResume, which queries the list again; two tips were seen,
        // leaving 23 of 25 unread.
        main.pause().resume();
        assertEquals("Banking 2/25 tips 23 unread", rows(list()).get(0));
        // Reopening banking in the same mode returns to the stored position, the second tip.
        assertEquals("Tip 2 of 25", text(openCategory(main.get(), "Banking"), R.id.tipNofM));
    }

    @Test
    public void favoritesModeListsAndPagesOnlyTheFavoriteTips() {
        ScreenSlidePagerActivity pager = openCategory(main.get(), "Banking");
        // Three clicks toggle favorite on, off and on again, so the first banking tip ends as a
        // favorite.
        clickMenu(pager, R.string.addToFavorites);
        // The item now offers the opposite action.
        clickMenu(pager, R.string.removeFromFavorites);
        clickMenu(pager, R.string.addToFavorites);

        clickMenu(main.get(), R.string.menuFavorites);
        // Favorites mode lists only banking, holding that one tip; it was read when shown, so none
        // is unread.
        assertEquals(Arrays.asList("Banking 1/1 tip 0 unread"), rows(list()));
        assertEquals("Tip 1 of 1", text(openCategory(main.get(), "Banking"), R.id.tipNofM));
    }

    @Test
    public void otherCategoriesNameEveryCategoryButTheSelectedOne() {
        // The first clothing tip is also filed under shopping, electronics and other.
        ScreenSlidePagerActivity pager = openCategory(main.get(), "Clothing");
        String others = text(pager, R.id.otherCategories);
        assertTrue(others.startsWith(" | "));
        // substring(3) drops the leading " | " before splitting, and comparing sets ignores the
        // order of the names.
        assertEquals(new HashSet<String>(Arrays.asList("Shopping", "Electronics", "Other")),
                new HashSet<String>(Arrays.asList(others.substring(3).split(" \\| "))));
        // A tip of one category only shows no other categories.
        assertEquals(View.GONE, openCategory(main.get(), "Banking").findViewById(R.id.otherCategories).getVisibility());
    }

    @Test
    public void doubleTapOnTheImageShowsItFullscreen() {
        ScreenSlidePagerActivity pager = openCategory(main.get(), "Food");
        View image = pager.findViewById(R.id.categoryImage);
        // Two taps at the same point, 150 ms apart, each a down followed by an up 50 ms later,
        // form a double tap.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));

        // The double tap starts the fullscreen activity; it is then built from that intent and
        // checked for its courtesy text.
        Intent intent = shadowOf(pager).getNextStartedActivity();
        assertEquals(CategoryImageFullscreenActivity.class.getName(), intent.getComponent().getClassName());
        CategoryImageFullscreenActivity fullscreen = Robolectric.buildActivity(CategoryImageFullscreenActivity.class, intent).setup().get();
        assertEquals(MSTApplication.LIZ_WEST_ATTRIBUTION_URL_TEXT, text(fullscreen, R.id.horizontalTextViewCourtesy));
    }

    @Test
    public void courtesyLinkOpensTheImageSource() {
        ScreenSlidePagerActivity pager = openCategory(main.get(), "Tax");
        // Clicking the courtesy line starts a view intent for the image's source address.
        pager.findViewById(R.id.horizontalTextViewCourtesy).performClick();
        Intent intent = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(MSTApplication.FOUR01K_2012_ATTRIBUTION_URL_TAX), intent.getData());
    }
}
