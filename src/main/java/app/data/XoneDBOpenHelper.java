/*
 * Defines the SQLite schema of the local database file xone.db at schema version 4 and plugs it
 * into Android's SQLiteOpenHelper lifecycle. Each create method builds an ordered list of column
 * name and type pairs that starts with an autoincrementing _id, then passes the list to the
 * inherited createTable together with an optional table constraint. On a fresh database, onCreate
 * runs every create method and produces the fourteen tables listed in XoneDBConfig.tableNames. On
 * an older database, onUpgrade creates only the tables missing at that database's stored version.
 * XoneDBProvider opens the single static instance that getInstance hands out.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.netease.db.provider.BaseDBOpenHelper;
import com.netease.log.NTLog;
import com.netease.util.KeyValuePair;

import java.util.LinkedList;
import java.util.List;

public class XoneDBOpenHelper extends BaseDBOpenHelper{

    public static final String tag = "XoneDBOpenHelper";
    
    /**
     * This value is read by the constructor, so changing it after getInstance has built the cached
     * helper does not move that helper to another file.
     */
    public static String dbName = "xone.db";
    /**
     * This schema version goes to SQLiteOpenHelper: a database stored with a lower nonzero version
     * goes through onUpgrade when opened, and a new one goes through onCreate.
     */
    private static final int version = 4;
           
    /**
     * Cached helper shared by every getInstance caller, including XoneDBProvider.
     */
    private static XoneDBOpenHelper instance = null;
    
    /**
     * A null cursor factory is passed, so queries use the platform's default cursors.
     */
    public XoneDBOpenHelper(Context context) {
        super(context, dbName, null, version);
    }
    
    /**
     * Builds the helper on the first call and returns the same object on every later call; the
     * context given to later calls is not used, so the first caller's context stays held in the
     * static field.
     */
    public static XoneDBOpenHelper getInstance(Context context){
        if(instance == null){
            instance = new XoneDBOpenHelper(context);
        }
        return instance;
    }

    /**
     * Creates the account table; user_account and user_id must be non-null, and the other columns,
     * including the four reserved ones, are optional.
     */
    private void createAccountTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        // Every table here starts with this key, and AUTOINCREMENT stops SQLite from reusing the
        // ids of deleted rows.
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(AccountColumns.userAccount, "TEXT NOT NULL"));
        columns.add(new KeyValuePair(AccountColumns.userPwd, "TEXT"));
        columns.add(new KeyValuePair(AccountColumns.userId, "TEXT NOT NULL"));
        columns.add(new KeyValuePair(AccountColumns.userNickname, "TEXT"));
        columns.add(new KeyValuePair(AccountColumns.userAvatar, "TEXT"));
        columns.add(new KeyValuePair(AccountColumns.userType, "INTEGER"));
        columns.add(new KeyValuePair(AccountColumns.lastLogin, "INTEGER"));
        columns.add(new KeyValuePair(AccountColumns.updateTime, "INTEGER"));
        columns.add(new KeyValuePair(AccountColumns.userAttr, "INTEGER"));
        columns.add(new KeyValuePair(AccountColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(AccountColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(AccountColumns.reserved3, "INTEGER"));
        columns.add(new KeyValuePair(AccountColumns.reserved4, "INTEGER"));
        // ON CONFLICT REPLACE makes a duplicate user_id delete the old row before inserting the
        // new one: inserting user_id 42 twice leaves one row that holds the second insert's values
        // under a new _id.
        createTable(db, AccountColumns.tableName, columns, "UNIQUE (user_id) ON CONFLICT REPLACE");
    }
    
    /**
     * Creates msgcenter, keyed by BaseColumns._ID, and then adds an index on msgid for lookups by
     * message id.
     */
    private void createMsgCenterTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair(MsgCenterColumns._ID, "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(MsgCenterColumns.account, "TEXT NOT NULL"));
        columns.add(new KeyValuePair(MsgCenterColumns.msgId, "TEXT NOT NULL"));
        columns.add(new KeyValuePair(MsgCenterColumns.push, "TEXT"));
        columns.add(new KeyValuePair(MsgCenterColumns.message, "TEXT"));
        columns.add(new KeyValuePair(MsgCenterColumns.type, "INTEGER"));
        columns.add(new KeyValuePair(MsgCenterColumns.read, "INTEGER"));
        columns.add(new KeyValuePair(MsgCenterColumns.updated, "INTEGER"));
        columns.add(new KeyValuePair(MsgCenterColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(MsgCenterColumns.reserved2, "INTEGER"));
        // No table constraint string is passed here, unlike for the account and discuss tables.
        createTable(db, MsgCenterColumns.tableName, columns, null);
        // A plain CREATE INDEX fails if msgIdIndex already exists, so this step must run only once
        // per database; that holds because only onCreate calls this method and onUpgrade never
        // does.
        String sql = "CREATE INDEX msgIdIndex ON msgcenter (msgid)";
        db.execSQL(sql);
    }
    
    /**
     * Creates appinfo, where every column besides _id may be null; time is INTEGER, while json,
     * infoid and infoid_ex are TEXT.
     */
    private void createAppInfoTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(AppInfoColumns.account, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.infoGroup, "INTEGER"));
        columns.add(new KeyValuePair(AppInfoColumns.sortType, "INTEGER"));
        columns.add(new KeyValuePair(AppInfoColumns.infoId, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.time, "INTEGER"));
        columns.add(new KeyValuePair(AppInfoColumns.json, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.infoIdEx, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.reserved3, "TEXT"));
        columns.add(new KeyValuePair(AppInfoColumns.reserved4, "INTEGER"));
        createTable(db, AppInfoColumns.tableName, columns, null);
    }
    
    /**
     * Creates the discussion table, where content is the only column with a uniqueness rule.
     */
    private void createDiscussTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(DiscussColumns.type, "INTEGER"));
        columns.add(new KeyValuePair(DiscussColumns.subtype, "INTEGER"));
        columns.add(new KeyValuePair(DiscussColumns.time, "INTEGER"));
        columns.add(new KeyValuePair(DiscussColumns.pinyin, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.content, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.json, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.account, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.reserved3, "TEXT"));
        columns.add(new KeyValuePair(DiscussColumns.reserved4, "INTEGER"));
        // A second insert with an equal content value replaces the first row: saving the same text
        // twice keeps one row, holding the later insert's type, time and json.
        createTable(db, DiscussColumns.tableName, columns, "UNIQUE (content) ON CONFLICT REPLACE");
    }
    
    /**
     * Creates draft from the column names that DraftColumns inherits from AppInfoColumns, under
     * DraftColumns.draftTableName, because the inherited tableName is appinfo.
     */
    private void createDraftTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(DraftColumns.account, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.infoGroup, "INTEGER"));
        columns.add(new KeyValuePair(DraftColumns.sortType, "INTEGER"));
        columns.add(new KeyValuePair(DraftColumns.infoId, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.time, "INTEGER"));
        columns.add(new KeyValuePair(DraftColumns.json, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.reserved3, "TEXT"));
        columns.add(new KeyValuePair(DraftColumns.reserved4, "INTEGER"));
        createTable(db, DraftColumns.draftTableName, columns, null);
    }

    /**
     * Creates privatemsg; letterid and duration are INTEGER, while the user fields, letter, record
     * and image are TEXT.
     */
    private void createPrivateMsgTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.account, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.user, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.userId, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.type, "INTEGER"));
        columns.add(new KeyValuePair(PrivateMsgColumns.letter, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.letterId, "INTEGER"));
        columns.add(new KeyValuePair(PrivateMsgColumns.record, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.duration, "INTEGER"));
        columns.add(new KeyValuePair(PrivateMsgColumns.image, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(PrivateMsgColumns.reserved3, "INTEGER"));
        columns.add(new KeyValuePair(PrivateMsgColumns.reserved4, "INTEGER"));
        createTable(db, PrivateMsgColumns.tableName, columns, null);
    }
    
    /**
     * Creates localtools; none of its columns is required, and download_progress is the only
     * download field typed INTEGER.
     */
    private void createLocalToolsTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(LocalToolsColumns.account, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.toolId, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.version, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.data, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.downloadStatus, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.downloadProgress, "INTEGER"));
        columns.add(new KeyValuePair(LocalToolsColumns.downloadPath, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.updateData, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.reserved1, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.reserved2, "TEXT"));
        columns.add(new KeyValuePair(LocalToolsColumns.reserved3, "INTEGER"));
        columns.add(new KeyValuePair(LocalToolsColumns.reserved4, "INTEGER"));
        createTable(db, LocalToolsColumns.tableName, columns, null);
    }
    
    /**
     * jsoninfo has no column interface, so its table and column names are literals both here and
     * in XoneDBConfig; unlike the other tables with a time column, its time is TEXT, and page is
     * an INTEGER.
     */
    private void createJsonInfoTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair("account", "TEXT"));
        columns.add(new KeyValuePair("type", "INTEGER"));
        columns.add(new KeyValuePair("time", "TEXT"));
        columns.add(new KeyValuePair("json", "TEXT"));
        columns.add(new KeyValuePair("page", "INTEGER"));
        columns.add(new KeyValuePair("reserved1", "TEXT"));
        columns.add(new KeyValuePair("reserved2", "TEXT"));
        createTable(db, "jsoninfo", columns, null);
    }
    
    /**
     * Groups the six simulator tables so that onCreate and all three onUpgrade cases add them
     * together; none of the six declares a table constraint.
     */
    private void createSimulatorTables(SQLiteDatabase db){
        createSimulatorHeroTable(db);
        createSimulatorTypeTable(db);
        createSimulatorMapTable(db);
        createSimulatorSkillTalentTable(db);
        createSimulatorRecomTalentTable(db);
        createSimulatorMyTalentTable(db);
    }
    
    /**
     * Creates simulatorhero with mixed numeric types: hp, hpg, ep, epg, epr and ad are INTEGER,
     * while hpr, hprg, eprg, ar, sp, adg, _as and asg are DOUBLE. SQLite gives DOUBLE columns REAL
     * affinity, and an INTEGER column keeps a value such as 1.5 as a real, because affinity only
     * converts when no precision is lost.
     */
    private void createSimulatorHeroTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.hid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.name, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.type, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.description, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.hp, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.hpGrowth, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.hpRatio, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.hpRatioGrowth, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.ep, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.epGrowth, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.epRatio, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.epRatioGrowth, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.ar, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.sp, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.ad, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.adGrowth, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.attackSpeed, "DOUBLE"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.attackSpeedGrowth, "DOUBLE"));
        // The level columns lv1 through lv20 hold text, not numbers, unlike the INTEGER lv*_tid
        // columns of simulatorrecomtalent.
        columns.add(new KeyValuePair(SimulatorHeroColumns.sid, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level1, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level4, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level7, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level10, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level13, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level16, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.level20, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.cid, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.belongsTo, "TEXT"));
        columns.add(new KeyValuePair(SimulatorHeroColumns.title, "TEXT"));
        
        createTable(db, SimulatorHeroColumns.tableName, columns, null);
    }
    
    /**
     * Creates simulatortype with a single TEXT type column beside _id; its table name is a literal
     * and must match the entry in XoneDBConfig.tableNames.
     */
    private void createSimulatorTypeTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair("type", "TEXT"));
        createTable(db, "simulatortype", columns, null);
    }
    
    /**
     * Creates simulatormap with an INTEGER id kept apart from the _id key.
     */
    private void createSimulatorMapTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(SimulatorMapColumns.mapId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorMapColumns.name, "TEXT"));
        createTable(db, SimulatorMapColumns.tableName, columns, null);
    }
    
    /**
     * Creates simulatorskilltalent from literal column names; like the map table, its INTEGER id
     * is stored separately from _id.
     */
    private void createSimulatorSkillTalentTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair("id", "INTEGER"));
        columns.add(new KeyValuePair("name", "TEXT"));
        columns.add(new KeyValuePair("desc", "TEXT"));
        columns.add(new KeyValuePair("flag", "INTEGER"));
        createTable(db, "simulatorskilltalent", columns, null);
    }
    
    /**
     * Creates simulatorrecomtalent with a tid, the hero_id and map_id pair, a title, and seven
     * INTEGER talent ids for levels 1, 4, 7, 10, 13, 16 and 20.
     */
    private void createSimulatorRecomTalentTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.talentId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.heroId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.mapId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.title, "TEXT"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv1Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv4Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv7Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv10Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv13Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv16Tid, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorRecomTalentColumns.lv20Tid, "INTEGER"));
        createTable(db, SimulatorRecomTalentColumns.tableName, columns, null);
    }
    
    /**
     * Creates simulatormytalent with account, hero_id, map_id, talent text and an INTEGER
     * update_time, and declares no uniqueness across account, hero and map.
     */
    private void createSimulatorMyTalentTable(SQLiteDatabase db){
        List<KeyValuePair> columns = new LinkedList<KeyValuePair>();
        columns.add(new KeyValuePair("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.recordId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.heroId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.mapId, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.talent, "TEXT"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.updateTime, "INTEGER"));
        columns.add(new KeyValuePair(SimulatorMyTalentColumns.account, "TEXT"));
        createTable(db, SimulatorMyTalentColumns.tableName, columns, null);
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is 0, that is, for a new database. It
     * creates all fourteen tables in one pass, and their order does not matter because no table
     * references another.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        NTLog.i(tag, "onCreate");
        createAccountTable(db);
        createMsgCenterTable(db);
        createAppInfoTable(db);
        createDiscussTable(db);
        createDraftTable(db);
        createPrivateMsgTable(db);
        createLocalToolsTable(db);
        createJsonInfoTable(db);
        createSimulatorTables(db);
    }

    /**
     * Overrides the base class's hook with an empty body, so no extra work happens there for this
     * database.
     */
    @Override
    protected void onDestroyOldDB(SQLiteDatabase db) {
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than 4.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // create the tables that the old version did not have yet
        if(oldVersion != newVersion){
            // Each case lists everything missing at its version instead of falling through, so the
            // breaks are required; a version 2 database, for example, gets jsoninfo and the six
            // simulator tables but not localtools. Any old version outside 1 to 3 creates nothing.
            switch(oldVersion){
            // A version 1 database gets eight new tables: localtools, jsoninfo and the six
            // simulator tables.
            case 1: createLocalToolsTable(db); createJsonInfoTable(db); createSimulatorTables(db); break;
            case 2: createJsonInfoTable(db); createSimulatorTables(db); break;
            case 3: createSimulatorTables(db); break;
            default:break;
            }
        }
    }

}
