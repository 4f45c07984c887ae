/*
 * Stores hero records in the provider at SimulatorHeroColumns.contentUri and maps them to
 * SimulatorHero objects. Reads ask for either the three brief columns or all thirty, and readHero
 * fills either just the id and name or every field to match. Single inserts go through the content
 * resolver. insertHeroes instead compiles one INSERT OR REPLACE statement and runs it for each
 * hero inside a single database transaction, then notifies observers of the provider URI itself,
 * because the provider is bypassed. The COLUMN_n numbers serve both as cursor indexes into
 * FULL_COLUMNS and as bind positions of that statement, so the two orders must stay aligned.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;

import app.data.SimulatorHeroColumns;
import app.data.XoneDBOpenHelper;

import java.util.ArrayList;

import protocol.meta.SimulatorHero;

public class HeroDao {
	/**
	 * Cursor index n of a full query is FULL_COLUMNS[n], which readHero reaches through COLUMN_n.
	 * Index 0 is _id and is never read.
	 */
	public static String [] FULL_COLUMNS = {
		"_id", "hid", "name", "type", "desc", "hp", "hpg", "hpr", "hprg", "ep", "epg", "epr", "eprg", "ar", "sp", "ad", "adg", "_as", "asg",
		"sid", "lv1", "lv4", "lv7", "lv10", "lv13", "lv16", "lv20", "cid", "belongs_to", "title"
	};   // Column Index: 0 ~ 29
	/**
	 * Indexes 1 and 2 match FULL_COLUMNS, which is why readHero(false, ...) can use COLUMN_1 and
	 * COLUMN_2 on a brief cursor too.
	 */
	public static String[] BRIEF_COLUMNS = {
		"_id", "hid", "name"
	};	// Column Index: 0 ~ 2
	/**
	 * SQLite bind positions start at 1, so COLUMN_n is also the nth placeholder of the insert
	 * built in insertHeroes. Example: COLUMN_17 reads _as from a full cursor and binds the 17th
	 * listed insert column, which is also _as.
	 */
	public static final int COLUMN_1 = 1;
	public static final int COLUMN_2 = 2;
	public static final int COLUMN_3 = 3;
	public static final int COLUMN_4 = 4;
	public static final int COLUMN_5 = 5;
	public static final int COLUMN_6 = 6;
	public static final int COLUMN_7 = 7;
	public static final int COLUMN_8 = 8;
	public static final int COLUMN_9 = 9;
	public static final int COLUMN_10 = 10;
	public static final int COLUMN_11 = 11;
	public static final int COLUMN_12 = 12;
	public static final int COLUMN_13 = 13;
	public static final int COLUMN_14 = 14;
	public static final int COLUMN_15 = 15;
	public static final int COLUMN_16 = 16;
	public static final int COLUMN_17 = 17;
	public static final int COLUMN_18 = 18;
	public static final int COLUMN_19 = 19;
	public static final int COLUMN_20 = 20;
	public static final int COLUMN_21 = 21;
	public static final int COLUMN_22 = 22;
	public static final int COLUMN_23 = 23;
	public static final int COLUMN_24 = 24;
	public static final int COLUMN_25 = 25;
	public static final int COLUMN_26 = 26;
	public static final int COLUMN_27 = 27;
	public static final int COLUMN_28 = 28;
	public static final int COLUMN_29 = 29;

	
	private static Context context = BaseApplication.getInstance().getApplicationContext();
	
	/**
	 * query heroes
	 * 
	 * @param type hero type
	 * @return Array list which has properties: hero id and hero name
	 */
	public static ArrayList<SimulatorHero> queryHeroesByType(String type){
		String where = "type = ? ";
		String[] selectionArgs = {type};
		ArrayList<SimulatorHero> results = new ArrayList<SimulatorHero>();		
		// type is passed as a selection argument rather than spliced into the where text, so it
		// needs no quoting here.
		Cursor cursor = context.getContentResolver().query(SimulatorHeroColumns.contentUri, BRIEF_COLUMNS, where, selectionArgs, null);
		if (cursor != null) {
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				SimulatorHero hero = HeroDao.readHero(false, cursor);
				if (hero != null) {
					results.add(hero);
				}
			}
			cursor.close();
		}
		return results;
	}
    
	/**
	 * query hero by Id
	 */
	public static SimulatorHero queryHeroById(long id) {
		String where = "hid = ? ";
		// The id is compared against hid, not the row _id. Only the first matching row is read,
		// and null comes back when none matches.
		String[] selectionArgs = {String.valueOf(id)};	
		SimulatorHero hero = null;
		Cursor cursor = context.getContentResolver().query(SimulatorHeroColumns.contentUri, FULL_COLUMNS, where, selectionArgs, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				hero = HeroDao.readHero(true, cursor);
			}
			cursor.close();
		}
		return hero;
	}
	
	/**
	 * query all heroes, with hero id and hero name only
	 */
	public static ArrayList<SimulatorHero> queryAllHeroes() {	
		ArrayList<SimulatorHero> results = new ArrayList<SimulatorHero>();	
		// A null selection returns every row, with only _id, hid and name projected.
		Cursor cursor = context.getContentResolver().query(SimulatorHeroColumns.contentUri, BRIEF_COLUMNS, null, null, null);
		if (cursor != null) {
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				SimulatorHero hero = HeroDao.readHero(false, cursor);
				if (hero != null) {
					results.add(hero);
				}
			}
			cursor.close();
		}
		return results;	
	} 
	
	/**
	 * Reads the row the cursor is currently on, so callers must move the cursor first. With isFull
	 * false only the id and name are set, so a BRIEF_COLUMNS cursor is enough. With isFull true
	 * the cursor must carry the FULL_COLUMNS projection, or indexes past 2 are out of range.
	 * Returns null only for a null cursor.
	 */
	public static SimulatorHero readHero(boolean isFull, Cursor cursor){
		if (cursor == null){
			return null;
		}
		SimulatorHero hero = new SimulatorHero();	
		hero.setId(cursor.getLong(COLUMN_1));
		hero.setName(cursor.getString(COLUMN_2));
			
		if(isFull){
			hero.setType(cursor.getString(COLUMN_3));
			hero.setDes(cursor.getString(COLUMN_4));
			hero.setHP(cursor.getInt(COLUMN_5));
			hero.setHPG(cursor.getInt(COLUMN_6));
			hero.setHPR(cursor.getDouble(COLUMN_7));
			hero.setHPRG(cursor.getDouble(COLUMN_8));
			hero.setEP(cursor.getInt(COLUMN_9));
			hero.setEPG(cursor.getInt(COLUMN_10));
			hero.setEPR(cursor.getInt(COLUMN_11));
			hero.setEPRG(cursor.getDouble(COLUMN_12));
			hero.setAR(cursor.getDouble(COLUMN_13));
			hero.setSP(cursor.getDouble(COLUMN_14));
			hero.setAD(cursor.getInt(COLUMN_15));
			hero.setADG(cursor.getDouble(COLUMN_16));
			hero.setAS(cursor.getDouble(COLUMN_17));
			hero.setASG(cursor.getDouble(COLUMN_18));
			hero.setSID(cursor.getString(COLUMN_19));
			hero.setTIDLevel1(cursor.getString(COLUMN_20));
			hero.setTIDLevel4(cursor.getString(COLUMN_21));
			hero.setTIDLevel7(cursor.getString(COLUMN_22));
			hero.setTIDLevel10(cursor.getString(COLUMN_23));
			hero.setTIDLevel13(cursor.getString(COLUMN_24));
			hero.setTIDLevel16(cursor.getString(COLUMN_25));
			hero.setTIDLevel20(cursor.getString(COLUMN_26));
			hero.setCID(cursor.getString(COLUMN_27));
			hero.setBelongsTo(cursor.getString(COLUMN_28));
			hero.setTitle(cursor.getString(COLUMN_29));
		}			
		
		return hero;
	}
		
	/**
	 * A null hero does nothing. Keys are the FULL_COLUMNS names except _id, which is not set here.
	 */
	public static void insertHero(SimulatorHero hero) {
		if (hero != null) {
			ContentValues cv = new ContentValues();
			cv.put("hid", hero.getId());
			cv.put("name", hero.getName());
			cv.put("type", hero.getType());
			cv.put("desc", hero.getDes());
			cv.put("hp", hero.getHP());
			cv.put("hpg", hero.getHPG());
			cv.put("hpr", hero.getHPR());
			cv.put("hprg", hero.getHPRG());
			cv.put("ep", hero.getEP());
			cv.put("epg", hero.getEPG());
			cv.put("epr", hero.getEPR());
			cv.put("eprg", hero.getEPRG());
			cv.put("ar", hero.getAR());
			cv.put("sp", hero.getSP());
			cv.put("ad", hero.getAD());
			cv.put("adg", hero.getADG());
			cv.put("_as", hero.getAS());
			cv.put("asg", hero.getASG());
			cv.put("sid", hero.getSID());
			cv.put("lv1", hero.getTIDLevel1());
			cv.put("lv4", hero.getTIDLevel4());
			cv.put("lv7", hero.getTIDLevel7());
			cv.put("lv10", hero.getTIDLevel10());
			cv.put("lv13", hero.getTIDLevel13());
			cv.put("lv16", hero.getTIDLevel16());
			cv.put("lv20", hero.getTIDLevel20());
			cv.put("cid", hero.getCID());
			cv.put("belongs_to", hero.getBelongsTo());
			cv.put("title", hero.getTitle());
			context.getContentResolver().insert(SimulatorHeroColumns.contentUri, cv);
		}
	}
	
	/**
	 * A null or empty list returns before any database work, and the finally block then finds both
	 * handles null and does nothing.
	 */
	public static void insertHeroes(ArrayList<SimulatorHero> heroes){	
		SQLiteStatement statement = null;
		SQLiteDatabase db = null;
		try {
			if (heroes == null || heroes.size() == 0){
				return;
			}
			int count = heroes.size();
			StringBuilder insertBuilder = new StringBuilder();	
			insertBuilder.append(" INSERT OR REPLACE INTO ").
					append("simulatorhero").
					append("(").append("hid").
					append(",").append("name").
					append(",").append("type").
					append(",").append("desc").
					append(",").append("hp").
					append(",").append("hpg").
					append(",").append("hpr").
					append(",").append("hprg").
					append(",").append("ep").
					append(",").append("epg").
					append(",").append("epr").
					append(",").append("eprg").
					append(",").append("ar").
					append(",").append("sp").
					append(",").append("ad").
					append(",").append("adg").
					append(",").append("_as").
					append(",").append("asg").
					append(",").append("sid").
					append(",").append("lv1").
					append(",").append("lv4").
					append(",").append("lv7").
					append(",").append("lv10").
					append(",").append("lv13").
					append(",").append("lv16").
					append(",").append("lv20").
					append(",").append("cid").
					append(",").append("belongs_to").
					append(",").append("title").
					append(")").
					append(" VALUES(").append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?")
						   .append(");");
			
			XoneDBOpenHelper dbHelper = XoneDBOpenHelper.getInstance(context);
			db = dbHelper.getWritableDatabase();
			// All rows share one transaction. If any hero fails, setTransactionSuccessful is never
			// reached and endTransaction in the finally block rolls back every row of this call.
			db.beginTransaction();
			// The statement is compiled once and reused, with bindHero overwriting its
			// placeholders before each execute.
			statement = db.compileStatement(insertBuilder.toString());
			for(int i =0; i < count; i++){
				bindHero(statement, heroes.get(i));
				statement.execute();
			}
			db.setTransactionSuccessful();
			context.getContentResolver().notifyChange(SimulatorHeroColumns.contentUri, null);
		} catch (Exception e) {
			// Errors are only printed, so the caller gets no signal that the rows were not stored.
			e.printStackTrace();
		}finally{
			// The statement is closed before the transaction ends, and endTransaction runs only if
			// the database was opened.
			if (statement != null) {
				statement.close();
			}
			if (db != null) {
				db.endTransaction();
			}
		}	
	}  
	
	/**
	 * Does nothing for a null statement or hero. Strings go through bindNullableString and numbers
	 * through bindLong or bindDouble, at the same positions readHero reads them from.
	 */
	public static void bindHero(SQLiteStatement statement, SimulatorHero hero){
		if(statement != null && hero != null) {
			statement.bindLong(COLUMN_1, hero.getId());
			bindNullableString(statement, COLUMN_2, hero.getName());
			bindNullableString(statement, COLUMN_3, hero.getType());
			bindNullableString(statement, COLUMN_4, hero.getDes());
			statement.bindLong(COLUMN_5, hero.getHP());
			statement.bindLong(COLUMN_6, hero.getHPG());
			statement.bindDouble(COLUMN_7, hero.getHPR());
			statement.bindDouble(COLUMN_8, hero.getHPRG());
			statement.bindLong(COLUMN_9, hero.getEP());
			statement.bindLong(COLUMN_10, hero.getEPG());
			statement.bindLong(COLUMN_11, hero.getEPR());
			statement.bindDouble(COLUMN_12, hero.getEPRG());
			statement.bindDouble(COLUMN_13, hero.getAR());
			statement.bindDouble(COLUMN_14, hero.getSP());
			statement.bindLong(COLUMN_15, hero.getAD());
			statement.bindDouble(COLUMN_16, hero.getADG());
			statement.bindDouble(COLUMN_17, hero.getAS());
			statement.bindDouble(COLUMN_18, hero.getASG());
			bindNullableString(statement, COLUMN_19, hero.getSID());
			bindNullableString(statement, COLUMN_20, hero.getTIDLevel1());
			bindNullableString(statement, COLUMN_21, hero.getTIDLevel4());
			bindNullableString(statement, COLUMN_22, hero.getTIDLevel7());
			bindNullableString(statement, COLUMN_23, hero.getTIDLevel10());
			bindNullableString(statement, COLUMN_24, hero.getTIDLevel13());
			bindNullableString(statement, COLUMN_25, hero.getTIDLevel16());
			bindNullableString(statement, COLUMN_26, hero.getTIDLevel20());
			bindNullableString(statement, COLUMN_27, hero.getCID());
			bindNullableString(statement, COLUMN_28, hero.getBelongsTo());
			bindNullableString(statement, COLUMN_29, hero.getTitle());
		}
	}

	
	/**
	 * A null selection removes every hero row through the provider.
	 */
	public static void deleteAllHeroes(){	
		context.getContentResolver().delete(SimulatorHeroColumns.contentUri, null, null);
	}
	
	/**
	 * SQLiteStatement.bindString rejects null, so a null string is bound as SQL NULL instead.
	 */
	public static void bindNullableString(SQLiteStatement stmt,
			int index, String str){
		if (str == null) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, str);
		}
	}
	
	
}
