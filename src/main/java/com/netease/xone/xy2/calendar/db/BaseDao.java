/*
 * Base for the calendar DAOs. It holds one ActionDatabaseHelper and one SQLiteDatabase in static
 * fields, so every DAO instance works on the same connection. Subclasses call openWritable before
 * each query. On first use it obtains the helper from ActionDatabaseHelper.getInstance, and it
 * opens the database whenever none is held. closeDatabase clears both fields so the next call
 * starts over, and createTables, dropTable and resetDatabase rebuild the schema through the
 * helper's onCreate.
 */
package com.netease.xone.xy2.calendar.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.netease.xone.xy2.calendar.exception.CalendarException;

import java.util.List;

public abstract class BaseDao<T> {
    private static ActionDatabaseHelper helper;
    private static SQLiteDatabase database;

    public BaseDao() {
    }

    /**
     * Sets the static helper, so building one DAO this way changes the helper used by all of them.
     */
    public BaseDao(ActionDatabaseHelper helper) {
        setHelper(helper);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static void setDatabase(SQLiteDatabase db) {
        database = db;
    }

    public static void setHelper(ActionDatabaseHelper helper) {
        BaseDao.helper = helper;
    }

    public static ActionDatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Clearing the helper as well as the database means the next openWritable must fetch a helper
     * again, which needs a non-null Context.
     */
    public static void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }

        helper = null;
    }

    public abstract T findById(Context context, T item);

    protected abstract T mapCursor(Cursor cursor);

    /**
     * Joins the keys into AND-ed placeholders. Example: {"year","month"} gives "year= ? AND
     * month=?", and a single key "year" gives "year=?".
     */
    protected String buildWhereClause(String[] keys) {
        StringBuffer sb = null;
        if (keys != null) {
            sb = new StringBuffer();
            int length = keys.length;
            int end = length - 1;
            for (int i = 0; i < end; i++) {
                sb.append(keys[i] + "= ? AND ");
            }

            end = length - 1;
            sb.append(keys[end] + "=?");
        }
        return sb.toString();
    }

    public abstract List<T> findAll(Context context);

    /**
     * Any SQLException from the drop or the recreation is printed and swallowed, so callers get no
     * signal of failure.
     */
    public void dropTable(Context context, String tableName) {
        try {
            if (openWritable(context) != -1) {
                String sql = "DROP TABLE IF EXISTS " + tableName;
                getDatabase().execSQL(sql);
                createTables(context);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public abstract void insertAll(Context context, List<T> list)
            throws CalendarException;

    public abstract int insert(Context context, T item);

    /**
     * The returned Boolean is true when the database is still not open. With a null context and no
     * helper, nothing happens and the result is true.
     */
    public Boolean openDatabase(Context context) {
        if ((helper == null) && (context != null)) {
            helper = ActionDatabaseHelper.getInstance(context);
        }
        if ((helper != null) && (database == null)) {
            database = helper.getReadableDatabase();
        }
        return Boolean.valueOf(database == null);
    }

    // Returns -1 when no helper is available, 1 when the database was just opened, 0 when it was already open.
    protected int openWritable(Context context) {
        int result;
        // Trace: the first call with a Context sets the helper, and openDatabase opens the
        // database through getReadableDatabase, so the result is 0 rather than 1. The 1 path is
        // taken when a helper is already set but the database was cleared, as createTables does.
        if (helper == null) {
            openDatabase(context);
        }

        if (helper == null)
            result = -1;
        else if (database == null) {
            database = helper.getWritableDatabase();
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    public abstract int delete(Context context, T item);

    public abstract int update(Context context, T item);

    /**
     * Uses getDatabase directly without openWritable, so the database must already be open. The
     * three drops run in one transaction, and createTables then rebuilds the schema.
     */
    public void resetDatabase(Context context) {
        getDatabase().beginTransaction();
        getDatabase().execSQL("DROP TABLE IF EXISTS ActionVO");
        getDatabase().execSQL("DROP TABLE IF EXISTS ActionTime");
        getDatabase().execSQL("DROP TABLE IF EXISTS ToolSectionVO");
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
        createTables(context);
    }

    /**
     * Runs the helper's onCreate on its writable database, then closes that database and clears
     * the static field. The next openWritable therefore reopens it and returns 1.
     */
    public void createTables(Context context) {
        openWritable(context);
        getHelper().onCreate(getHelper().getWritableDatabase());
        getHelper().getWritableDatabase().close();
        setDatabase(null);
    }
}
