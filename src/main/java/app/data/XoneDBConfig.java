/*
 * Holds the content authority and the names of all fourteen tables that XoneDBProvider is built
 * with.
 */
package app.data;

public class XoneDBConfig {


    public static final String authority = "com.netease.xone.xym";
    
    /**
     * Three entries are literals because those tables have no column interface, so their spelling
     * must match the literals in XoneDBOpenHelper.
     */
    public static final String[] tableNames = new String[] { AccountColumns.tableName,
        DiscussColumns.tableName, AppInfoColumns.tableName, MsgCenterColumns.tableName,
        DraftColumns.draftTableName, PrivateMsgColumns.tableName, LocalToolsColumns.tableName,
        "jsoninfo", SimulatorHeroColumns.tableName, "simulatortype",
        SimulatorMapColumns.tableName, "simulatorskilltalent",
        SimulatorRecomTalentColumns.tableName, SimulatorMyTalentColumns.tableName  };
}
