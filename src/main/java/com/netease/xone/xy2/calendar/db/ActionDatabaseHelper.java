/*
 * Opens the SQLite file actions.db at version 1 and, on first creation, builds four tables from
 * the column and table name constants: tool sections, actions, action times and calendar config.
 * Each table has an autoincrement "_id" key. Callers in this package share one helper through the
 * synchronized getInstance. onUpgrade is empty, so raising DB_VERSION alone changes no tables.
 */
package com.netease.xone.xy2.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ActionDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * "IF NOT EXISTS" lets createTables run again on an existing file without failing.
	 */
	private static final String SQL_CREATE_TOOL_SECTION = "CREATE TABLE IF NOT EXISTS "
			+ TableNames.TOOL_SECTION_TABLE
			+ "("
			+ ToolSectionColumns.ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ ToolSectionColumns.TOOL_SECTION_ID
			+ " VARCHAR,"
			+ ToolSectionColumns.NAME
			+ " VARCHAR,"
			+ ToolSectionColumns.IMAGE_URL
			+ " VARCHAR,"
			+ ToolSectionColumns.PARENT_SECTION_ID
			+ " VARCHAR,"
			+ ToolSectionColumns.SECTION_TYPE + " INT NULL" + ")";

	/**
	 * actionType, hasRemind and setRemind are NOT NULL, so every insert must supply them as
	 * integers.
	 */
	private static final String SQL_CREATE_ACTION = "CREATE TABLE IF NOT EXISTS "
			+ TableNames.ACTION_TABLE
			+ "("
			+ ActionColumns.ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ ActionColumns.ACTION_ID
			+ " VARCHAR(32),"
			+ ActionColumns.INFO_ID
			+ " VARCHAR(32),"
			+ ActionColumns.ACTION_TYPE
			+ " INT NOT NULL,"
			+ ActionColumns.DATE_TIME
			+ " LONG,"
			+ ActionColumns.TITLE
			+ " VARCHAR,"
			+ ActionColumns.DESCRIPTION
			+ " VARCHAR(200),"
			+ ActionColumns.DETAIL
			+ " VARCHAR(200),"
			+ ActionColumns.HAS_REMIND
			+ " INT NOT NULL,"
			+ ActionColumns.SET_REMIND + " INT NOT NULL" + ")";

	/**
	 * Times link to actions only through the actionId text, with no uniqueness constraint, so one
	 * action can have several rows.
	 */
	private static final String SQL_CREATE_ACTION_TIME = "CREATE TABLE IF NOT EXISTS "
			+ TableNames.ACTION_TIME_TABLE
			+ "("
			+ ActionTimeColumns.ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ ActionTimeColumns.ACTION_ID
			+ " VARCHAR,"
			+ ActionTimeColumns.START_TIME
			+ " LONG NULL,"
			+ ActionTimeColumns.END_TIME + " LONG NULL" + ")";

	/**
	 * Each date is split into year, month and day columns; loadingStatus is NOT NULL while
	 * needReload may be null.
	 */
	private static final String SQL_CREATE_CALENDAR_CONFIG = "CREATE TABLE IF NOT EXISTS "
			+ TableNames.CALENDAR_CONFIG_TABLE
			+ "("
			+ CalendarConfigColumns.ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ CalendarConfigColumns.YEAR
			+ " INTEGER,"
			+ CalendarConfigColumns.MONTH
			+ " INTEGER,"
			+ CalendarConfigColumns.WEEK_COUNT
			+ " INTEGER,"
			+ CalendarConfigColumns.FIRST_DATE_YEAR
			+ " INTEGER,"
			+ CalendarConfigColumns.FIRST_DATE_MONTH
			+ " INTEGER,"
			+ CalendarConfigColumns.FIRST_DATE_DAY
			+ " INTEGER,"
			+ CalendarConfigColumns.SELECTED_DATE_WEEK_POS
			+ " INTEGER,"
			+ CalendarConfigColumns.SELECTED_DATE_YEAR
			+ " INTEGER,"
			+ CalendarConfigColumns.SELECTED_DATE_MONTH
			+ " INTEGER,"
			+ CalendarConfigColumns.SELECTED_DATE_DAY
			+ " INTEGER,"
			+ CalendarConfigColumns.LOADING_STATUS
			+ " INT NOT NULL, "
			+ CalendarConfigColumns.NEED_RELOAD + " INT" + ")";

	private static final String DB_NAME = "actions.db";
	/**
	 * SQLiteOpenHelper compares this with the stored version to decide whether onUpgrade runs.
	 */
	private static final int DB_VERSION = 1;
	private static final String TAG = ActionDatabaseHelper.class
			.getSimpleName();

	static ActionDatabaseHelper instance;

	public ActionDatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Lazily creates the shared helper under the class lock; only the first caller's context is
	 * used, and later contexts are ignored.
	 */
	static synchronized ActionDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ActionDatabaseHelper(context);
		}

		return instance;
	}

	private void createTables(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_TOOL_SECTION);
		db.execSQL(SQL_CREATE_ACTION);
		db.execSQL(SQL_CREATE_ACTION_TIME);
		db.execSQL(SQL_CREATE_CALENDAR_CONFIG);

		Log.d(TAG, "tables has been created");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
