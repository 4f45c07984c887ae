/*
 * Stores and reads recommended talent sets in a local table, one row per set holding a tid, a
 * title, a hero id, a map id and one talent id for each of seven level tiers. saveAll compiles a
 * single INSERT OR REPLACE statement and runs it once per item inside one transaction opened
 * directly on the helper's writable database, then notifies observers of the content URI; insert
 * and deleteAll go through the ContentResolver instead. loadByHeroAndMap queries with the COLUMNS
 * projection and reads each cursor column by its INDEX_ constant, so the array order and the
 * constants must stay aligned. One application context, captured in a static initializer, is
 * shared by every method.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;

import app.data.XoneDBOpenHelper;
import app.data.SimulatorRecomTalentColumns;

import java.util.ArrayList;

import protocol.meta.SimulatorRecomTalent;

/**
 * 推荐天赋本地存储和读取
 * 索引：
 * 0: _ID
 * 1: tid（推荐天赋ID）
 * 2: title（推荐天赋名称）
 * 3: hero_id
 * 4: map_id
 * 5: lv1_tid（天赋ID）
 * 6: lv4_tid
 * 7: lv7_tid
 * 8: lv10_tid
 * 9: lv13_tid
 * 10: lv16_tid
 * 11: lv20_tid
 * 
 */
public class RecomTalentDao {
    
  //列表对应
    public static final int INDEX_TID = 1;
    /**
     * Each INDEX_ value is the position of its column in COLUMNS, and therefore in cursors that
     * project COLUMNS; _id sits at position 0 and has no constant.
     */
    public static final int INDEX_TITLE = 2;
    public static final int INDEX_HERO_ID = 3;
    public static final int INDEX_MAP_ID = 4;
    public static final int INDEX_LV1_TID = 5;
    public static final int INDEX_LV4_TID = 6;
    public static final int INDEX_LV7_TID = 7;
    public static final int INDEX_LV10_TID = 8;
    public static final int INDEX_LV13_TID = 9;
    public static final int INDEX_LV16_TID = 10;
    public static final int INDEX_LV20_TID = 11;

    //不可修改
    public static String[] COLUMNS = {"_id", "tid", "title", "hero_id", "map_id", "lv1_tid",
            "lv4_tid", "lv7_tid", "lv10_tid", "lv13_tid", "lv16_tid", "lv20_tid"};
    
    /**
     * Set once when the class is initialized and used by every method for the ContentResolver and
     * the database helper.
     */
    private static Context appContext;
    
    static {
        // Runs on first use of any static member of this class, so BaseApplication must already
        // have an instance by then, otherwise initialization fails with an exception.
        appContext = BaseApplication.getInstance().getApplicationContext();
    }
    
    public static void deleteAll(){
        // A null selection and null arguments ask the provider to delete every row behind the URI.
        appContext.getContentResolver().delete(SimulatorRecomTalentColumns.contentUri,null,null);
    }

    /**
     * SQLiteStatement.bindString rejects null, so a null string is bound as SQL NULL instead.
     */
    public static void bindNullableString(SQLiteStatement statement, int i, String str) {
        if (str == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, str);
        }
    }
    
    public static void saveAll(ArrayList<SimulatorRecomTalent> data) {
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        // A null or empty list returns before the database is opened, so no transaction starts and
        // no change notification is sent.
        if(data == null || data.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT OR REPLACE INTO ");
        sb.append("simulatorrecomtalent");
        sb.append("(");
        // _id is left out of the column list, so SQLite assigns it; if a row breaks a uniqueness
        // constraint of the table, REPLACE deletes the old row before inserting the new one.
        sb.append(COLUMNS[INDEX_TID]).append(",");
        sb.append(COLUMNS[INDEX_TITLE]).append(",");
        sb.append(COLUMNS[INDEX_HERO_ID]).append(",");
        sb.append(COLUMNS[INDEX_MAP_ID]).append(",");
        sb.append(COLUMNS[INDEX_LV1_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV4_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV7_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV10_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV13_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV16_TID]).append(",");
        sb.append(COLUMNS[INDEX_LV20_TID]);
        sb.append(")");
        sb.append(" VALUES(");
        // Eleven placeholders, one per listed column and bound by 1-based position in the loop;
        // adding a column means changing the column list, this count and the bind calls together.
        sb.append("?,?,?,?,?,?,?,?,?,?,?");
        sb.append(");");
        String sql = sb.toString();
        try {
            int size = data.size();
            // Writes go straight to the database, bypassing the provider, which is why
            // notifyChange is called by hand below.
            db = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
            db.beginTransaction();
            // Compiled once and rebound for each item; all eleven positions are bound on every
            // pass, so no value carries over from the previous row.
            statement = db.compileStatement(sql);
            for (int i = 0; i < size; i++) {
                SimulatorRecomTalent item = data.get(i);
                statement.bindLong(1, item.getTID());
                // The title is the only text column and may be null; the remaining values go
                // through bindLong.
                bindNullableString(statement,2,item.getTitle());
                statement.bindLong(3, item.getHeroId());
                statement.bindLong(4, item.getMapId());
                statement.bindLong(5, item.getLv1TId());
                statement.bindLong(6, item.getLv4TId());
                statement.bindLong(7, item.getLv7TId());
                statement.bindLong(8, item.getLv10TId());
                statement.bindLong(9, item.getLv13TId());
                statement.bindLong(10, item.getLv16TId());
                statement.bindLong(11, item.getLv20TId());
                statement.execute();
            }
            // This only marks success; the commit happens at endTransaction in the finally block.
            // If any execute throws, the catch skips this line, so endTransaction rolls back every
            // row of the batch and no notification is sent.
            db.setTransactionSuccessful();
            appContext.getContentResolver().notifyChange(SimulatorRecomTalentColumns.contentUri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // The statement is closed before the transaction ends, and endTransaction runs only
            // when getWritableDatabase succeeded.
            if(statement != null){
                statement.close();
            }
            if(db != null){
                db.endTransaction();
            }
        }
    }
    
    /**
     * A single-row write through the provider; a null item is ignored, and a null title is stored
     * as NULL.
     */
    public static void insert(SimulatorRecomTalent item) {
        if(item != null){
            ContentValues values = new ContentValues();
            values.put(COLUMNS[INDEX_TID],item.getTID());
            values.put(COLUMNS[INDEX_TITLE],item.getTitle());
            values.put(COLUMNS[INDEX_HERO_ID],item.getHeroId());
            values.put(COLUMNS[INDEX_MAP_ID],item.getMapId());
            values.put(COLUMNS[INDEX_LV1_TID],item.getLv1TId());
            values.put(COLUMNS[INDEX_LV4_TID],item.getLv4TId());
            values.put(COLUMNS[INDEX_LV7_TID],item.getLv7TId());
            values.put(COLUMNS[INDEX_LV10_TID],item.getLv10TId());
            values.put(COLUMNS[INDEX_LV13_TID],item.getLv13TId());
            values.put(COLUMNS[INDEX_LV16_TID],item.getLv16TId());
            values.put(COLUMNS[INDEX_LV20_TID],item.getLv20TId());
            appContext.getContentResolver().insert(SimulatorRecomTalentColumns.contentUri, values);
        }
    }
    /**
     * 根据heroId和mapId从本地读取对应的推荐天赋信息
     */
    public static ArrayList<SimulatorRecomTalent> loadByHeroAndMap(long heroId,long mapId) {
        // Placeholders carry the two ids, which are passed as their decimal strings; for example
        // heroId 7 and mapId 3 give the arguments "7" and "3".
        String selection = COLUMNS[INDEX_HERO_ID] +" = ? AND " + COLUMNS[INDEX_MAP_ID]
                + " = ?";
        String[] selectionArgs = {String.valueOf(heroId),String.valueOf(mapId)};
        ArrayList<SimulatorRecomTalent> data = new ArrayList<SimulatorRecomTalent>();
        Cursor cursor = appContext.getContentResolver().query(SimulatorRecomTalentColumns.contentUri,
                COLUMNS, selection, selectionArgs, null);
        if (cursor != null) {
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop is skipped; a null cursor also returns the empty list, never null.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SimulatorRecomTalent item = new SimulatorRecomTalent();
                    item.setTID(cursor.getLong(INDEX_TID));
                    item.setTitle(cursor.getString(INDEX_TITLE));
                    item.setHeroId(cursor.getLong(INDEX_HERO_ID));
                    item.setMapId(cursor.getLong(INDEX_MAP_ID));
                    item.setLv1TId(cursor.getLong(INDEX_LV1_TID));
                    item.setLv4TId(cursor.getLong(INDEX_LV4_TID));
                    item.setLv7TId(cursor.getLong(INDEX_LV7_TID));
                    item.setLv10TId(cursor.getLong(INDEX_LV10_TID));
                    item.setLv13TId(cursor.getLong(INDEX_LV13_TID));
                    item.setLv16TId(cursor.getLong(INDEX_LV16_TID));
                    item.setLv20TId(cursor.getLong(INDEX_LV20_TID));
                    data.add(item);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        return data;
    }
}
