// Stand-in for NetEase's database library (com.netease.db.provider.BaseDBOpenHelper): an
// SQLiteOpenHelper that builds tables from column lists and drops old ones on a downgrade.
package com.netease.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.util.KeyValuePair;

import java.util.List;

public abstract class BaseDBOpenHelper extends SQLiteOpenHelper {

    public BaseDBOpenHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /** CREATE TABLE IF NOT EXISTS name (key value, ...[, constraint]). */
    protected void createTable(SQLiteDatabase db, String name, List<KeyValuePair> columns, String constraint) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            KeyValuePair c = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(c.getKey()).append(' ').append(c.getValue());
        }
        if (constraint != null && constraint.length() > 0) {
            sql.append(", ").append(constraint);
        }
        db.execSQL(sql.append(')').toString());
    }

    protected void destroyTables(SQLiteDatabase db, String[] tables) {
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    /** Drops what an older layout left; the default keeps everything. */
    protected void onDestroyOldDB(SQLiteDatabase db) {
    }

    /** A database from a newer version is rebuilt in this version's layout. */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onDestroyOldDB(db);
        onCreate(db);
    }
}
