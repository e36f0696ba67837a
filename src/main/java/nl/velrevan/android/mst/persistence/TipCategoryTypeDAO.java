/*
 * Manages the join table that links each tip id to the category types it belongs to. Each tip/type
 * pair is one row with an autoincrement _id and an insert time in milliseconds. The adapter's
 * open-helper runs both create statements, and the unique index on tip id plus category type
 * allows each pair at most once. Links are added per tip after an existence check. They are read
 * back either as a set of types for one tip or as a cursor of rows for one type, and cleared with
 * a single delete. getTip turns a row of such a cursor into a full Tip through TipDAO.
 */
package nl.velrevan.android.mst.persistence;

import static nl.velrevan.android.mst.MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;

public class TipCategoryTypeDAO {
	
	private static final String LOG_LABEL = "MST";

	/**
	 * Declaration order sets the array order in getColumnsAsArray and matches the table's column
	 * order, which the positional insert in storeTipCategories relies on.
	 */
	public enum Columns {
		
		ID("_id"),TIP_ID("tip_id"),CATEGORY_TYPE_STRING("category_type_string"), INSERT_DATE("insert_date");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

	}

	private static final String TIP_CATEGORY_TYPE_TABLE = "tip_category_type";
	private static final String CREATE_TIP_CATEGORY_TYPE_TABLE = 
			"CREATE TABLE IF NOT EXISTS " + 
			TIP_CATEGORY_TYPE_TABLE +
			" (" +  
					Columns.ID.name 					+ " integer primary key autoincrement, " +
					Columns.TIP_ID.name				+ " int NOT NULL, " +
                    Columns.CATEGORY_TYPE_STRING.name 	+ " text NOT NULL, " +
                    Columns.INSERT_DATE.name 			+ " integer NOT NULL " +
                    ");"; 

	/**
	 * Unique over the tip_id and category string pair, so inserting an existing pair fails, while
	 * db.replace swaps the old row for the new one.
	 */
	private static final String CREATE_TIP_CATEGORY_TYPE_TABLE_INDEX = 
			"CREATE UNIQUE INDEX IF NOT EXISTS " + 
			"TIP_ID_CATEGORY_TYPE_INDEX" + " ON " + TIP_CATEGORY_TYPE_TABLE +
			" (" +
			Columns.TIP_ID.name			+ ", " +
			Columns.CATEGORY_TYPE_STRING.name +
			");";

	/**
	 * The type is stored as its toString() text, and getCategoryTypesByTip reads it back with
	 * CategoryType.enumValueOfCategoryString, so those two conversions have to agree.
	 */
	public static ContentValues getContentValues(Tip t, CategoryType ct) {

		ContentValues contentValuesTipsCategories = new ContentValues();
		contentValuesTipsCategories.put(Columns.TIP_ID.name, t.getId());
		contentValuesTipsCategories.put(Columns.CATEGORY_TYPE_STRING.name, ct.toString());
		contentValuesTipsCategories.put(Columns.INSERT_DATE.name, System.currentTimeMillis());

		return contentValuesTipsCategories;
	}
	
	public static String getCreateTableStatement() {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": getCreateTableStatement(): create table statement = '" + CREATE_TIP_CATEGORY_TYPE_TABLE + "'");
		}
		
		return CREATE_TIP_CATEGORY_TYPE_TABLE;
	}

	public static String getCreateTableStatementIndex() {

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": getCreateTableStatement(): create table statement = '" + CREATE_TIP_CATEGORY_TYPE_TABLE + "'");
		}

		return CREATE_TIP_CATEGORY_TYPE_TABLE_INDEX;
	}

	
	/**
	 * Builds a new array on each call, in enum order: _id, tip_id, category_type_string,
	 * insert_date.
	 */
	public static String[] getColumnsAsArray() {

		String[] tcsColumns = new String[Columns.values().length];
		for (int i = 0; i < Columns.values().length; i++) {
			tcsColumns[i] = Columns.values()[i].name;
		}

		return tcsColumns;
		
	}
	
	/**
	 * Returns the row id from replace, which is -1 when the row could not be written.
	 */
	private static long storeTipCategory(SQLiteDatabase db, Tip t,	CategoryType ct) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": storeTipCategory(): entering");
		}

		// insert and update behave identical as both the Tip and CategoryType field values are unique
		return db.replace(TipCategoryTypeDAO.TIP_CATEGORY_TYPE_TABLE, null, TipCategoryTypeDAO.getContentValues(t, ct));
	}

	/**
	 * Compiles one statement and rebinds it for each category type of the tip. Pairs already
	 * present are skipped, so the unique index is not hit. The four positional values follow the
	 * table's column order, and an empty type set inserts nothing.
	 */
	public static void storeTipCategories(SQLiteDatabase db, Tip t) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": storeTipCategories(): entering");
		}
		
		SQLiteStatement insertStatement = db.compileStatement("INSERT INTO tip_category_type values(?,?,?,?)");
		
		long tipId = t.getId();
		
		Set<CategoryType> categoryTypeSet = t.getCategoryTypes();
		for (CategoryType ct : categoryTypeSet) {
			
			boolean entryExists = tipCategoryTypeExists(db, tipId, ct);
			
			if (!entryExists) {
				// Clears the values bound on the previous pass before the new ones are bound.
				insertStatement.clearBindings();
				// A null _id lets SQLite assign the next autoincrement value.
				insertStatement.bindNull(1);
				insertStatement.bindLong(2, tipId);
				insertStatement.bindString(3, ct.toString());
				insertStatement.bindLong(4, System.currentTimeMillis());
				insertStatement.executeInsert();
			}			
			
		}
		
		insertStatement.close();
	}

	/**
	 * Counts rows for the exact tip-and-type pair; with the unique index that count is 0 or 1. The
	 * cursor is closed on both branches.
	 */
	private static boolean tipCategoryTypeExists(SQLiteDatabase db, long tipId, CategoryType ct) {
	
		List<String> list = new ArrayList<String>();
		
		list.add(String.valueOf(tipId));
		list.add(ct.toString());
		
		String[] selectionArgs = list.toArray(new String[0]);
		
		Cursor queryCursor = db.query(TipCategoryTypeDAO.TIP_CATEGORY_TYPE_TABLE, TipCategoryTypeDAO.getColumnsAsArray(), TipCategoryTypeDAO.Columns.TIP_ID.name + " =  ? AND " + TipCategoryTypeDAO.Columns.CATEGORY_TYPE_STRING.name + " = ? ", selectionArgs, null, null, null);
		
		if (queryCursor!=null && queryCursor.getCount()>0) {
			queryCursor.close();
			return true;
		} else {
			if (queryCursor!=null) {
				queryCursor.close();
			}
			
			return false;
		}
		
	}

	/**
	 * Returns an empty set, never null, when the tip has no links. Each stored category string is
	 * converted back to its enum value, and the set drops repeats.
	 */
	public static Set<CategoryType> getCategoryTypesByTip(SQLiteDatabase db,long tipId) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": getCategoryTypesByTip(): entering");
		}
		
		List<String> list = new ArrayList<String>();
		
		list.add(String.valueOf(tipId));
		
		String[] selectionArgs = list.toArray(new String[0]);
		
		Cursor queryCursor = db.query(TipCategoryTypeDAO.TIP_CATEGORY_TYPE_TABLE, TipCategoryTypeDAO.getColumnsAsArray(), TipCategoryTypeDAO.Columns.TIP_ID.name + " =  ? ", selectionArgs, null, null, null);
		
		Set<CategoryType> categoryTypesByTip = new HashSet<CategoryType>();

		if (queryCursor!=null && queryCursor.getCount()>0) {
			
			int nrCategoryTypeStringColumnIndex = queryCursor.getColumnIndex(Columns.CATEGORY_TYPE_STRING.name);
			
			// The getCount check guarantees at least one row, so the cursor is moved onto it
			// before the do-while reads the row and advances.
			queryCursor.moveToFirst();
			do  {
				
				String categoryTypeString = queryCursor.getString(nrCategoryTypeStringColumnIndex);
				
				CategoryType ct = CategoryType.enumValueOfCategoryString(categoryTypeString);
				
				categoryTypesByTip.add(ct);
				
			} while (queryCursor.moveToNext());

			queryCursor.close();
			
		} else {
			if (queryCursor!=null) {
				queryCursor.close();
			}
		}
		
		return categoryTypesByTip;
	}

	/**
	 * Returns an open cursor with all four columns, which the caller must close. getTip can read
	 * tip_id from its current row.
	 */
	public static Cursor getAllTipIdsForCategory(SQLiteDatabase db, Category c) {

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": getAllTipIdsForCategory(): looking up tips with category = '" + c.getType().toString() + "'.");
		}
		
		List<String> list = new ArrayList<String>();
		
		list.add(c.getType().toString());
		
		String[] selectionArgs = list.toArray(new String[0]);
		
		return db.query(TipCategoryTypeDAO.TIP_CATEGORY_TYPE_TABLE, TipCategoryTypeDAO.getColumnsAsArray(), TipCategoryTypeDAO.Columns.CATEGORY_TYPE_STRING.name + " =  ? ", selectionArgs, null, null, null);
	}

	/**
	 * Reads tip_id from the cursor's current row, so the cursor has to be positioned on a row
	 * first, then loads the full tip through TipDAO.findTip. It works on both table cursors and
	 * the adapter's in-memory cursors, since each has a tip_id column.
	 */
	public static Tip getTip(SQLiteDatabase db, Cursor cursor) {
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipDAO.class.getSimpleName() + ": getTip(): entering");
		}
		
		long tipId = cursor.getLong(cursor.getColumnIndex(TipCategoryTypeDAO.Columns.TIP_ID.name));
		
		Tip tip = TipDAO.findTip(db,tipId);
		
		return tip;
	}

	public static void deleteTipsCategoryTypes(SQLiteDatabase db) {

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": deleteTipsCategoryTypes(): entering");
		}
		
		// The where clause "1" matches every row and makes delete return the number of rows
		// removed.
		int nrRows = db.delete(TipCategoryTypeDAO.TIP_CATEGORY_TYPE_TABLE, "1", null);
		
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(LOG_LABEL, TipCategoryTypeDAO.class.getSimpleName() + ": deleteTipsCategoryTypes(): deleted nr of rows = " + nrRows);
		}
	}
	
	
}
