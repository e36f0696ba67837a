/*
 * Robolectric tests of how MSTDataModel refreshes and updates tips and categories in its database,
 * and of reopening an MSTDbAdapter after closing it. Each data-model test first calls
 * TestSupport.freshDataModel and then takes the shared instance from MSTDataModel.getInstance. It
 * then checks stored flags and per-category counts through findTip and the category cursors.
 */
package nl.velrevan.android.mst.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.TestSupport;
import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.MSTDataModel;
import nl.velrevan.android.mst.model.Tip;

@RunWith(RobolectricTestRunner.class)
public class MSTDbAdapterTest {

    /**
     * Reads the first row of getAllCategories, which these tests take to be the banking category.
     * It ignores what moveToFirst returns, so it needs at least one stored category. It closes the
     * cursor once the Category has been built.
     */
    private static Category banking(MSTDataModel model) {
        Cursor cursor = model.getAllCategories();
        cursor.moveToFirst();
        Category category = model.getCategory(cursor);
        cursor.close();
        return category;
    }

    @Test
    public void refreshKeepsReadAndFavoriteFlagsAndTheCountsFollowThem() throws Exception {
        TestSupport.freshDataModel();
        MSTDataModel model = MSTDataModel.getInstance();
        model.refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, MSTApplication.ALL_TIPS_LIST);
        Tip first = model.findTip(0);
        // Tip 0 is marked read and tip 4 is marked favorite before the second refresh, so the
        // asserts below show that a refresh keeps both flags.
        model.updateTipHasBeenReadAtLeastOnce(first);
        model.updateTipIsFavorite(model.findTip(4), true);

        model.refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, MSTApplication.ALL_TIPS_LIST);

        assertTrue(model.findTip(0).isHasBeenReadAtLeastOnce());
        assertTrue(model.findTip(4).isFavorite());
        Category banking = banking(model);
        assertEquals(25, banking.getTotalNrOfTips());
        // Banking holds 25 tips and only tip 0 has been read, so 25 - 1 = 24 are unread.
        assertEquals(24, banking.getNrOfUnreadTips());
        // The cursor is run only for its effect: the favorites count read on the next line is the
        // one this query leaves behind.
        model.getAllCategoriesForFavoriteTips().close();
        assertEquals(1, banking(model).getLastFavoritesNrOfMatchingTips());
    }

    @Test
    public void updateMethodsStoreOnlyWhatIsNewAndCountIt() throws Exception {
        TestSupport.freshDataModel();
        MSTDataModel model = MSTDataModel.getInstance();
        // On an empty store, all 14 categories are new, so all of them are returned.
        assertEquals(14, model.updateCategories(MSTApplication.ALL_CATEGORIES_LIST).size());
        List<Tip> firstTip = MSTApplication.ALL_TIPS_LIST.subList(0, 1);
        assertEquals(1, model.updateTipsAndCategoriesCounts(firstTip).size());
        assertNotNull(model.findTip(0));
        assertEquals(1, banking(model).getTotalNrOfTips());

        // Storing the same tip again returns no new tips and leaves the banking total at 1, so a
        // duplicate is neither stored nor counted.
        assertEquals(0, model.updateTipsAndCategoriesCounts(firstTip).size());
        assertEquals(1, banking(model).getTotalNrOfTips());
    }

    @Test
    public void aFailedRefreshLeavesTheStoredTipsAsTheyWere() throws Exception {
        TestSupport.freshDataModel();
        MSTDataModel model = MSTDataModel.getInstance();
        model.refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, MSTApplication.ALL_TIPS_LIST);
        List<Tip> tips = new ArrayList<Tip>(MSTApplication.ALL_TIPS_LIST);
        // A tip with null text is put first in the list, so the refresh fails before it has gone
        // through the valid tips.
        tips.add(0, new Tip(1000, null, CategoryType.BANKING));
        try {
            model.refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, tips);
            fail("a tip without text is not stored");
        } catch (IllegalArgumentException expected) {
        }
        // The tips from the first refresh are still there and banking still counts 25, so the
        // failed refresh changed nothing.
        assertNotNull(model.findTip(0));
        assertEquals(25, banking(model).getTotalNrOfTips());
    }

    @Test
    public void anAdapterOpensAgainAfterItIsClosed() {
        MSTDbAdapter adapter = new MSTDbAdapter(RuntimeEnvironment.getApplication()).open();
        adapter.close();
        // open returns the adapter itself, so the query can be chained. No category was stored in
        // this test, so the reopened database returns 0 rows.
        Cursor categories = adapter.open().getAllCategories();
        assertEquals(0, categories.getCount());
        categories.close();
        adapter.close();
    }
}
