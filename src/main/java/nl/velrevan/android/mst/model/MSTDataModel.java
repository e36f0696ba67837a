/*
 * Gives the app one shared entry point to its stored categories and tips by forwarding every call
 * to a single MSTDbAdapter. The only instance is created eagerly when the class initializes. Its
 * constructor opens the adapter with MSTApplication.appContext, so that context is read at the
 * first use of this class. Callers get the instance through getInstance and call cleanUp to close
 * the adapter. cleanUp does not replace the instance, so getInstance keeps returning the same
 * object afterwards.
 */
package nl.velrevan.android.mst.model;

import android.database.Cursor;
import android.util.Log;

import java.util.List;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.persistence.MSTDbAdapter;

public class MSTDataModel {

	/**
	 * Built by the static initializer, which the JVM runs once, so getInstance needs no locking or
	 * lazy check.
	 */
	private static MSTDataModel singletonInstance = new MSTDataModel();	
	private MSTDbAdapter dbAdapter;
	
	
	
	// This prevents instantiation
	private MSTDataModel() {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.e("MST", MSTDataModel.class.getSimpleName() + ": ctor(): entering");
        this.dbAdapter = new MSTDbAdapter(MSTApplication.appContext);
		this.dbAdapter.open();
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.w("MST", MSTDataModel.class.getSimpleName() + ": ctor(): exiting");
	}
	
	
	public static MSTDataModel getInstance() {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", MSTDataModel.class.getSimpleName() + ": getInstance(): entering and will return");
		return singletonInstance;
	}
	
	public void cleanUp() {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", MSTDataModel.class.getSimpleName() + ": cleanUp(): entering.");
		
		// The adapter is opened only in the constructor; this call closes it and leaves the field
		// set.
		if (this.dbAdapter != null) {
			this.dbAdapter.close();
		}
		
	}
	
	public long insertCategory(Category newCategory) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", "insertCategory(): entering");
		return this.dbAdapter.storeCategory(newCategory);
	}

	public Cursor getAllCategories() {
		return this.dbAdapter.getAllCategories();
	}
	
	@Deprecated
	public List<Long> updateCategories(List<Category> tmpCats) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", "updateCategories(): entering");
		return this.dbAdapter.updateCategories(tmpCats);
	}

	@Deprecated
	public List<Long> updateTipsAndCategoriesCounts(List<Tip> tmpTips) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) Log.d("MST", "updateTipsAndCategoriesCounts(): entering");
		return this.dbAdapter.updateTipsAndCategoriesCounts(tmpTips);
	}
	
	public Cursor getAllTipIdsForCategory(Category category) {
		return this.dbAdapter.getAllTipIdsForCategory(category);
	}

	public Category getCategory(Cursor categoryCursor) {
		return this.dbAdapter.getCategory(categoryCursor);
	}
	
	public Tip getTip(Cursor tipCursor) {
		return this.dbAdapter.getTip(tipCursor);
	}
	
	public Tip findTip(long tipId) {
		return this.dbAdapter.findTip(tipId);
	}
	
	public long updateTipHasBeenReadAtLeastOnce(Tip tip) {
		return this.dbAdapter.updateTipHasBeenReadAtLeastOnce(tip);
	}
	
	public long updateTipIsFavorite(Tip tip, boolean isFavorite) {
		return this.dbAdapter.updateTipIsFavorite(tip, isFavorite);
	}

	public Cursor getAllCategoriesForMatchingTips(String searchText) {
		return this.dbAdapter.getAllCategoriesForMatchingTips(searchText);
	}
	
	public Cursor getMatchingTipIdsForCategory(Category category, String searchText) {
		return this.dbAdapter.getMatchingTipIdsForCategory(category, searchText);
	}	
	
	public Cursor getAllCategoriesForFavoriteTips() {
		return this.dbAdapter.getAllCategoriesForFavoriteTips();
	}
	
	public Cursor getFavoriteTipIdsForCategory(Category category) {
		return this.dbAdapter.getFavoriteTipIdsForCategory(category);
	}
	
	/**
	 * Passes both lists in a single adapter call rather than through the two deprecated per-list
	 * updates above.
	 */
	public void refreshTipsAndCategories(List<Category> categories, List<Tip> tips) {
		this.dbAdapter.refreshTipsAndCategories(categories, tips);
	}
}
