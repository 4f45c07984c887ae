/*
 * Keeps the map list, an id and a name per map, in a local table. saveAll writes a batch through
 * one compiled INSERT OR REPLACE inside a single transaction on the helper's writable database and
 * then notifies the content URI, insert adds one row through the ContentResolver, and loadAll
 * reads every row back. A shared application context is captured once at class initialization.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.BaseApplication;

import app.data.XoneDBOpenHelper;
import app.data.SimulatorMapColumns;

import java.util.ArrayList;

import protocol.meta.SimulatorMap;

/**
 * 地图信息本地储存和读取
 * 索引：
 * 0: _ID
 * 1: id
 * 2: name
 * 
 */
public class SimulatorMapDao {
    
    //不可修改
    public static String[] COLUMNS = {"_id", "id", "name"};
    
    private static Context appContext;
    
    static {
        // Runs at class initialization, so BaseApplication must already have an instance when this
        // class is first used.
        appContext = BaseApplication.getInstance().getApplicationContext();
    }
    
    public static void deleteAll(){
        // Null selection removes every map row the provider exposes.
        appContext.getContentResolver().delete(SimulatorMapColumns.contentUri,null,null);
    }

    /**
     * Binds SQL NULL for a null string, because bindString does not accept null.
     */
    public static void bindNullableString(SQLiteStatement statement, int i, String str) {
        if (str == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, str);
        }
    }
    
    public static void saveAll(ArrayList<SimulatorMap> data) {
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        // Nothing is opened or notified for a null or empty list.
        if(data == null || data.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT OR REPLACE INTO ");
        sb.append("simulatormap");
        sb.append("(");
        // Column names are written out here instead of taken from COLUMNS, so they must be kept
        // equal to COLUMNS[1] and COLUMNS[2].
        sb.append("id").append(",");
        sb.append("name");
        sb.append(")");
        sb.append(" VALUES(");
        // Position 1 is bound to the id and position 2 to the name in the loop.
        sb.append("?,?");//id,name
        sb.append(");");
        String sql = sb.toString();
        try {
            int size = data.size();
            db = XoneDBOpenHelper.getInstance(appContext).getWritableDatabase();
            db.beginTransaction();
            statement = db.compileStatement(sql);
            for (int i = 0; i < size; i++) {
                SimulatorMap item = data.get(i);
                statement.bindLong(1, item.getId());
                bindNullableString(statement,2,item.getName());
                statement.execute();
            }
            // If any row fails, the catch skips this line and endTransaction in the finally block
            // rolls back the whole batch; observers are notified only on success.
            db.setTransactionSuccessful();
            appContext.getContentResolver().notifyChange(SimulatorMapColumns.contentUri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(statement != null){
                statement.close();
            }
            if(db != null){
                db.endTransaction();
            }
        }
    }
    
    public static void insert(SimulatorMap item) {
        if(item != null){
            ContentValues cv = new ContentValues();
            cv.put("id", item.getId());
            // A null name is stored as NULL.
            cv.put("name",item.getName());
            appContext.getContentResolver().insert(SimulatorMapColumns.contentUri, cv);
        }
    }
    /**
     * 从数据库读取全部地图信息
     */
    public static ArrayList<SimulatorMap> loadAll() {
        ArrayList<SimulatorMap> data = new ArrayList<SimulatorMap>();
        Cursor cursor = appContext
                .getContentResolver()
                .query(SimulatorMapColumns.contentUri, COLUMNS, null, null, null);
        if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Positions 1 and 2 follow the COLUMNS projection order; _id at position 0 is
                    // not read. An empty cursor skips the loop and an empty list is returned.
                    data.add(new SimulatorMap(cursor.getLong(1), cursor.getString(2)));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        return data;
    }
    
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
}
