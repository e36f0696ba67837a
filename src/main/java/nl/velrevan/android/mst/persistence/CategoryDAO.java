/*
 * Maps category records to rows of an SQLite table named category and back, without holding any
 * state of its own: every method works on the SQLiteDatabase its caller passes in. The schema
 * comes from getCreateTableStatement, and the column order set by the Columns enum is shared by
 * that statement, by the projection arrays and by the positional twelve-placeholder INSERT. Rows
 * are written through ContentValues or a compiled statement, and read back either as Category
 * objects built by getCategory or as open Cursors left for the caller to close. The tip counters
 * are changed in place by UPDATE statements that pick rows by their type string, and the search
 * and favorite counters can be zeroed for the whole table.
 */
package nl.velrevan.android.mst.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;

public class CategoryDAO {

	/**
	 * Table name used by every statement here; the two compiled INSERT statements spell it out
	 * literally, so a rename must change those strings too.
	 */
	private static final String CATEGORY_TABLE = "category";

	/**
	 * Each constant carries its SQL column name, and declaration order matters: it matches the
	 * CREATE TABLE column order and the values order of the positional INSERT, where ID is
	 * placeholder 1 and INSERT_DATE is placeholder 12.
	 */
	public enum Columns {
		ID ("_id"),
		CATEGORY_ID ("category_id"),
		TYPE_STRING ("type_string"),
		IMAGE_RESOURCE_ID ("image_resource_id"),
		IMAGE_ATTRIBUTION_URL("image_attribution_url"),
		IMAGE_ATTRIBUTION_URL_TEXT("image_attribution_url_text"),
		TOTAL_NR_OF_TIPS ("total_nr_of_tips"),
		NR_OF_UNREAD_TIPS ("nr_of_unread_tips"), 
		LAST_SEARCH_NR_MATCHING_TIPS ("last_search_nr_matching_tips"), 
		LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS ("last_search_nr_of_unread_matching_tips"), 
		LAST_FAVORITES_NR_MATCHING_TIPS ("last_favorites_nr_matching_tips"), 
		INSERT_DATE ("insert_date");

		private String name;

		Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	/**
	 * Builds the values for storeCategory; no _id is put, so SQLite's autoincrement assigns the
	 * row id.
	 */
	private static ContentValues getContentValues(Category aCategory) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(Columns.CATEGORY_ID.getName(), aCategory.getId());
		// The type is stored as its toString text; getCategory turns it back with
		// CategoryType.enumValueOfCategoryString, and every UPDATE and type query matches on this
		// same text.
		contentValues.put(Columns.TYPE_STRING.getName(), aCategory.getType().toString());
		contentValues.put(Columns.IMAGE_RESOURCE_ID.getName(), aCategory.getImageResourceId());
		contentValues.put(Columns.IMAGE_ATTRIBUTION_URL.getName(), aCategory.getImageAttributionUrl());
		contentValues.put(Columns.IMAGE_ATTRIBUTION_URL_TEXT.getName(), aCategory.getImageAttributionUrlText());
		contentValues.put(Columns.TOTAL_NR_OF_TIPS.getName(), aCategory.getTotalNrOfTips());
		contentValues.put(Columns.NR_OF_UNREAD_TIPS.getName(), aCategory.getNrOfUnreadTips());
		contentValues.put(Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName(), aCategory.getLastSearchNrOfMatchingTips());
		contentValues.put(Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName(), aCategory.getLastSearchNrOfUnreadMatchingTips());
		contentValues.put(Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName(), aCategory.getLastFavoritesNrOfMatchingTips());
		// The insert date is the wall-clock time in milliseconds at the moment the values are
		// built, not a field of the category.
		contentValues.put(Columns.INSERT_DATE.getName(), System.currentTimeMillis());

		return contentValues;
	}	


	/**
	 * Every column except _id is NOT NULL, so a category with a null attribution URL or text makes
	 * an insert fail rather than store an empty value.
	 */
	private static final String CREATE_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS " 
		+ CATEGORY_TABLE 
		+ " ("
		+ Columns.ID.getName() + " integer primary key autoincrement, "
		+ Columns.CATEGORY_ID.getName() + " int NOT NULL, "
		+ Columns.TYPE_STRING.getName() + " text NOT NULL, "
		+ Columns.IMAGE_RESOURCE_ID.getName() + " int NOT NULL, "		
		+ Columns.IMAGE_ATTRIBUTION_URL.getName() + " text NOT NULL, "
		+ Columns.IMAGE_ATTRIBUTION_URL_TEXT.getName() + " text NOT NULL, "
		+ Columns.TOTAL_NR_OF_TIPS.getName() + " int NOT NULL, " 
		+ Columns.NR_OF_UNREAD_TIPS.getName() + " int NOT NULL, "
		+ Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName() + " int NOT NULL, "
		+ Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName() + " int NOT NULL, " 
		+ Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName() + " int NOT NULL, "
		+ Columns.INSERT_DATE.getName() + " integer NOT NULL"
		+ " );";        

	/**
	 * Returns the fixed DDL; IF NOT EXISTS lets it run against a database that already has the
	 * table without error.
	 */
	public static String getCreateTableStatement() {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": getCreateTableStatement(): create table statement = '" + CREATE_CATEGORY_TABLE + "'");
		}
		return CREATE_CATEGORY_TABLE;
	}

	/**
	 * Turns the enum into the projection array for query calls, in declaration order, so the
	 * twelve names come back in the same order as the table columns.
	 */
	private static String[] getColumnsAsArray() {
		Columns[] columns = Columns.values();

		String[] result = new String[columns.length];

		for (int i = 0; i < columns.length; i++) {
			Columns column = columns[i];
			result[i] = column.getName();
		}

		return result;
	}	

	/**
	 * SQLiteDatabase.replace returns the new row id, or -1 when the write fails.
	 */
	public static long storeCategory(SQLiteDatabase sqLiteDatabase, Category aCategory) {
		long returnValue = sqLiteDatabase.replace(CATEGORY_TABLE, null, getContentValues(aCategory));		
		return returnValue;
	}

	/**
	 * Returns every row with all columns, sorted by the type text in ascending order; the cursor
	 * is open and the caller owns closing it.
	 */
	public static Cursor getAllCategories(SQLiteDatabase sqLiteDatabase) {
		String orderBy = Columns.TYPE_STRING.getName() + " ASC";

		return sqLiteDatabase.query(CATEGORY_TABLE, getColumnsAsArray(), null, null, null, null, orderBy);     
	}	

	/**
	 * Looks up by the category_id column, not by _id, and returns null when no row matches.
	 */
	public static Category findCategory(SQLiteDatabase sqLiteDatabase, long aCategoryId) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() + ": findCategory(): trying to find category with id = " + aCategoryId);
		}	

		Category returnValue = null;

		List<String> selectionParameters = new ArrayList<String>(); 
		selectionParameters.add(String.valueOf(aCategoryId));
		String[] selectionParametersAsArray = selectionParameters.toArray(new String[0]);

		// The id is bound as a string parameter to the ? placeholder rather than pasted into the
		// SQL.
		Cursor cursor = sqLiteDatabase.query(CATEGORY_TABLE, getColumnsAsArray(), Columns.CATEGORY_ID.getName() + " =  ? " , 
				selectionParametersAsArray, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// When several rows share the id, each pass overwrites returnValue, so the Category
			// built from the last row is the one returned.
			do {
				returnValue = getCategory(cursor);             
			} while(cursor.moveToNext());
			cursor.close();
		} else {
			// A cursor with zero rows is still closed here; only a null cursor is skipped.
			if (cursor != null) cursor.close();        
		}

		return returnValue;
	}

	/**
	 * True as soon as at least one row has this category_id; the other columns are fetched but
	 * only the row count is used.
	 */
	public static boolean categoryExists(SQLiteDatabase sqLiteDatabase, long aCategoryId) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() + ": categoryExists(): trying to check existence of category with id = " + aCategoryId);
		}	

		boolean returnValue = false;

		List<String> selectionParameters = new ArrayList<String>(); 
		selectionParameters.add(String.valueOf(aCategoryId));
		String[] selectionParametersAsArray = selectionParameters.toArray(new String[0]);

		Cursor cursor = sqLiteDatabase.query(CATEGORY_TABLE, getColumnsAsArray(), Columns.CATEGORY_ID.getName() + " =  ? " , 
				selectionParametersAsArray, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			returnValue = true;
			cursor.close();
		} else {
			if (cursor != null) cursor.close();
		}

		return returnValue;
	}

	// Inserts each category not yet present and returns the row ids of the inserted ones
	@Deprecated
	public static List<Long> updateCategories(SQLiteDatabase sqLiteDatabase, List<Category> categories) {
		List<Long> returnValue = new ArrayList<Long>();

		// Positional INSERT with twelve placeholders, one per column in table order, so it relies
		// on the column order set by the Columns enum.
		SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement("INSERT INTO category VALUES (?, ?,?,?,?,?,?,?,?,?,?,?);");

		// The existence checks and the inserts run inside one transaction on the same database, so
		// a row inserted earlier in the loop is already seen by categoryExists. For a list holding
		// two categories with id 7, the first is inserted and the second is skipped.
		sqLiteDatabase.beginTransaction();

		for (Category category : categories) {
			if (!categoryExists(sqLiteDatabase, category.getId())) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d("MST", CategoryDAO.class.getSimpleName() 
							+ ": updateCategories(): found a new category, inserting " + category);
				}				
				sqLiteStatement.clearBindings();
				// Binding null to _id lets autoincrement pick the row id, which executeInsert then
				// returns and which is added to the result.
				sqLiteStatement.bindNull(1);
				sqLiteStatement.bindLong(2, category.getId());
				sqLiteStatement.bindString(3, category.getType().toString());
				sqLiteStatement.bindLong(4, category.getImageResourceId());	
				sqLiteStatement.bindString(5, category.getImageAttributionUrl());
				sqLiteStatement.bindString(6, category.getImageAttributionUrlText());
				sqLiteStatement.bindLong(7, category.getTotalNrOfTips());
				sqLiteStatement.bindLong(8, category.getNrOfUnreadTips());
				sqLiteStatement.bindLong(9, category.getLastSearchNrOfMatchingTips());
				sqLiteStatement.bindLong(10, category.getLastSearchNrOfUnreadMatchingTips());
				sqLiteStatement.bindLong(11, category.getLastFavoritesNrOfMatchingTips());
				sqLiteStatement.bindLong(12, System.currentTimeMillis());
				returnValue.add(sqLiteStatement.executeInsert());
			}
		}

		// Marks the transaction successful before ending it, so endTransaction commits every
		// insert made in the loop.
		sqLiteDatabase.setTransactionSuccessful();
		sqLiteDatabase.endTransaction();
		sqLiteStatement.close();

		return returnValue;
	}

	/**
	 * Adds one to the total count of each given type; a tip not yet read also adds one to the
	 * unread count. A row with total 5 and unread 2 becomes 6 and 3 for an unread tip, and 6 and 2
	 * for a read one.
	 */
	public static void increaseCategoryCounts(SQLiteDatabase sqLiteDatabase, Set<CategoryType> categoryTypes, boolean hasAlreadyBeenRead) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": increaseCategoryCounts(): increasing category counts for = " 
					+ categoryTypes + ", has been read = " + hasAlreadyBeenRead);
		}		

		String queryPrefix;

		// The prefix ends with an opening quote; the loop appends the type text and the closing
		// quote to complete the WHERE clause.
		if (hasAlreadyBeenRead) {
			queryPrefix = "UPDATE " + CATEGORY_TABLE 
					+ " SET " + Columns.TOTAL_NR_OF_TIPS.getName() + " = "
					+ Columns.TOTAL_NR_OF_TIPS.getName() 
					+ " + 1 " 
					+ " WHERE "  + Columns.TYPE_STRING.getName() + " = '";
		} else {
			queryPrefix = "UPDATE " + CATEGORY_TABLE 
					+ " SET " + Columns.TOTAL_NR_OF_TIPS.getName() + " = "
					+ Columns.TOTAL_NR_OF_TIPS.getName() 
					+ " + 1 "
					+ ", "
					+ Columns.NR_OF_UNREAD_TIPS.getName() + " = "
					+ Columns.NR_OF_UNREAD_TIPS.getName() 
					+ " + 1 "
					+ " WHERE "  + Columns.TYPE_STRING.getName() + " = '"; 
		}


		// Runs one UPDATE per type, and each UPDATE changes every row whose type text matches; an
		// empty set runs no statement.
		for (CategoryType categoryType : categoryTypes) {
			String query = queryPrefix + categoryType.toString() + "'";
			sqLiteDatabase.execSQL(query);
		}		
	}

	/**
	 * Same shape as increaseCategoryCounts but for the last-search counters: each matching type
	 * gets its matching count raised by one, and its unread matching count too when the tip has
	 * not been read.
	 */
	public static void increaseCategoryMatchingCounts(SQLiteDatabase sqLiteDatabase, Set<CategoryType> categoryTypes, boolean hasAlreadyBeenRead) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": increaseCategoryCounts(): increasing category matching counts for = " 
					+ categoryTypes);
		}		

		for (CategoryType categoryType : categoryTypes) {
			String query = "UPDATE " + CATEGORY_TABLE 
					+ " SET " + Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName() + " = "
					+ Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName() 
					+ " + 1 ";

			// For a read tip the unread matching counter is left out of the SET clause entirely,
			// so it keeps its value.
			if (!hasAlreadyBeenRead) {
				query +=  ", "
						+ Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName() + " = "
						+ Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName() 
						+ " + 1 "; 
			}

			query += " WHERE "  + Columns.TYPE_STRING.getName() + " = '" + categoryType.toString() + "'";

			sqLiteDatabase.execSQL(query);
		}		
	}

	/**
	 * Raises the favorites matching count of each given type by one, with one UPDATE per type.
	 */
	public static void increaseCategoryFavoriteCounts(SQLiteDatabase sqLiteDatabase, Set<CategoryType> categoryTypes) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": increaseCategoryCounts(): increasing category favorite counts for = " 
					+ categoryTypes);
		}		

		for (CategoryType categoryType : categoryTypes) {
			String query = "UPDATE " + CATEGORY_TABLE 
					+ " SET " + Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName() + " = "
					+ Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName() 
					+ " + 1 ";

			query += " WHERE "  + Columns.TYPE_STRING.getName() + " = '" + categoryType.toString() + "'";

			sqLiteDatabase.execSQL(query);
		}		
	}
	
	/**
	 * No WHERE clause, so both last-search counters are set to 0 in every row at once.
	 */
	public static void resetCategoryMatchingCounts(SQLiteDatabase sqLiteDatabase) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": resetCategoryMatchingCounts(): entering");
		}		
		String query = "UPDATE " + CATEGORY_TABLE 
				+ " SET " + Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName() + " = 0 , " 
				+ Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName() + " = 0 ";
		sqLiteDatabase.execSQL(query);
	}
	
	/**
	 * Also without a WHERE clause: the favorites matching count of every row becomes 0.
	 */
	public static void resetCategoryFavoriteCounts(SQLiteDatabase sqLiteDatabase) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": resetCategoryFavoriteCounts(): entering");
		}		
		String query = "UPDATE " + CATEGORY_TABLE 
				+ " SET " + Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName() + " = 0 ";
		sqLiteDatabase.execSQL(query);
	}
	
	
	/**
	 * Lowers the unread count by one for each given type, one UPDATE per type; an empty set
	 * changes nothing.
	 */
	public static void decreaseCategoriesNrOfUnreadTipsCount(SQLiteDatabase sqLiteDatabase, Set<CategoryType> categoryTypes) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName() 
					+ ": decreaseCategoryNrOfUnreadTipsCount(): decreasing category unread count for = " 
					+ categoryTypes);
		}		

		for (CategoryType categoryType : categoryTypes) {
			String query = "UPDATE " + CATEGORY_TABLE 
					+ " SET " + Columns.NR_OF_UNREAD_TIPS.getName() + " = "
					+ Columns.NR_OF_UNREAD_TIPS.getName() 
					+ " - 1 "
					+ " WHERE "  + Columns.TYPE_STRING.getName() + " = '" + categoryType.toString() + "'";

			sqLiteDatabase.execSQL(query);
		}		


	}	

	/**
	 * Reads the row the cursor is on now and does not move it, so the caller must position it
	 * first. Columns are found by name, so any cursor holding these columns works in any order;
	 * _id and insert_date are not read.
	 */
	public static Category getCategory(Cursor aCursor) {    	
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": getCategory(): entering");
		}	


		Category returnValue; 

		int categoryIdIndex = aCursor.getColumnIndex(Columns.CATEGORY_ID.getName());
		int typeStringIndex = aCursor.getColumnIndex(Columns.TYPE_STRING.getName());
		int imageResourceIdIndex = aCursor.getColumnIndex(Columns.IMAGE_RESOURCE_ID.getName());
		int imageAttributionUrlIndex = aCursor.getColumnIndex(Columns.IMAGE_ATTRIBUTION_URL.getName());
		int imageAttributionUrlTextIndex = aCursor.getColumnIndex(Columns.IMAGE_ATTRIBUTION_URL_TEXT.getName());
		int totalNrOfTipsIndex = aCursor.getColumnIndex(Columns.TOTAL_NR_OF_TIPS.getName());
		int nrOfUnreadTipsIndex = aCursor.getColumnIndex(Columns.NR_OF_UNREAD_TIPS.getName());
		int lastSearchNrMatchingTipsIndex = aCursor.getColumnIndex(Columns.LAST_SEARCH_NR_MATCHING_TIPS.getName());
		int lastSearchNrOfUnreadMatchingTipsIndex = aCursor.getColumnIndex(Columns.LAST_SEARCH_NR_OF_UNREAD_MATCHING_TIPS.getName());
		int lastFavoritesNrMatchingTipsIndex = aCursor.getColumnIndex(Columns.LAST_FAVORITES_NR_MATCHING_TIPS.getName());

		Long categoryId = aCursor.getLong(categoryIdIndex);
		CategoryType type = CategoryType.enumValueOfCategoryString(aCursor.getString(typeStringIndex));
		int imageResourceId = aCursor.getInt(imageResourceIdIndex);
		String imageAttributionUrl = aCursor.getString(imageAttributionUrlIndex);
		String imageAttributionUrlText = aCursor.getString(imageAttributionUrlTextIndex);
		int totalNrOfTips = aCursor.getInt(totalNrOfTipsIndex);
		int nrOfUnreadTips = aCursor.getInt(nrOfUnreadTipsIndex);
		int lastSearchNrMatchingTips = aCursor.getInt(lastSearchNrMatchingTipsIndex);
		int lastSearchNrOfUnreadMatchingTips = aCursor.getInt(lastSearchNrOfUnreadMatchingTipsIndex);
		int lastFavoritesNrMatchingTips = aCursor.getInt(lastFavoritesNrMatchingTipsIndex);

		// The constructor takes only the identity and image fields; the five counters are copied
		// on afterwards through setters.
		returnValue = new Category(categoryId, type, imageResourceId, imageAttributionUrl, imageAttributionUrlText);
		returnValue.setTotalNrOfTips(totalNrOfTips);
		returnValue.setNrOfUnreadTips(nrOfUnreadTips);
		returnValue.setLastSearchNrOfMatchingTips(lastSearchNrMatchingTips);
		returnValue.setLastSearchNrOfUnreadMatchingTips(lastSearchNrOfUnreadMatchingTips);
		returnValue.setLastFavoritesNrOfMatchingTips(lastFavoritesNrMatchingTips); 
		return returnValue;
	}

	/**
	 * Returns an open cursor over all columns of the rows whose type text is in the given set; the
	 * caller must close it.
	 */
	public static Cursor getAllCategoriesForTypes(SQLiteDatabase sqLiteDatabase, Set<CategoryType> aCategoryTypes) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": getAllCategoriesForTypes(): entering");
		}	

		// Collecting into a HashSet removes duplicate type texts, so each one gets a single
		// placeholder.
		Set<String> typeStrings = new HashSet<String>();
		int typeStringCount;

		for (CategoryType categoryType : aCategoryTypes) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d("MST", CategoryDAO.class.getSimpleName()     	
						+ ": getAllCategoriesForTypes(): adding categoryType to IN query = " + categoryType.toString());
			}	
			typeStrings.add(categoryType.toString());
		}

		typeStringCount = typeStrings.size();

		// An empty set would make makePlaceholders throw and the IN list empty, so a single text
		// that matches no row is added instead; the query then runs and returns no rows.
		if (typeStringCount <= 0) {
			typeStrings.add("thisWillNeverMatchButSolvesProblemWhenAnEmptySetOfCategoryTypesIsPassedIn");
			typeStringCount = typeStrings.size();
		}

		String queryString = "SELECT *"
				+ " FROM " + CATEGORY_TABLE 
				+ " WHERE " + Columns.TYPE_STRING.getName() 
				+ " IN ("  + makePlaceholders(typeStringCount) + ")";

		// The array is sized to the placeholder count, so every ? gets exactly one bound type
		// text.
		Cursor cursor = sqLiteDatabase.rawQuery(queryString, typeStrings.toArray(new String[typeStringCount]));	             

		return cursor;
	}

	/**
	 * Builds a comma-separated list of question marks for an IN clause. For length 3 the builder
	 * is sized 3*2-1 = 5 and yields "?,?,?"; a length below 1 throws.
	 */
	private static String makePlaceholders(int length) {
		if (length < 1) {
			throw new RuntimeException("No placeholders to create");
		} else {
			StringBuilder sb = new StringBuilder(length * 2 - 1);
			sb.append("?");
			for (int i = 1; i < length; i++) {
				sb.append(",?");
			}
			return sb.toString();
		}
	}

	/**
	 * Same lookup as findCategory but by type text; returns null when nothing matches and the last
	 * row's Category when several do.
	 */
	public static Category getCategoryForType(SQLiteDatabase sqLiteDatabase, CategoryType aCategoryType) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": getCategoryForType(): entering");
		}	

		Category returnValue = null;

		List<String> selectionParameters = new ArrayList<String>(); 
		selectionParameters.add(aCategoryType.toString());
		String[] selectionParametersAsArray = selectionParameters.toArray(new String[0]);

		Cursor cursor = sqLiteDatabase.query(CATEGORY_TABLE, getColumnsAsArray(), Columns.TYPE_STRING.getName() + " =  ? " , 
				selectionParametersAsArray, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				returnValue = getCategory(cursor);             
			} while(cursor.moveToNext());
			cursor.close();
		} else {
			if (cursor != null) cursor.close();        
		}

		return returnValue;
	}	

	/**
	 * Inserts each category whose category_id is not stored yet, using the same positional
	 * statement as updateCategories but without a transaction or a list of row ids, so each insert
	 * commits on its own.
	 */
	public static void insertCategories(SQLiteDatabase aSQLiteDatabase, List<Category> aCategories) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": insertCategories(): entering");
		}	

		SQLiteStatement sqLiteStatement = aSQLiteDatabase.compileStatement("INSERT INTO category VALUES (?, ?,?,?,?,?,?,?,?,?,?,?);");

		for (Category category : aCategories) {
			// The check sees rows inserted earlier in this loop, so a duplicate id later in the
			// list is skipped.
			if (!categoryExists(aSQLiteDatabase, category.getId())) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d("MST", CategoryDAO.class.getSimpleName() 
							+ ": insertCategories(): found a new category, inserting " + category);
				}				
				sqLiteStatement.clearBindings();
				sqLiteStatement.bindNull(1);
				sqLiteStatement.bindLong(2, category.getId());
				sqLiteStatement.bindString(3, category.getType().toString());
				sqLiteStatement.bindLong(4, category.getImageResourceId());	
				sqLiteStatement.bindString(5, category.getImageAttributionUrl());
				sqLiteStatement.bindString(6, category.getImageAttributionUrlText());
				sqLiteStatement.bindLong(7, category.getTotalNrOfTips());
				sqLiteStatement.bindLong(8, category.getNrOfUnreadTips());
				sqLiteStatement.bindLong(9, category.getLastSearchNrOfMatchingTips());
				sqLiteStatement.bindLong(10, category.getLastSearchNrOfUnreadMatchingTips());
				sqLiteStatement.bindLong(11, category.getLastFavoritesNrOfMatchingTips());
				sqLiteStatement.bindLong(12, System.currentTimeMillis());

				sqLiteStatement.executeInsert();
			}
		}

		// The compiled statement is closed once, after the loop, because it is reused for every
		// insert.
		sqLiteStatement.close();
	}

	public static void deleteAllCategories(SQLiteDatabase aSQLiteDatabase) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": deleteAllCategories(): entering");
		}	
		
		// Passing "1" as the WHERE clause, which is true for every row, deletes all rows and makes
		// delete return how many were removed, which is then logged.
		String whereComparison = "1";
		
		int deletedRows = aSQLiteDatabase.delete(CATEGORY_TABLE, whereComparison, null);
		
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", CategoryDAO.class.getSimpleName()     	
					+ ": deleteAllCategories(): deleted nr of rows = " + deletedRows);
		}	
	}	

}
