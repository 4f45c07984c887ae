/*
 * Names the cache table and its columns. They are shared by the table and index DDL, the insert
 * statement and the cursor reads in GameCacheDao, so they must match the columns in existing
 * database files.
 */
package com.netease.x3.gametutorials.cache;

interface GameSheetColumns {
	public static final String TABLE_NAME = "games_sheet";
	public static final String ID = "_id";
	public static final String APP_NAME = "appName";
	public static final String PACKAGE_NAME = "packageName";
	public static final String SIGNATURE = "signature";
	public static final String HAS_ASSISTANT = "hasAssistant";
	public static final String ASSISTANT_URL = "assistantUrl";
	public static final String ASSISTANT_SCHEME = "assistantScheme";
}
