/*
 * Caches skill-talent entries, each with an id, a name and a description, in a local table where
 * every row also has a flag of 1 or 2 that splits the entries into two groups. The public FlagOne
 * and FlagTwo methods only fix that flag before calling private loaders and deleters. saveAll
 * writes a batch through one compiled INSERT OR REPLACE in a single transaction on the helper's
 * writable database and then notifies the content URI; the other methods use the ContentResolver.
 * Because flag is not in COLUMNS, fromCursor receives it from the query that was made instead of
 * reading it from the row.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;

import app.data.XoneDBOpenHelper;
import app.data.SkillTalentContract;

import java.util.ArrayList;

import protocol.meta.SimulatorSkillTalent;

public class SkillTalentDao {

    // 不可修改
    public static String[] COLUMNS = { "_id", "id", "name", "desc" };

    private static Context appContext;

    //列表对应
    public static final int INDEX_ID = 1;
    /**
     * INDEX_ values are positions in COLUMNS; _id at 0 has no constant, and flag is not projected
     * at all.
     */
    public static final int INDEX_NAME = 2;
    public static final int INDEX_DESC = 3;

    
    
    static {
        // Requires a BaseApplication instance to exist when this class is first used.
        appContext = BaseApplication.getInstance().getApplicationContext();
    }


    public static ArrayList<SimulatorSkillTalent> loadFlagOneByIds(String ids) {
       // ids is a comma-separated list of talent ids, searched within flag 1.
       return loadByFlagAndIds(1,ids);
    }
    
    public static ArrayList<SimulatorSkillTalent> loadFlagTwoByIds(String ids) {
        return loadByFlagAndIds(2,ids);
    }
    
    private static ArrayList<SimulatorSkillTalent> loadByFlagAndIds(int flag, String ids){
        ArrayList<SimulatorSkillTalent> data = null;
        String[] temp = null;
        // A null ids string gives null rather than an empty list.
        if(ids == null){
            return data;
        }
        // Pieces are not trimmed, and Java drops trailing empty pieces: "12,15," gives "12" and
        // "15", while "" gives one empty piece and so one query.
        temp = ids.split(",");
        data = new ArrayList<SimulatorSkillTalent>();
        String selection;
        // One query per piece, so results come back in the order the ids were listed, and an id
        // listed twice adds its rows twice.
        for(int i = 0;i < temp.length;i++){
        selection = "flag = ? AND " + COLUMNS[INDEX_ID] + " = ?";
        String[] selectionArgs = { String.valueOf(flag),temp[i] };
        Cursor cursor = appContext.getContentResolver().query(
                SkillTalentContract.CONTENT_URI, COLUMNS, selection,
                selectionArgs, null);
        if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Every row read here is stamped with the flag that was queried.
                    data.add(fromCursor(flag,cursor));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        return data;
    }
    
    /**
     * 将cursor中的信息转化为SimulatorSkillTalent
     */
    public static SimulatorSkillTalent fromCursor(int flag ,Cursor cursor) {
        if (cursor == null)
            return null;
        SimulatorSkillTalent result = new SimulatorSkillTalent();
        result.setId(cursor.getLong(INDEX_ID));
        result.setName(cursor.getString(INDEX_NAME));
        result.setDes(cursor.getString(INDEX_DESC));
        // The flag is taken from the argument, because the projection does not include the flag
        // column.
        result.setFlag(flag);
        return result;
    }

    /**
     * 删除本地保存的flag为1的技能天赋信息
     */
    public static void deleteFlagOne(){
        deleteByFlag(1);
    }
    
    public static void deleteFlagTwo() {
        deleteByFlag(2);
    }
    
    private static void deleteByFlag(int flag) {
        String whereClause = "flag = ? ";
        // Only rows with this flag are removed; rows of the other group stay.
        String[] whereArgs = {String.valueOf(flag)};
        appContext.getContentResolver().delete(
                SkillTalentContract.CONTENT_URI,
                whereClause, whereArgs);
    }
    /**
     * Null strings are bound as SQL NULL, because bindString does not accept null.
     */
    public static void bindNullableString(SQLiteStatement statement, int i, String str) {
        if (str == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, str);
        }
    }

    public static void saveAll(ArrayList<SimulatorSkillTalent> data) {
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        // A null or empty list returns before the database is opened, so nothing is written or
        // notified.
        if (data == null || data.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT OR REPLACE INTO ");
        sb.append("simulatorskilltalent");
        sb.append("(");
        sb.append(COLUMNS[INDEX_ID]).append(",");
        sb.append(COLUMNS[INDEX_NAME]).append(",");
        sb.append(COLUMNS[INDEX_DESC]).append(",");
        // The flag column is not in COLUMNS, so its name is written out here and in insert.
        sb.append("flag");
        sb.append(")");
        sb.append(" VALUES(");
        sb.append("?,?,?,?");
        sb.append(");");
        String sql = sb.toString();
        try {
            int size = data.size();
            db = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
            db.beginTransaction();
            statement = db.compileStatement(sql);
            for (int i = 0; i < size; i++) {
                SimulatorSkillTalent item = data.get(i);
                statement.bindLong(1, item.getId());
                bindNullableString(statement, 2, item.getName());
                bindNullableString(statement, 3, item.getDes());
                // The item's own flag is stored, but this class's loaders only ever query flag 1
                // or flag 2.
                statement.bindLong(4, item.getFlag());
                statement.execute();
            }
            // An exception on any item skips this line, so endTransaction rolls back the whole
            // batch and no notification is sent.
            db.setTransactionSuccessful();
            appContext.getContentResolver().notifyChange(SkillTalentContract.CONTENT_URI,null);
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

    public static void insert(SimulatorSkillTalent item) {
        if (item != null) {
            ContentValues values = new ContentValues();
            values.put(COLUMNS[INDEX_ID], item.getId());
            values.put(COLUMNS[INDEX_NAME], item.getName());
            values.put(COLUMNS[INDEX_DESC], item.getDes());
            values.put("flag", item.getFlag());
            appContext.getContentResolver().insert(SkillTalentContract.CONTENT_URI,values);
        }
    }

    public static ArrayList<SimulatorSkillTalent> loadFlagOne() {
        return loadByFlag(1);
    }
    //flag01 = 1
    //flag02 = 2
    private static ArrayList<SimulatorSkillTalent> loadByFlag(int flag) {
        // The result is null only when the provider returns a null cursor; with no rows for the
        // flag an empty list is returned.
        ArrayList<SimulatorSkillTalent> data = null;
        String selection = "flag = ?";
        String[] selectionArgs = { String.valueOf(flag) };
        Cursor cursor = appContext.getContentResolver().query(SkillTalentContract.CONTENT_URI,
                COLUMNS, selection, selectionArgs, null);
        if (cursor != null) {
            data = new ArrayList<SimulatorSkillTalent>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(fromCursor(flag,cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return data;
    }

    public static ArrayList<SimulatorSkillTalent> loadFlagTwo() {
        return loadByFlag(2);
    }

}
