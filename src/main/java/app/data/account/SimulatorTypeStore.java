/*
 * Stores simulator type strings: single inserts, clearing and reads go through the content
 * resolver at TypeContract.CONTENT_URI, while the batch insert writes straight to the
 * simulatortype table and raises the change notification on that URI itself.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;
import app.data.TypeContract;
import app.data.XoneDBOpenHelper;

import java.util.ArrayList;

public class SimulatorTypeStore {

	public static String[] PROJECTION = new String[] {
		"_id", 
		"type",
	};

	public static final int SIMULATOR_TYPE_ID = 1;
	
	/**
	 * Read once at class load, so BaseApplication must already have an instance by then.
	 */
	private static Context appContext = BaseApplication.getInstance().getApplicationContext();

	public static void clearTypes() {
		appContext.getContentResolver().delete(TypeContract.CONTENT_URI, null, null);
	}

	public static void bindNullableString(SQLiteStatement statement, int positionIndex, String value) {
		if (value == null) statement.bindNull(positionIndex); 
		else statement.bindString(positionIndex, value);
	}
	
	public static void insertType(String type) {
		if (type != null) {
			ContentValues values = new ContentValues();
			values.put("type", type);
			appContext.getContentResolver().insert(TypeContract.CONTENT_URI, values);
		}
	}
	
	public static void insertTypes(ArrayList<String> types) {
		SQLiteDatabase database = null;
		SQLiteStatement stmt = null;
		
		// Null or empty input returns before the database is opened, so no notification is sent.
		if (types == null || types.size() == 0) return;

		StringBuilder builder = new StringBuilder(" INSERT OR REPLACE INTO ");
		builder.append("simulatortype");
		builder.append("(");
		builder.append("type");
		builder.append(")");
		builder.append(" VALUES(");
		builder.append("?");
		builder.append(");");
		
		try {
			int count = types.size();
			database = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
			// One transaction for all rows: if any execute throws, setTransactionSuccessful is
			// skipped, endTransaction in finally rolls every row back, and no notification is
			// sent.
			database.beginTransaction();
			stmt = database.compileStatement(builder.toString());
			for (int i = 0; i < count; i++) {
				// The compiled statement is reused for every row; a null element is bound as SQL
				// NULL rather than passed to bindString.
				bindNullableString(stmt, 1, types.get(i));
				stmt.execute();
			}
			database.setTransactionSuccessful();
			appContext.getContentResolver().notifyChange(TypeContract.CONTENT_URI, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stmt != null) stmt.close();
			if (database != null) {
				database.endTransaction();
			}
		}
	}

	public static ArrayList<String> queryTypes() {
		ArrayList<String> types = new ArrayList<String>();
		
		Cursor cursor = appContext.getContentResolver().query(TypeContract.CONTENT_URI, 
															  PROJECTION,
															  null,
															  null,
															  null);
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// Index 1 is the type column of PROJECTION; an empty cursor leaves moveToFirst
				// after the last row, so it yields an empty list, as a null cursor does.
				types.add(cursor.getString(1));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return types;
	}
}
