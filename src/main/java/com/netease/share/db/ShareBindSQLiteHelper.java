/*
 * Opens the SQLite database that holds share binds and defines its single table, share_bind. Both
 * onCreate and onUpgrade end in createShareBindTable, which builds a list of column name/type
 * pairs and passes it, with a uniqueness clause, to the inherited createTable. Before that,
 * onUpgrade passes the table name to destroyTables.
 */
package com.netease.share.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.netease.db.provider.BaseDBOpenHelper;
import com.netease.util.KeyValuePair;

import java.util.LinkedList;
import java.util.List;

public class ShareBindSQLiteHelper extends BaseDBOpenHelper {
    
    private static final String DATABASE_NAME = "db_share_bind.db";
    
    /**
     * Raising this number makes onUpgrade run. It ignores both version arguments and rebuilds
     * share_bind rather than migrating its columns.
     */
    private static final int DATABASE_VERSION = 2;
    
    public ShareBindSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createShareBindTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        destroyTables(db, new String[]{"share_bind"});
        createShareBindTable(db);
    }
    
    private void createShareBindTable(SQLiteDatabase db) {
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id an alias of SQLite's rowid and stops ids of
        // deleted rows from being handed out again.
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair("skey", "TEXT"));
        columns.add(new KeyValuePair("type", "INTEGER"));
        columns.add(new KeyValuePair("name", "TEXT"));
        columns.add(new KeyValuePair("userid", "TEXT"));
        columns.add(new KeyValuePair("access_t", "TEXT"));
        columns.add(new KeyValuePair("refresh_t", "TEXT"));
        columns.add(new KeyValuePair("domain", "TEXT"));
        columns.add(new KeyValuePair("profile", "TEXT"));
        columns.add(new KeyValuePair("expires", "INTEGER"));
        columns.add(new KeyValuePair("bind_t", "INTEGER"));
        columns.add(new KeyValuePair("state", "INTEGER"));
        columns.add(new KeyValuePair("json", "TEXT"));
        columns.add(new KeyValuePair("data1", "TEXT"));
        columns.add(new KeyValuePair("data2", "TEXT"));
        // one bind per (skey, type); a new one replaces the old
        createTable(db, "share_bind", columns, "UNIQUE (skey,type) ON CONFLICT REPLACE");
    }
}
