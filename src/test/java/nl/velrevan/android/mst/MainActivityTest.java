/*
 * Robolectric tests of the category list: the rows after accepting or refusing the EULA, search
 * with its remembered query, the about menu and the background loading of row images. setUp
 * replaces the data model singleton, so every test starts from the shipped tips with none read or
 * favorited. Most expected counts come from MSTApplication.ALL_TIPS_LIST through tipsIn rather
 * than from fixed numbers.
 */
package nl.velrevan.android.mst;

import static nl.velrevan.android.mst.TestSupport.clickLatestDialogButton;
import static nl.velrevan.android.mst.TestSupport.clickMenu;
import static nl.velrevan.android.mst.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;
import nl.velrevan.android.util.BitmapCache;
import nl.velrevan.android.util.RecyclingBitmapDrawable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDataModel();
    }

    /**
     * Counts the shipped tips filed under a type; a tip under several types counts once for each
     * of them.
     */
    private static int tipsIn(CategoryType type) {
        int n = 0;
        for (Tip tip : MSTApplication.ALL_TIPS_LIST) {
            if (tip.getCategoryTypes().contains(type)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void acceptingEulaListsEveryCategoryWithItsUnreadTips() {
        MainActivity activity = TestSupport.startAndAcceptEula().get();
        List<String> rows = rows((ListView) activity.findViewById(android.R.id.list));
        // Fourteen categories, with banking first and wedding last.
        assertEquals(14, rows.size());
        int banking = tipsIn(CategoryType.BANKING);
        // Row text is title then counters; nothing has been read yet, so the unread count equals
        // the tip count.
        assertEquals("Banking 1/" + banking + " tips " + banking + " unread", rows.get(0));
        assertEquals("Wedding 1/3 tips 3 unread", rows.get(13));
    }

    @Test
    public void refusingEulaFinishesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The negative button refuses; the activity then finishes and the list never gets rows.
        clickLatestDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(0, ((ListView) activity.findViewById(android.R.id.list)).getChildCount());
    }

    private static EditText openSearch(MainActivity activity) {
        clickMenu(activity, R.string.menuSearch);
        // The search dialog's view is the EditText itself, so it can be cast directly.
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    @Test
    public void searchListsTheCategoriesOfMatchingTipsAndOffersTheLastQueryAgain() {
        MainActivity activity = TestSupport.startAndAcceptEula().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // A query that matches no tip leaves no category in the list.
        openSearch(activity).setText("no tip says this");
        clickLatestDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, rows(list).size());

        EditText searchText = openSearch(activity);
        // The dialog comes back prefilled with the stored last query.
        assertEquals("no tip says this", searchText.getText().toString());
        // An empty text matches every tip, so every category shows all its tips as matches.
        searchText.setText("");
        clickLatestDialogButton(AlertDialog.BUTTON_POSITIVE);
        List<String> rows = rows(list);
        assertEquals(14, rows.size());
        int kids = tipsIn(CategoryType.KIDS);
        assertEquals("Kids 1/" + kids + " tips " + kids + " unread", rows.get(6));
    }

    @Test
    public void aboutMenuOpensTheAboutScreen() {
        MainActivity activity = TestSupport.startAndAcceptEula().get();
        clickMenu(activity, R.string.aboutActivityTitle);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowImagesLoadInTheBackgroundIntoTheCacheTheRowsReadFrom() throws Exception {
        MainActivity activity = TestSupport.startAndAcceptEula().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        rows(list);
        ImageView thumb = (ImageView) list.getChildAt(0).findViewById(R.id.thumb);
        // Waits up to 100 rounds of 50 ms for the background load, running main-thread work
        // between sleeps so its result reaches the view.
        for (int i = 0; i < 100 && !(thumb.getDrawable() instanceof RecyclingBitmapDrawable); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        // assertSame checks that the row shows the very drawable the cache returns for this
        // resource and size, so the load went through that cache.
        assertSame(thumb.getDrawable(), BitmapCache.decodeSampledBitmapFromResource(R.drawable.category_banking,
                MSTApplication.categoryWidth, MSTApplication.categoryHeight, true));
    }
}
