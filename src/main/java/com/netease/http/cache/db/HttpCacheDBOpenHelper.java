/*
 * Manages the SQLite database behind the HTTP cache through a shared helper instance. onCreate
 * builds the single hcache table. onUpgrade drops every table listed in HttpCacheDBTables and
 * rebuilds hcache, so a version change discards all cached rows. onDestroyOldDB drops those tables
 * without rebuilding.
 */
package com.netease.http.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.netease.db.provider.BaseDBOpenHelper;
import com.netease.util.KeyValuePair;

import java.util.LinkedList;
import java.util.List;

public class HttpCacheDBOpenHelper extends BaseDBOpenHelper {

	private static HttpCacheDBOpenHelper instance = null;

	/**
	 * Creates the helper on the first call and returns that same object on every later call.
	 */
	public static HttpCacheDBOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new HttpCacheDBOpenHelper(context);
		}
		return instance;
	}

	public HttpCacheDBOpenHelper(Context context) {
		super(context, HttpCacheDatabase.DataBaseName, null, DATABASE_VERSION);
	}

	// remove old databases which are no longer used
	@Override
	protected void onDestroyOldDB(SQLiteDatabase db) {
		destroyTables(db, HttpCacheDBTables.TableNames);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createHcacheTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		destroyTables(db, HttpCacheDBTables.TableNames);
		createHcacheTable(db);
	}

	/**
	 * Passed to the base helper as the schema version; raising it leads to onUpgrade wiping and
	 * recreating the cache table.
	 */
	private static final int DATABASE_VERSION = 1;

	private void createHcacheTable(SQLiteDatabase db) {
		List<KeyValuePair> columes = new LinkedList<KeyValuePair>();
		columes.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
		columes.add(new KeyValuePair("url", "TEXT NOT NULL"));
		columes.add(new KeyValuePair("lastmodify", "TEXT"));
		columes.add(new KeyValuePair("c_length", "INTEGER"));
		columes.add(new KeyValuePair("c_type", "TEXT"));
		columes.add(new KeyValuePair("etag", "TEXT"));
		columes.add(new KeyValuePair("expires_str", "TEXT"));
		columes.add(new KeyValuePair("expires", "INTEGER"));
		columes.add(new KeyValuePair("path", "TEXT"));
		columes.add(new KeyValuePair("encoding", "TEXT"));
		columes.add(new KeyValuePair("charset", "TEXT"));
		columes.add(new KeyValuePair("mime", "TEXT"));
		columes.add(new KeyValuePair("type", "INTEGER"));
		columes.add(new KeyValuePair("data", "TEXT"));
		// The conflict clause makes an insert with an already stored url replace the old row, so
		// the table keeps one entry per URL.
		createTable(db, "hcache", columes, "UNIQUE (url) ON CONFLICT REPLACE");
	}

}
