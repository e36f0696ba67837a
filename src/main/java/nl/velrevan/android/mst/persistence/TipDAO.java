package nl.velrevan.android.mst.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;

public class TipDAO {

    /** Name of the TIP table. */
    private static final String TIP_TABLE = "tip";

    /**
     * The declaration order of these constants is also the column order of the table, which the
     * positional "values (?,?,?,?,?,?)" inserts rely on. Adding, removing or reordering a constant
     * means changing those bindings too.
     */
    public enum Columns {
        ID("_id"),
        TIP_ID("tip_id"),
        HASHED_TIP_TEXT("hashed_tip_text"),
        IS_FAVORITE("is_favorite"),
        HAS_BEEN_READ_AT_LEAST_ONCE("has_been_read_at_least_once"),
        INSERT_DATE("insert_date");

        private String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** Statement to create this TIP table. */
    private static final String CREATE_TIP_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TIP_TABLE
            + " ("
            + Columns.ID.getName() + " integer primary key autoincrement, "
            + Columns.TIP_ID.getName() + " int UNIQUE NOT NULL, "
            + Columns.HASHED_TIP_TEXT.getName() + " text NOT NULL, "
            + Columns.IS_FAVORITE.getName() + " int NOT NULL, "
            + Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName() + " int NOT NULL, "
            + Columns.INSERT_DATE.getName() + " integer NOT NULL "
            + ");";

    /**
     * Returns the statement to create the needed DB tables for the TIP table.
     *
     * @return the statement to create the needed DB tables.
     */
    public static String getCreateTableStatement() {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getCreateTableStatement(): "
                    + "create table statement = '" + CREATE_TIP_TABLE
                    + "'");
        }

        return CREATE_TIP_TABLE;
    }

    /**
     * PRIVATE helper method for obtaining the complete array of columns for the TIP table.
     *
     * @return array of String column names.
     */
    private static String[] getColumnsAsArray() {
        // values() returns the constants in their declaration order, so the projection always
        // lists every column in table order.
        Columns[] allColumns = Columns.values();
        String[] allColumnStrings = new String[allColumns.length];

        for(int i=0; i < allColumns.length; i++) {
            Columns column = allColumns[i];
            allColumnStrings[i] = column.getName();
        }

        return allColumnStrings;
    }

    /**
     * PRIVATE helper method for building the column values of a tip row for an SQL INSERT/REPLACE operation.
     *
     * @param tip the {@link Tip} to convert.
     * @return        a {@link ContentValues} instance with the tip's values and the current time as insert date.
     */
    private static ContentValues getContentValues(Tip tip) {
        // Booleans are stored as 1/0 because SQLite has no boolean type, and the readers treat
        // only 1 as true.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.TIP_ID.getName(), tip.getId());
        contentValues.put(Columns.HASHED_TIP_TEXT.getName(), tip.getHashedTipText());
        contentValues.put(Columns.IS_FAVORITE.getName(), tip.isFavorite() ? 1 : 0);
        contentValues.put(Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName(), tip.isHasBeenReadAtLeastOnce() ? 1 : 0);
        // The insert date is always "now", so every store or replace resets it. It is never
        // preserved from an earlier row.
        contentValues.put(Columns.INSERT_DATE.getName(), System.currentTimeMillis());
        return contentValues;
    }

    /**
     * Inserts or replaces the tip in the DB.
     *
     * @param database the {@link SQLiteDatabase} to store the tip in.
     * @return the rowId of the newly inserted tip in the database or -1 if an error occured.
     */
    public static long storeTip(SQLiteDatabase database, Tip tip) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "storeTip(): " + "entering");
        }

        // tip_id is UNIQUE, so replace() deletes any existing row with the same tip_id and inserts
        // a fresh one. That row gets a new _id and a new insert_date, and its flags are taken
        // wholly from the given Tip.
        return database.replace(TIP_TABLE, null, getContentValues(tip));
    }

    /**
     * Retrieves ALL tips from the database.
     *
     * @param database the {@link SQLiteDatabase} to search the tips in.
     * @return a {@link Cursor} over all of the tips that are in the DB.
     */
    public static Cursor getAllTips(SQLiteDatabase database) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getAllTips(): " + "entering");
        }

        // The caller owns the returned cursor and must close it. No sort order is applied.
        return database.query(TipDAO.TIP_TABLE,
                getColumnsAsArray(),
                null, null, null, null, null);
    }

    /**
     * Retrieves ALL tips from the database.
     *
     * @param database the {@link SQLiteDatabase} to search the tips in.
     * @return all of the tips that are stored in the DB, sorted on ascending order by its tip_id.
     */
    public static Set<Tip> getAllTipsSet(SQLiteDatabase database) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getAllTipsSet(): " + "entering");
        }

        Cursor cursor = database.query(TipDAO.TIP_TABLE,
                getColumnsAsArray(),
                null, null, null, null, Columns.TIP_ID.getName() + " ASC");

        // A TreeSet orders the tips by Tip's own natural ordering, not by the SQL ORDER BY. Two
        // tips that compare as equal are kept only once.
        SortedSet<Tip> allTipsSet = new TreeSet<Tip>();
        // A null or empty cursor yields an empty set, never null. moveToFirst() is needed first
        // because the do-while reads a row before it tests moveToNext(). The cursor is closed on
        // both branches.
        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Tip tip = TipDAO.getTip(cursor);
                allTipsSet.add(tip);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }

        return allTipsSet;
    }

    /**
     * Gets the specific {@link Tip} from the Cursor instance.
     *
     * @param cursor the {@link Cursor} over the tip table.
     * @return the tip from the current row in the cursor.
     */
    public static Tip getTip(Cursor cursor) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getTip(): " + "entering");
        }

        int tipIdIndex = cursor.getColumnIndex(TipDAO.Columns.TIP_ID.getName());
        int hashedTipTextIndex = cursor.getColumnIndex(TipDAO.Columns.HASHED_TIP_TEXT.getName());
        int isFavoriteIndex = cursor.getColumnIndex(TipDAO.Columns.IS_FAVORITE.getName());
        int hasBeenReadIndex = cursor.getColumnIndex(TipDAO.Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName());

        Long tipId = cursor.getLong(tipIdIndex);
        String hashedTipText = cursor.getString(hashedTipTextIndex);
        // The flags are stored as 0/1 integers. Any value other than exactly 1 reads back as
        // false.
        boolean isFavorite = cursor.getLong(isFavoriteIndex) == 1 ? true : false;
        boolean hasBeenReadAtLeastOnce = cursor.getLong(hasBeenReadIndex) == 1 ? true : false;

        // Tips built here carry no category types. Only findTip loads those.
        Tip tip = new Tip(tipId, hashedTipText);
        tip.setFavorite(isFavorite);
        tip.setHasBeenReadAtLeastOnce(hasBeenReadAtLeastOnce);

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getTip(): " + "returning as tip = " + tip);
        }

        return tip;
    }

    /**
     * Finds the {@link Tip} by the specific Long tipId.
     *
     * @param database {@link SQLiteDatabase} to search the tip in.
     * @param tipId the unique tip_id of the tip
     * @return the tip with this tip_id, including its category types, or <code>null</code> if none could be found.
     */
    public static Tip findTip(SQLiteDatabase database, long tipId) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "findTip(): " + "trying to find tipId = " + tipId);
        }

        // tipId is passed as a bound selection argument, so it is compared as a value and never
        // spliced into the SQL.
        List<String> selectionArgsList = new ArrayList<String>();    String selectionString;

        selectionArgsList.add(String.valueOf(tipId));
        selectionString = Columns.TIP_ID.getName() + " =  ? ";

        String[] selectionArgs = selectionArgsList.toArray(new String[0]);
        Cursor cursor = database.query(TipDAO.TIP_TABLE,
                getColumnsAsArray(),
                selectionString, selectionArgs, null, null, null);

        Tip foundTip = null;
        // tip_id is UNIQUE, so at most one row matches. The loop would keep only the last row, and
        // null is returned when nothing matches.
        if(cursor != null && cursor.getCount() > 0) {
            int hashedTipTextIndex = cursor.getColumnIndex(Columns.HASHED_TIP_TEXT.getName());
            int isFavoriteIndex = cursor.getColumnIndex(Columns.IS_FAVORITE.getName());
            int hasBeenReadIndex = cursor.getColumnIndex(Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName());

            cursor.moveToFirst();
            do {
                String hashedTipText = cursor.getString(hashedTipTextIndex);
                boolean isFavorite = cursor.getInt(isFavoriteIndex) == 1 ? true : false;
                boolean hasBeenReadAtLeastOnce = cursor.getInt(hasBeenReadIndex) == 1 ? true : false;

                // The categories are read from the mapping table for this tip_id, on the same
                // database handle.
                Set<CategoryType> categories = TipCategoryTypeDAO.getCategoryTypesByTip(database, tipId);

                foundTip = new Tip(tipId, hashedTipText,
                                categories.toArray(new CategoryType[categories.size()]));
                foundTip.setFavorite(isFavorite);
                foundTip.setHasBeenReadAtLeastOnce(hasBeenReadAtLeastOnce);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return foundTip;
    }

    /**
     * Determines only if the {@link Tip} with the specific tip_id exists in the database already.
     *
     * @param database {@link SQLiteDatabase} to search the tip_id in.
     * @param tipId the tip_id for which you wish to know if it exists.
     * @return <code>true</code> or <code>false</code> depending on whether the tip already exists in the database.
     */
    public static boolean tipExists(SQLiteDatabase database, long tipId) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "tipExists(): " + "trying to find tipId = " + tipId);
        }

        List<String> selectionArgsList = new ArrayList<String>();    String selectionString;

        selectionArgsList.add(String.valueOf(tipId));
        selectionString = Columns.TIP_ID.getName() + " =  ? ";

        String[] selectionArgs = selectionArgsList.toArray(new String[0]);
        Cursor cursor = database.query(TipDAO.TIP_TABLE,
                getColumnsAsArray(),
                selectionString, selectionArgs, null, null, null);

        // Only whether any row exists matters here. The columns themselves are never read, and the
        // cursor is closed before returning.
        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

    }

    @Deprecated
    public static List<Long> updateTipsAndCategoriesCounts(SQLiteDatabase database, List<Tip> tipsToCheckForUpdating) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "updateTipsAndCategoriesCounts(): " + "entering");
        }

        // The compiled statement is used inside this transaction, and the category and mapping
        // updates share it. setTransactionSuccessful() is reached only if no exception is thrown
        // in the loop.
        database.beginTransaction();

        String sql = "INSERT INTO " + TIP_TABLE + " values (?, ?,?,?,?,?)";

        SQLiteStatement statement = database.compileStatement(sql);

        List<Long> newTipIds = new ArrayList<Long>();

        for(Tip incomingTip : tipsToCheckForUpdating) {

            if(!TipDAO.tipExists(database, incomingTip.getId())) {

                if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d("MST", TipDAO.class.getSimpleName() + ": "
                            + "updateTipsAndCategoriesCounts(): "
                            + "found a new tip, inserting " + incomingTip);
                }

                statement.clearBindings();
                statement.bindNull(1); // the autoincrement _id primary key is generated by SQLite
                statement.bindLong(2, incomingTip.getId());
                statement.bindString(3, incomingTip.getHashedTipText());
                statement.bindLong(4, incomingTip.isFavorite() ? 1 : 0);
                statement.bindLong(5, incomingTip.isHasBeenReadAtLeastOnce() ? 1 : 0);
                statement.bindLong(6, System.currentTimeMillis());
                newTipIds.add(statement.executeInsert());

                CategoryDAO.increaseCategoryCounts(database, incomingTip.getCategoryTypes(), incomingTip.isHasBeenReadAtLeastOnce());
            }

            if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d("MST", TipDAO.class.getSimpleName() + ": "
                        + "updateTipsAndCategoriesCounts(): "
                        + "store tip categoryType mappings");
            }

            TipCategoryTypeDAO.storeTipCategories(database, incomingTip);

        }

        database.setTransactionSuccessful();
        database.endTransaction();

        statement.close();

        return newTipIds;
    }

    /**
     * Updates the hasBeenReadAtLeastOnce field for a tip.
     * Sets its value to TRUE
     *
     * @param database {@link SQLiteDatabase} where the tips are in.
     * @param updatedTip the {@link Tip} instance that has been updated.
     * @return the tip_id of the updated tip.
     */
    public static long updateTipHasBeenReadAtLeastOnce(SQLiteDatabase database, Tip updatedTip) {

        // The id is a numeric value concatenated into the statement. The call returns that id even
        // when no row matched, since execSQL reports no affected-row count.
        database.execSQL("UPDATE " + TIP_TABLE + " SET " + Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName() +
                " = 1 WHERE " + Columns.TIP_ID.getName() + " = " + updatedTip.getId() );

        return updatedTip.getId();
    }


    /**
     * Updates the isFavorite field for a tip.
     * Sets its value to the given flag.
     *
     * @param database {@link SQLiteDatabase} where the tips are in.
     * @param currentTip the {@link Tip} that is updated
     * @param isFlaggedAsFavorite whether the tip is to be flagged as favorite
     * @return the tip_id of the updated tip.
     */
    public static long updateTipIsFavorite(SQLiteDatabase database, Tip currentTip, boolean isFlaggedAsFavorite) {

        // Favorites are written as 1 or 0, matching the "== 1" check on read. As above, the id is
        // returned whether or not a row was updated.
        database.execSQL("UPDATE " + TIP_TABLE + " SET " + Columns.IS_FAVORITE.getName() +
                " = " + (isFlaggedAsFavorite ? 1 : 0)
                + " WHERE " + Columns.TIP_ID.getName() + " = " + currentTip.getId() );

        return currentTip.getId();
    }


    /**
     * Getting all favorite tips from the database.
     * These tips are flagged as isFavorite in the database
     *
     * @param database {@link SQLiteDatabase} where the favorites are in
     * @return a {@link Set} implementation of all the favorited tips.
     */
    public static Set<Tip> getAllFavoriteTipsSet(SQLiteDatabase database) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "getAllFavoriteTipsSet(): " + "entering");
        }

        List<String> listOfSelectionArgs = new ArrayList<String>();
        String selectionString;

        listOfSelectionArgs.add(String.valueOf(1));
        selectionString = Columns.IS_FAVORITE.getName() +  " = ? ";

        String[] selectionArgs = listOfSelectionArgs.toArray(new String[0]);
        Cursor cursor = database.query(TipDAO.TIP_TABLE,
                getColumnsAsArray(),
                selectionString, selectionArgs, null, null, Columns.TIP_ID.getName() + " ASC");

        // The set is empty, never null, when there are no favorites.
        SortedSet<Tip> favoriteTipsSet = new TreeSet<Tip>();
        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Tip tip = TipDAO.getTip(cursor);
                favoriteTipsSet.add(tip);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }

        return favoriteTipsSet;
    }

    /**
     * Deletes all tips and their category mappings in the database.
     *
     * @param database {@link SQLiteDatabase} in which to delete the tips.
     * @return the tips that were favorited or read at least once before the deletion.
     */
    public static List<Tip> deleteAllTips(SQLiteDatabase database) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "deleteAllTips(): " + "entering");
        }

        // This must run before the delete below. It captures the favorite and read flags so that
        // insertTips can put them back on the re-inserted tips. Once the rows are deleted, these
        // flags are gone.
        List<Tip> currentFavorites = findFavoritesReadAtLeastOnceTips(database);

        // A non-null where clause of "1" matches every row and makes delete() return the number of
        // rows removed. That count is only used for logging.
        int deletedNrOfRows = database.delete(TipDAO.TIP_TABLE, "1", null);

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "deleteAllTips(): " + "deleted nr of rows = " + deletedNrOfRows);
        }

        // Delete mappings between tips and categories
       TipCategoryTypeDAO.deleteTipsCategoryTypes(database);

        return currentFavorites;
    }

    /**
     * Inserts the tips in the database table.
     *
     * @param database {@link SQLiteDatabase} in which to insert data.
     * @param tipsToStore a {@link List<Tip>} implementation that contains all tips that need to be stored in the database.
     * @param currentFavoriteTipsRead list with current read and favorited tips that need to be persisted
     */
    public static void insertTips(SQLiteDatabase database, List<Tip> tipsToStore, List<Tip> currentFavoriteTipsRead) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "insertTips(): " + "entering");
        }

        // The values are positional and follow the CREATE order: _id, tip_id, hashed_tip_text,
        // is_favorite, has_been_read_at_least_once, insert_date.
        String sql = "INSERT INTO " + TIP_TABLE + " values (?,?,?,?,?,?)";

        SQLiteStatement sqLiteStatement = database.compileStatement(sql);

        // The restored flags are collected as two id lists, so the loop below can look them up by
        // tip_id. A tip can appear in both lists. For example, a tip that was favorited but never
        // read lands only in favoriteIds, and it is re-inserted with is_favorite = 1 and
        // has_been_read_at_least_once = 0.
        List<Long> favoriteIds = new ArrayList<Long>();
        List<Long> readAtLeastOnceIds = new ArrayList<Long>();
        for(Tip currentFavoriteTip : currentFavoriteTipsRead) {
            Long tipId = currentFavoriteTip.getId();
            if (currentFavoriteTip.isFavorite()) {
                favoriteIds.add(tipId);
            }
            if (currentFavoriteTip.isHasBeenReadAtLeastOnce()) {
                readAtLeastOnceIds.add(tipId);
            }
        }

        for(Tip tipToStore : tipsToStore) {
            Long tipId = tipToStore.getId();
            // Tips whose tip_id already exists are neither inserted nor counted again, so the
            // category counts go up at most once per new tip. Their category mappings are still
            // stored further down.
            if (!tipExists(database, tipId)) {
                if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d("MST", TipDAO.class.getSimpleName() + ": " + "insertTips(): "
                            + "found a new tip, inserting " + tipToStore);
                }

                sqLiteStatement.clearBindings();
                // Binding NULL to the INTEGER PRIMARY KEY AUTOINCREMENT column lets SQLite assign
                // the next _id.
                sqLiteStatement.bindNull(1); // the autoincrement _id primary key is generated by SQLite
                sqLiteStatement.bindLong(2, tipId);
                sqLiteStatement.bindString(3, tipToStore.getHashedTipText());

                // The flags are taken from the saved lists rather than from tipToStore itself.
                // This is what carries the user state across a delete-and-reload.
                if (favoriteIds.contains(tipId)) {
                    sqLiteStatement.bindLong(4, 1);
                } else {
                    sqLiteStatement.bindLong(4, 0);
                }

                // This boolean is passed on to the category counts, so they reflect whether the
                // restored tip had already been read.
                boolean hasBeenReadAtLeastOnceAsPerServerSavedTip = false;
                if (readAtLeastOnceIds.contains(tipId)) {
                    sqLiteStatement.bindLong(5, 1);
                    hasBeenReadAtLeastOnceAsPerServerSavedTip = true;
                } else {
                    sqLiteStatement.bindLong(5, 0);
                }

                sqLiteStatement.bindLong(6, System.currentTimeMillis());

                sqLiteStatement.executeInsert();

                // Category counts only go up for rows that were actually inserted. They are bumped
                // after executeInsert, per tip, within whatever transaction the caller holds.
                CategoryDAO.increaseCategoryCounts(database, tipToStore.getCategoryTypes(), hasBeenReadAtLeastOnceAsPerServerSavedTip);
            }

            if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d("MST",
                        TipDAO.class.getSimpleName() + ": "
                        + "insertTips(): "
                        + "store tip categoryType mappings");
            }

            // Category mappings are stored for every tip in the list, whether it was new or
            // already present.
            TipCategoryTypeDAO.storeTipCategories(database, tipToStore);
        }

        // The compiled statement is reused for every insert with clearBindings() between rows, and
        // it is released only once here, after the loop.
        sqLiteStatement.close();
    }

    /**
     * Find the tips that are favorited or have been read at least once.
     * These tips will need to be restored.
     *
     * @param database {@link SQLiteDatabase} in which to search for the tips.
     * @return List of all the tips that are favorited or have been read at least once.
     */
    private static List<Tip> findFavoritesReadAtLeastOnceTips(SQLiteDatabase database) {

        if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d("MST", TipDAO.class.getSimpleName() + ": " + "findFavoritesReadAtLeastOnceTips(): " + "entering");
        }

        List<String> listOfSelectionArgs = new ArrayList<String>();
        String selectionString;

        listOfSelectionArgs.add(String.valueOf(1));
        listOfSelectionArgs.add(String.valueOf(1));
        selectionString = Columns.IS_FAVORITE.getName() +  " =  ? OR " +
                Columns.HAS_BEEN_READ_AT_LEAST_ONCE.getName() + " = ? ";

        String[] selectionArgs = listOfSelectionArgs.toArray(new String[0]);
        Cursor cursor = database.query(TipDAO.TIP_TABLE,
                TipDAO.getColumnsAsArray(),
                selectionString, selectionArgs, null, null, null);

        // A List is used here, so each matching row appears once in the database order. The result
        // is empty when no tip is favorited or read.
        List<Tip> favoriteReadAtLeastOnceTips = new ArrayList<Tip>();
        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Tip favoriteTip = TipDAO.getTip(cursor);
                favoriteReadAtLeastOnceTips.add(favoriteTip);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if(cursor != null) { cursor.close(); }
        }

        return favoriteReadAtLeastOnceTips;
    }

}
