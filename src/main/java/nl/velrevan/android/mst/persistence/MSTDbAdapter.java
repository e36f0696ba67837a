/*
 * Gives the app one entry point to its SQLite database. The adapter owns an open-helper that
 * creates the category, tip and tip-to-category tables plus a unique index. Each public method
 * hands the shared connection to static CategoryDAO, TipDAO or TipCategoryTypeDAO calls. open()
 * must run before the methods that use the db field, since open() fills that field and close()
 * clears it. Search and favorite views load tips into memory and filter them in Java, then either
 * rebuild per-category counts and query the matching categories or build an in-memory cursor of
 * tip ids. A full refresh replaces all categories and tips inside one transaction.
 */
package nl.velrevan.android.mst.persistence;

import static nl.velrevan.android.mst.MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED;
import static nl.velrevan.android.mst.MSTApplication.LOGGING_WARN_LEVEL_ENABLED;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;

public class MSTDbAdapter {

	private static final String LOG_LABEL = "MST";

	public static final String DATABASE_NAME = "mst.db";

	/**
	 * Database version
	 * This value should be incremented each time the database schema changes.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Both fields stay null until open() runs. db is the writable connection passed to every DAO
	 * call and is reset by close(); the helper is kept and reused by a later open().
	 */
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase db;
	private final Context mCtx;

	/**
	 * Lets SQLiteOpenHelper build the schema the first time the database file is opened.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			
			if (LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.e(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": onCreate(): entering");
			}

			// The index statement targets tip_category_type, so it has to run after that table's
			// create statement.
			db.execSQL(CategoryDAO.getCreateTableStatement());
			db.execSQL(TipDAO.getCreateTableStatement());
			db.execSQL(TipCategoryTypeDAO.getCreateTableStatement());
			db.execSQL(TipCategoryTypeDAO.getCreateTableStatementIndex());

			if (LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.w(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": onCreate(): exiting");
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			if (LOGGING_WARN_LEVEL_ENABLED) {
				Log.w(LOG_LABEL,	MSTDbAdapter.class.getSimpleName() + ": onUpgrade(): Upgrading database from version " + oldVersion + " to " + newVersion + ".");
			}
			
			if (LOGGING_WARN_LEVEL_ENABLED) {
				Log.w(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": onUpgrade(): done upgrading database");
			}
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public MSTDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the events database. If it cannot be opened, try to create a new
	 * instance of the database. If it cannot be created, throw an exception to
	 * signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public MSTDbAdapter open() throws SQLException {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.e(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": open(): entering");
		}
		
		// Helper and connection are each created only when missing, so a second open() reuses the
		// same connection rather than opening another.
		if (mDbHelper == null) {
			mDbHelper = new DatabaseHelper(mCtx);
		}
		
		if (db == null) {
			// On a device with no database file yet, this call triggers DatabaseHelper.onCreate
			// before returning.
			db = mDbHelper.getWritableDatabase();
		}

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, "open(): mDbHelper = " + mDbHelper + ", mdb = "
					+ db);
		}

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.w(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": open(): will exit");
		}

		return this;
	}

	/**
	 * Throws NullPointerException if open() was never called; db is reset, so a later open()
	 * gets a fresh connection.
	 */
	public void close() {
		// mDbHelper.close() will close the sqlite connection
		mDbHelper.close();
		db = null;
	}

	public long storeCategory(Category category) {

		return CategoryDAO.storeCategory(db, category);
	}

	public Cursor getAllCategories() {

		return CategoryDAO.getAllCategories(db);
	}

	@Deprecated
	public List<Long> updateCategories(List<Category> categories) {

		return CategoryDAO.updateCategories(db, categories);
	}

	public List<Long> updateTipsAndCategoriesCounts(List<Tip> tips) {

		return TipDAO.updateTipsAndCategoriesCounts(db, tips);
	}

	public Cursor getAllTipIdsForCategory(Category category) {

		return TipCategoryTypeDAO.getAllTipIdsForCategory(db, category);
	}

	public Category getCategory(Cursor cursor) {
		
		return CategoryDAO.getCategory(cursor);
	}

	public Tip getTip(Cursor cursor) {
		
		return TipCategoryTypeDAO.getTip(db, cursor);
	}

	public Tip findTip(long tipId) {
		
		return TipDAO.findTip(db, tipId);
	}

	/**
	 * Marks the tip as read, then lowers the unread count for each of the tip's category types.
	 * The returned value is the row count from the tip update alone.
	 */
	public long updateTipHasBeenReadAtLeastOnce(Tip tip) {
		
		long rows = TipDAO.updateTipHasBeenReadAtLeastOnce(db, tip);
		
		CategoryDAO.decreaseCategoriesNrOfUnreadTipsCount(db, tip.getCategoryTypes());

		return rows;
	}

	public long updateTipIsFavorite(Tip tip, boolean isFavorite) {
		
		return TipDAO.updateTipIsFavorite(db, tip, isFavorite);
	}
	
	
	
	/**
	 * Match counts are zeroed first so an earlier search does not add to this one. Each tip whose
	 * text contains searchString then raises the counts of all its category types, passing along
	 * whether the tip has been read. Example: tip A in types X and Y and tip B in Y both match, so
	 * X goes up once, Y twice, and the cursor covers X and Y only. An empty searchString matches
	 * every tip.
	 */
	public Cursor getAllCategoriesForMatchingTips(String searchString) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getAllCategoriesForMatchingTips(): searching for string = " + searchString);
		}
		
		//set all categories counts for matching counts to 0
		CategoryDAO.resetCategoryMatchingCounts(db);
		
		Set<CategoryType> matchingCategoryTypes = new HashSet<CategoryType>();
		
		Set<Tip> tipsSet = TipDAO.getAllTipsSet(db);
		
		for (Tip t : tipsSet) {
			
			if (searchStringWithinTip(searchString, t)) {
				
				if (LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getAllCategoriesForMatchingTips(): matching tip = " + t);
				}
				
				Set<CategoryType> categoryTypesByTip = TipCategoryTypeDAO.getCategoryTypesByTip(db, t.getId());
				
				matchingCategoryTypes.addAll(categoryTypesByTip);
				
				CategoryDAO.increaseCategoryMatchingCounts(db, categoryTypesByTip, t.isHasBeenReadAtLeastOnce());
				
			}
			
		}
		
		Cursor cursor = CategoryDAO.getAllCategoriesForTypes(db, matchingCategoryTypes);
		
		return cursor;
	}
	
	
	/**
	 * Performs a literal, case-insensitive substring test. Pattern.quote makes characters such as
	 * '.' match only themselves, so "a.b" matches "A.B" but not "axb". The loop stops at the first
	 * hit, so it acts as a single find() check.
	 */
	private boolean searchStringWithinTip(String searchString, Tip t) {
		
		boolean found = false;
		
		Pattern pattern = Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE); 
		String tipUnhashedTipText = t.getUnhashedTipText();
		Matcher matcher = pattern.matcher(tipUnhashedTipText);
		while (matcher.find()) {
			found = true;
			break;
		}		
		
		return found;
	}


	/**
	 * Matching runs in Java on each tip's unhashed text, so the result is an in-memory cursor
	 * rather than a query. Its columns copy the join table's names so callers can read it like the
	 * result of getAllTipIdsForCategory. Each matching tip linked to c's type adds one row.
	 */
	public Cursor getMatchingTipIdsForCategory(Category c,String searchString) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): searching for string = " + searchString + " in category = " + c);
		}
		
		// create in-mem Cursor which to return
		String[] cols = new String[] { TipCategoryTypeDAO.Columns.ID.getName(), TipCategoryTypeDAO.Columns.TIP_ID.getName(), TipCategoryTypeDAO.Columns.CATEGORY_TYPE_STRING.getName() };
        MatrixCursor cursor = new MatrixCursor(cols);		
		
		Set<Tip> tipsSet = TipDAO.getAllTipsSet(db);
		Set<CategoryType> matchingCategoryTypes = new HashSet<CategoryType>();
		
		for (Tip t : tipsSet) {
			
			if (searchStringWithinTip(searchString, t)) {
				
				if (LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): matching tip = " + t);
				}
				
				Set<CategoryType> categoryTypesByTip = TipCategoryTypeDAO.getCategoryTypesByTip(db, t.getId());
				
				if (LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): categoryTypesByTip = " + categoryTypesByTip);
				}
				
				
				CategoryType categoryType = c.getType();
				if (categoryTypesByTip.contains(categoryType)) {
					
					if (LOGGING_DEBUG_LEVEL_ENABLED) {
						Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): adding matching tip to in-mem Cursor = " + t);
					}
					
					// Only the tip id is filled in; getTip reads just the tip_id column, so the
					// null _id and category values are never read there.
					cursor.addRow(new Object[] { null, t.getId(), null });
					
					matchingCategoryTypes.add(categoryType);
				}

			}
		}
		
		return cursor;
	}

	/**
	 * Uses the same steps as the search variant, but without a text filter. Favorite counts are
	 * reset, every favorite tip raises the counts of all its category types, and the cursor covers
	 * only the types that have at least one favorite.
	 */
	public Cursor getAllCategoriesForFavoriteTips() {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getAllCategoriesForFavoriteTips(): entering");
		}
		
		//set all categories counts for favorite counts to 0
		CategoryDAO.resetCategoryFavoriteCounts(db);
		
		Set<Tip> favoriteTipsSet = TipDAO.getAllFavoriteTipsSet(db);
		
		Set<CategoryType> favoriteCategoryTypes = new HashSet<CategoryType>();
		
		for (Tip t : favoriteTipsSet) {
			
			Set<CategoryType> categoryTypesByTip = TipCategoryTypeDAO.getCategoryTypesByTip(db, t.getId());
			
			favoriteCategoryTypes.addAll(categoryTypesByTip);
			
			CategoryDAO.increaseCategoryFavoriteCounts(db, categoryTypesByTip);
			
		}
		
		Cursor cursor = CategoryDAO.getAllCategoriesForTypes(db, favoriteCategoryTypes);
		
		return cursor;
	}

	/**
	 * Builds the same in-memory cursor shape as getMatchingTipIdsForCategory, with one tip-id row
	 * for each favorite tip linked to c's type.
	 */
	public Cursor getFavoriteTipIdsForCategory(Category c) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getFavoriteTipIdsForCategory(): entering");
		}
		
		// create in-mem Cursor which to return
		String[] cols = new String[] { TipCategoryTypeDAO.Columns.ID.getName(), TipCategoryTypeDAO.Columns.TIP_ID.getName(), TipCategoryTypeDAO.Columns.CATEGORY_TYPE_STRING.getName() };
        MatrixCursor cursor = new MatrixCursor(cols);
		
		Set<Tip> favoriteTipsSet = TipDAO.getAllFavoriteTipsSet(db);
		Set<CategoryType> matchingCategoryTypes = new HashSet<CategoryType>();
		
		for (Tip t : favoriteTipsSet) {
			
			Set<CategoryType> categoryTypesByTip = TipCategoryTypeDAO.getCategoryTypesByTip(db, t.getId());
			
			
			if (LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): categoryTypesByTip = " + categoryTypesByTip);
			}
			
			
			CategoryType categoryType = c.getType();
			if (categoryTypesByTip.contains(categoryType)) {
				
				if (LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(LOG_LABEL, MSTDbAdapter.class.getSimpleName() + ": getMatchingTipIdsForCategory(): adding matching tip to in-mem Cursor = " + t);
				}
				
				cursor.addRow(new Object[] { null, t.getId(), null });
				
				matchingCategoryTypes.add(categoryType);
			}

		}
		
		return cursor;
	}

	
	/**
	 * All deletes and inserts run in one transaction, so readers never see an empty or half-filled
	 * set. If a delete or insert throws, endTransaction() rolls all of them back.
	 */
	public void refreshTipsAndCategories(List<Category> categories, List<Tip> tips) {
		
		db.beginTransaction();
		try {
			// The deleted tips are passed to insertTips together with the new tips.
			List<Tip> oldTips = deleteAllTipsAndCategories();
			
			CategoryDAO.insertCategories(db, categories);
			
			TipDAO.insertTips(db, tips, oldTips);
			
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	
	/**
	 * Called only inside the transaction in refreshTipsAndCategories, so these deletes roll back
	 * together with the inserts on failure.
	 */
	private List<Tip> deleteAllTipsAndCategories() {
		
		CategoryDAO.deleteAllCategories(db);
		
		List<Tip> oldTips = TipDAO.deleteAllTips(db);
		
		return oldTips;
	}
	
}
