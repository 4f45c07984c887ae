/*
 * Stores the signed-in user's own talent configurations locally, stamping every written row with
 * the current user id from UserAccountManager so that loadByAccount and deleteByAccount only touch
 * that account's rows. saveAll writes a batch through one compiled INSERT OR REPLACE in a single
 * transaction on the helper's writable database, then notifies the content URI; insert, the
 * deletes and the loads go through the ContentResolver. Loads project COLUMNS and convert rows
 * with fromCursor, which depends on the INDEX_ constants matching that array's order. The user id
 * is read at each call, so after an account switch the next call works on the new account's rows.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;

import app.data.XoneDBOpenHelper;
import app.data.SimulatorMyTalentColumns;

import java.util.ArrayList;

import protocol.meta.SimulatorTalentVO;

public class SimulatorTalentDao {

    // 不可修改
    public static String[] COLUMNS = { "_id", "id", "hero_id", "map_id", "talent", "update_time" };

    /**
     * Shared by every method; it is assigned in the static block.
     */
    private static Context appContext;
    //列表对应
    public static final int INDEX_BASE_ID = 0;
    public static final int INDEX_ID = 1;
    public static final int INDEX_HERO_ID = 2;
    public static final int INDEX_MAP_ID = 3;
    public static final int INDEX_TALENT = 4;
    public static final int INDEX_UPDATE_TIME = 5;
    public static final int INDEX_ACCOUNT = 6;
    
    static {
        // Requires a BaseApplication instance to exist when this class is first used.
        appContext = BaseApplication.getInstance().getApplicationContext();
    }

    /**
     * 将cursor中的信息转化为SimulatorTalentVO
     */
    public static SimulatorTalentVO fromCursor(Cursor cursor) {
        // Reads only the row the cursor currently points at and does not move it, so the caller
        // must position the cursor on a valid row first; a null cursor gives null.
        if (cursor == null)
            return null;
        SimulatorTalentVO result = new SimulatorTalentVO();
        // baseId is the database row id from _id, which is separate from the record's own id at
        // position 1.
        result.setBaseId(cursor.getLong(INDEX_BASE_ID));
        result.setId(cursor.getLong(INDEX_ID));
        result.setHeroId(cursor.getLong(INDEX_HERO_ID));
        result.setMapId(cursor.getLong(INDEX_MAP_ID));
        result.setTalent(cursor.getString(INDEX_TALENT));
        result.setUpdateTime(cursor.getLong(INDEX_UPDATE_TIME));
        return result;
    }

    /**
     * 删除本地保存的我的天赋信息
     */
    public static void deleteByAccount() {
        String whereClause = "account = ? ";
        // The user id is read at call time; rows stored under any other account value stay in
        // place.
        String[] whereArgs = { UserAccountManager.getInstance().getCurrentUserId() };
        appContext.getContentResolver().delete(SimulatorMyTalentColumns.contentUri, whereClause,
                whereArgs);
    }

    /**
     * 按id删除本地保存的我的天赋信息
     */
    public static void deleteById(long baseId) {
        // This matches the id column, not _id, while loadById matches _id, so the same number can
        // pick different rows in the two methods.
        String whereClause = COLUMNS[INDEX_ID] + " = ? ";
        String[] whereArgs = { String.valueOf(baseId) };
        appContext.getContentResolver().delete(SimulatorMyTalentColumns.contentUri, whereClause,
                whereArgs);
    }

    public static void bindNullableString(SQLiteStatement statement, int i, String str) {
        if (str == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, str);
        }
    }

    public static void saveAll(ArrayList<SimulatorTalentVO> data) {
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        if (data == null || data.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT OR REPLACE INTO ");
        sb.append("simulatormytalent");
        sb.append("(");
        sb.append(COLUMNS[INDEX_ID]).append(",");
        sb.append(COLUMNS[INDEX_HERO_ID]).append(",");
        sb.append(COLUMNS[INDEX_MAP_ID]).append(",");
        sb.append(COLUMNS[INDEX_TALENT]).append(",");
        sb.append(COLUMNS[INDEX_UPDATE_TIME]).append(",");
        // The account column is not part of COLUMNS, so its name is written out here and in insert
        // and the account queries.
        sb.append("account");
        sb.append(")");
        sb.append(" VALUES(");
        // Positions 1 to 6 are bound in this order in the loop below.
        sb.append("?,?,?,?,?,?");// id, hero_id, map_id, talent, update_time ,account
        sb.append(");");
        String sql = sb.toString();
        try {
            int size = data.size();
            db = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
            db.beginTransaction();
            statement = db.compileStatement(sql);
            for (int i = 0; i < size; i++) {
                SimulatorTalentVO item = data.get(i);
                statement.bindLong(1, item.getId());
                statement.bindLong(2, item.getHeroId());
                statement.bindLong(3, item.getMapId());
                bindNullableString(statement, 4, item.getTalent());
                statement.bindLong(5, item.getUpdateTime());
                // The current user id is read again for each item and bound as NULL when it is
                // null.
                bindNullableString(statement, 6, UserAccountManager.getInstance()
                        .getCurrentUserId());

                statement.execute();
            }
            // A failure on any item skips this line, so endTransaction in the finally block rolls
            // back every row and no notification is sent.
            db.setTransactionSuccessful();
            appContext.getContentResolver().notifyChange(SimulatorMyTalentColumns.contentUri, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    public static void insert(SimulatorTalentVO item) {
        if (item != null) {
            ContentValues values = new ContentValues();
            values.put(COLUMNS[INDEX_ID], item.getId());
            values.put(COLUMNS[INDEX_HERO_ID], item.getHeroId());
            values.put(COLUMNS[INDEX_MAP_ID], item.getMapId());
            values.put(COLUMNS[INDEX_TALENT], item.getTalent());
            values.put(COLUMNS[INDEX_UPDATE_TIME], item.getUpdateTime());
            // The row is tagged with the account that is signed in at the moment of the call.
            values.put("account", UserAccountManager.getInstance().getCurrentUserId());
            appContext.getContentResolver().insert(SimulatorMyTalentColumns.contentUri, values);
        }
    }

    /**
     * 根据用户id从数据库取出本地保存的所有天赋数据
     */
    public static ArrayList<SimulatorTalentVO> loadByAccount() {
        // The result stays null only when the provider returns a null cursor; with no matching
        // rows an empty list is returned.
        ArrayList<SimulatorTalentVO> data = null;
        String selection = "account = ? ";
        String[] selectionArgs = { UserAccountManager.getInstance().getCurrentUserId() };
        Cursor cursor = appContext.getContentResolver().query(SimulatorMyTalentColumns.contentUri,
                COLUMNS, selection, selectionArgs, null);
        if (cursor != null) {
            data = new ArrayList<SimulatorTalentVO>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return data;
    }

    /**
     * 根据数据库_id返回该天赋信息
     */
    public static SimulatorTalentVO loadById(long baseId) {
        SimulatorTalentVO result = null;
        // Matches the database row id at position 0, not the record id.
        String selection = COLUMNS[INDEX_BASE_ID] + " = ? ";
        String[] selectionArgs = { String.valueOf(baseId) };
        Cursor cursor = appContext.getContentResolver().query(SimulatorMyTalentColumns.contentUri,
                COLUMNS, selection, selectionArgs, null);
        if (cursor != null) {
            // Only the first matching row is converted; with no match moveToFirst fails and null
            // is returned.
            if (cursor.moveToFirst()) {
                result = fromCursor(cursor);
            }
            cursor.close();
        }
        return result;
    }

}
