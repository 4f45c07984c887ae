/*
 * Keeps a cache of game records in SQLite: name, package, signature, assistant URL and scheme, and
 * an assistant flag. The default database, tm.db, is copied from a raw resource when it cannot be
 * opened; findByPackageName reads from it. saveGamesForUser opens a per-user file, creates the
 * table and a unique package index, and then fills it through insertOrUpdateGames. The database
 * field is a handle shared across these methods, so which file a write reaches depends on what is
 * open at that moment.
 */
package com.netease.x3.gametutorials.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import app.BaseApplication;
import com.netease.xone.xym.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import protocol.meta.MobileGameVO1;

public class GameCacheDao {

	private static final String TAG = "TaskMonitorDao";
	private static GameCacheDao instance;
	private boolean inited = false;
	/**
	 * Also used as the suffix of per-user files, as in "42_tm.db" for user 42.
	 */
	private static String DB_NAME = "tm.db";
	private Context context;
	private String databasePath;
	private SQLiteDatabase database;

	private final static String CREATE_TABLE_SQL = 
			"CREATE TABLE IF NOT EXISTS "+ GameSheetColumns.TABLE_NAME+ "(" + 
					GameSheetColumns.ID	+ " INTEGER PRIMARY KEY AUTOINCREMENT," +
					GameSheetColumns.APP_NAME + " VARCHAR," +
					GameSheetColumns.PACKAGE_NAME + " VARCHAR," +
					GameSheetColumns.SIGNATURE + " VARCHAR,"+
					GameSheetColumns.ASSISTANT_URL + " VARCHAR,"+
					GameSheetColumns.ASSISTANT_SCHEME + " VARCHAR,"+
					GameSheetColumns.HAS_ASSISTANT +" INTEGER)";

	/**
	 * With this unique index, INSERT OR REPLACE overwrites an earlier row with the same package
	 * name instead of adding a second one.
	 */
	private final static String CREATE_INDEX_SQL = 
			"CREATE UNIQUE INDEX IF NOT EXISTS packageNameIndex ON " +
					GameSheetColumns.TABLE_NAME+" (" +
					GameSheetColumns.PACKAGE_NAME+")";


	/**
	 * Lazily creates the single instance; the rest of the class assumes every caller shares it. The
	 * monitor looks games up on the main thread while the game list is stored on a worker, and
	 * both use (and close) the one database handle, so they take the instance's lock.
	 */
	public static GameCacheDao getInstance(){
		if(instance == null)
			instance = new GameCacheDao();
		return instance;
	}

	private GameCacheDao(){
		this.context = BaseApplication.getInstance();
		// The directory of the default database path, ending in "/", so file names can be appended
		// directly.
		this.databasePath = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * SQLiteStatement.bindString rejects null, so null values are stored as SQL NULL instead.
	 */
	private void bindNullableString(SQLiteStatement statement, int pos, String content)
	{
		if (content == null)
		{
			statement.bindNull(pos);
		}
		else
		{
			statement.bindString(pos, content);
		}
	}

	/**
	 * Treats the file as present only if it opens read-write; a failure is logged, not thrown.
	 */
	private boolean isDatabaseCreated(){
		SQLiteDatabase database = null;
		try{
			database = SQLiteDatabase.openDatabase(getDatabaseFilePath(), null, SQLiteDatabase.OPEN_READWRITE);
		}catch(SQLiteException ex){
			Log.i(TAG,"ex at isDataBaseCreated():" + ex.getMessage(),ex);
		}
		if (database != null) {
			database.close();
		}

		return database == null ? false:true;
	};

	/**
	 * Creates the directory if needed and overwrites the default file with the raw resource's
	 * bytes.
	 */
	private void copyDatabaseFromRaw() throws IOException{

		File dataBasePath = new File(databasePath);
		if (!dataBasePath.exists()) {
			dataBasePath.mkdir();
		}

		byte[] buffer = new byte[1024*4];
		InputStream in = null;
		FileOutputStream out = null;
		int count = 0;
		String databaseFilePath = getDatabaseFilePath();
		File file = new File(databaseFilePath);
		out = new FileOutputStream(file);
		in = context.getResources().openRawResource(R.raw.tm);
		// read returns -1 at the end of the stream, which ends the loop; each chunk is at most
		// 4096 bytes.
		while((count = in.read(buffer))>0){
			out.write(buffer,0,count);
			out.flush();
		}
		in.close();
		out.close();
	};

	private String getDatabaseFilePath(){
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(databasePath);
		sbBuffer.append(DB_NAME);
		return sbBuffer.toString();
	};

	/**
	 * Reuses any handle that is already open, including a per-user one left by saveGamesForUser;
	 * otherwise it opens the default file without creating it.
	 */
	private void openDatabase(){
		if(database==null ||	!database.isOpen()){
			database = SQLiteDatabase.openDatabase(getDatabaseFilePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}
	};

	public synchronized MobileGameVO1 findByPackageName(String packageName){
		init2();
		MobileGameVO1 game = null;
		openDatabase();

		// The argument must contain the stored name; for example, a stored "com.a.game" matches
		// the argument "com.a.game:push".
		String rawSql = "SELECT * FROM "+GameSheetColumns.TABLE_NAME +" WHERE ? LIKE '%'||" + GameSheetColumns.PACKAGE_NAME + "||'%'";
		Cursor cursor = database.rawQuery(rawSql, new String[] { String.valueOf(packageName) });
		if(cursor!=null){
			// Only the first matching row is read; with no match, null is returned.
			if(cursor.moveToFirst()){
				game = new MobileGameVO1();
				game.setAppName(cursor.getString(cursor.getColumnIndex(GameSheetColumns.APP_NAME)));
				game.setAssistantScheme(cursor.getString(cursor.getColumnIndex(GameSheetColumns.ASSISTANT_SCHEME)));
				game.setAssistantUrl(cursor.getString(cursor.getColumnIndex(GameSheetColumns.ASSISTANT_URL)));
				game.setHasAssistant(cursor.getInt(cursor.getColumnIndex(GameSheetColumns.HAS_ASSISTANT))==1?true:false);
				game.setPackageName(cursor.getString(cursor.getColumnIndex(GameSheetColumns.PACKAGE_NAME)));
				game.setSignature(cursor.getString(cursor.getColumnIndex(GameSheetColumns.SIGNATURE)));
			}
			cursor.close();
		}
		// Closing here means the next call reopens the default file.
		database.close();
		return game;
	}

	public synchronized void insertOrUpdateGames(ArrayList<MobileGameVO1> games){
		init2();
		
		// init2 runs even for empty input, so the default file may be copied before this early
		// return.
		if (games == null || games.size() == 0)
		{
			return;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(" INSERT OR REPLACE INTO ").append(GameSheetColumns.TABLE_NAME);
		builder.append("(").append(GameSheetColumns.APP_NAME);
		builder.append(",").append(GameSheetColumns.PACKAGE_NAME);
		builder.append(",").append(GameSheetColumns.SIGNATURE);
		builder.append(",").append(GameSheetColumns.ASSISTANT_URL);
		builder.append(",").append(GameSheetColumns.ASSISTANT_SCHEME);
		builder.append(",").append(GameSheetColumns.HAS_ASSISTANT).append(")");
		builder.append(" VALUES(");
		builder.append("?,?,?,?,?,?");
		builder.append(");");

		SQLiteStatement statement = null;
		openDatabase();
		try
		{
			database.beginTransaction();
			statement = database.compileStatement(builder.toString());
			for(int i = 0; i < games.size(); ++i)
			{
				final MobileGameVO1 game = games.get(i);
				// Rows without a package name are skipped, since the package name is their
				// identity in the table.
				if(TextUtils.isEmpty(game.getPackageName())){
					continue;
				}
				bindNullableString(statement, 1, game.getAppName());
				bindNullableString(statement, 2, game.getPackageName());
				bindNullableString(statement, 3, game.getSignature());
				bindNullableString(statement, 4, game.getAssistantUrl());
				bindNullableString(statement, 5, game.getAssistantScheme());
				statement.bindLong(6, (long)(game.isHasAssistant()?1:0));
				statement.execute();
			}
			// Reached only if every row executed; any exception skips this, and endTransaction
			// then rolls everything back.
			database.setTransactionSuccessful();
		}
		catch(Exception ex)
		{
			Log.e(TAG, "ex at insertOrUpdateGameSheet():" + ex.getMessage(), ex);
		}
		finally
		{
			if(statement != null)
			{
				statement.close();
			}
			if(database != null)
			{
				database.endTransaction();
			}
		}
	}
	
	/**
	 * Points the shared handle at a per-user file, for example databasePath + "42_tm.db", so the
	 * following openDatabase inside insertOrUpdateGames keeps it and the rows go there.
	 */
	public synchronized void saveGamesForUser(ArrayList<MobileGameVO1> games, long userId){
		database = SQLiteDatabase.openOrCreateDatabase(databasePath+ userId + "_" +DB_NAME,null);
		database.execSQL(CREATE_TABLE_SQL);
		database.execSQL(CREATE_INDEX_SQL);
		insertOrUpdateGames(games);
	}
	

	/**
	 * inited becomes true only after a successful copy; when the file already opens, it stays
	 * false and the check repeats on each call.
	 */
	public synchronized void init2()
	{
		if(inited)
		{
			return;
		}
		else
		{
			if (!isDatabaseCreated())
			{
				try{
					copyDatabaseFromRaw();
					inited = true;
					Log.i(TAG,"tm.db inited...");
				}catch(IOException ex){
					inited = false;
					Log.e(TAG, "ex at init():" + ex.getMessage(), ex);
				}
			}
		}
	}
}
