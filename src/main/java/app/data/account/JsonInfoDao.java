/*
 * Caches JSON strings by account, type and page in the jsoninfo table. saveJson writes straight to
 * the SQLite database from XoneDBOpenHelper, inside a transaction, and then notifies observers of
 * the content URI itself. Reads go through the content resolver with PROJECTION, newest _id first.
 * The getJson methods wrap the two query methods, keep only the first row and always close the
 * cursor. Saves, type/page reads and deletes take the account from
 * UserAccountManager.getCurrentUserId(), so what they see depends on who is logged in at call
 * time.
 */
package app.data.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;
import app.data.XoneDBOpenHelper;

/**
 * Static helpers for cached JSON; every query and delete filters by account, which is the current
 * user id unless the caller passes one.
 */
public class JsonInfoDao {
    /**
     * Read once from the application singleton at class load, so BaseApplication must already be
     * set up when this class is first used.
     */
    public static Context appContext = BaseApplication.getInstance().getApplicationContext();

    // Positions counted without the leading _id column; add one for cursor columns and bind indexes
    public static final int INDEX_ID = 0;
    /**
     * Example: the JSON text is position 3 here, read as cursor column 4 and bound at index 4 in
     * saveJson.
     */
    public static final int INDEX_ACCOUNT = 0;
    public static final int INDEX_TYPE = 1;
    public static final int INDEX_TIME = 2;
    public static final int INDEX_JSON = 3;
    public static final int INDEX_PAGE = 4;
    public static final int INDEX_RESERVED = 5;
    /**
     * The leading _id shifts every INDEX_ constant by one, and the reserved columns are not
     * fetched.
     */
    public static String[] PROJECTION = {
            "_id",
            JsonInfoContract.COLUMN_ACCOUNT,
            JsonInfoContract.COLUMN_TYPE,
            JsonInfoContract.COLUMN_TIME,
            JsonInfoContract.COLUMN_JSON,
            JsonInfoContract.COLUMN_PAGE,
    };

    /**
     * Matches type, page and the current user id, with the values quoted straight into the
     * selection text. With nobody logged in getCurrentUserId returns null, which StringBuilder
     * appends as the text null.
     */
    public static Cursor queryByTypeAndPage(int type, int page) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(JsonInfoContract.COLUMN_TYPE).append("='").append(type).append("'");
        selectionBuilder.append("AND ").append(JsonInfoContract.COLUMN_PAGE).append("='").append(page).append("'");
        selectionBuilder.append("AND ").append(JsonInfoContract.COLUMN_ACCOUNT).append("='");
        selectionBuilder.append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        return appContext.getContentResolver().query(JsonInfoContract.CONTENT_URI, PROJECTION,
                selectionBuilder.toString(), null, "_id DESC");
    }
    /**
     * Compares the account exactly as the caller gives it, through bound arguments, and ignores
     * type, so rows of any type on that page match.
     */
    public static Cursor queryByAccount(String account, int page) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(JsonInfoContract.COLUMN_ACCOUNT).append("=?");
        selectionBuilder.append(" AND ").append(JsonInfoContract.COLUMN_PAGE).append("=?");
        return appContext.getContentResolver().query(JsonInfoContract.CONTENT_URI, PROJECTION,
                selectionBuilder.toString(), new String[]{account, String.valueOf(page)}, "_id DESC");
    }

    /**
     * Removes every cached page of this type for the current user only; rows of other accounts
     * stay.
     */
    public static void deleteByType(int type) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(JsonInfoContract.COLUMN_TYPE).append("=").append(type);
        selectionBuilder.append(" AND ").append(JsonInfoContract.COLUMN_ACCOUNT).append("='");
        selectionBuilder.append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        appContext.getContentResolver().delete(JsonInfoContract.CONTENT_URI,
                selectionBuilder.toString(), null);

    }

    /**
     * INSERT OR REPLACE replaces an existing row only when the insert hits a table constraint;
     * otherwise it adds a row. Because the write bypasses the resolver, the notifyChange below is
     * the only signal observers of CONTENT_URI get.
     */
    public static void saveJson(int type, long time, String json, int page) {
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT OR REPLACE INTO ").append(JsonInfoContract.TABLE_NAME);
        sb.append("(")
                .append(JsonInfoContract.COLUMN_ACCOUNT).append(",")
                .append(JsonInfoContract.COLUMN_TYPE).append(",")
                .append(JsonInfoContract.COLUMN_TIME).append(",")
                .append(JsonInfoContract.COLUMN_JSON).append(",")
                .append(JsonInfoContract.COLUMN_PAGE)
                .append(")");
        sb.append(" VALUES(").append("?,?,?,?,?").append(");");
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            db = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
            // The transaction lets endTransaction roll back the insert if any step before
            // setTransactionSuccessful throws.
            db.beginTransaction();
            statement = db.compileStatement(sb.toString());
            // When no user is logged in the account is bound as SQL NULL.
            bindOptionalString(statement, INDEX_ACCOUNT + 1, UserAccountManager.getInstance().getCurrentUserId());
            statement.bindLong(INDEX_TYPE + 1, type);
            statement.bindLong(INDEX_TIME + 1, time);
            bindOptionalString(statement, INDEX_JSON + 1, json);
            statement.bindLong(INDEX_PAGE + 1, page);
            statement.execute();
            // The change notification goes out inside the transaction, before the commit in
            // endTransaction.
            appContext.getContentResolver().notifyChange(JsonInfoContract.CONTENT_URI, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are only printed: the caller gets no signal and the transaction rolls back.
            e.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            // endTransaction commits only if setTransactionSuccessful was reached, and rolls back
            // otherwise.
            if (db != null) {
                db.endTransaction();
            }
        }
    }
    /**
     * SQLiteStatement.bindString rejects null, so a null value is bound with bindNull instead.
     */
    public static void bindOptionalString(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Returns the JSON of the newest matching row for the current user, or null when no row
     * matches.
     */
    public static String getJsonByTypeAndPage(int type, int page) {
        String json = null;
        Cursor c = null;
        try {
            c = queryByTypeAndPage(type,page);
            if(c.moveToFirst()){
                // INDEX_JSON + 1 skips the leading _id, giving cursor column 4.
                json = c.getString(JsonInfoDao.INDEX_JSON + 1);
            }
        }finally {
            if(c != null){
                c.close();
            }
        }
        return json;
    }

    /**
     * Returns the newest JSON saved under this account on the given page, whatever its type, or
     * null when none exists.
     */
    public static String getJsonByAccount(String account,int page) {
        String json = null;
        Cursor c = null;
        try {
            c = queryByAccount(account,page);
            if(c.moveToFirst()){
                json = c.getString(JsonInfoDao.INDEX_JSON + 1);
            }
        }finally {
            if(c != null){
                c.close();
            }
        }
        return json;
    }
}
