package nl.velrevan.android.mst.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.TestSupport;
import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.MSTDataModel;
import nl.velrevan.android.mst.model.Tip;

@RunWith(RobolectricTestRunner.class)
public class MSTDbAdapterTest {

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
        model.updateTipHasBeenReadAtLeastOnce(first);
        model.updateTipIsFavorite(model.findTip(4), true);

        model.refreshTipsAndCategories(MSTApplication.ALL_CATEGORIES_LIST, MSTApplication.ALL_TIPS_LIST);

        assertTrue(model.findTip(0).isHasBeenReadAtLeastOnce());
        assertTrue(model.findTip(4).isFavorite());
        Category banking = banking(model);
        assertEquals(25, banking.getTotalNrOfTips());
        assertEquals(24, banking.getNrOfUnreadTips());
        model.getAllCategoriesForFavoriteTips().close();
        assertEquals(1, banking(model).getLastFavoritesNrOfMatchingTips());
    }
}
