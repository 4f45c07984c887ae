/*
 * Column names and content URI for the simulatorrecomtalent table, where each row has a tid, a
 * title, a hero_id and map_id pair, and seven INTEGER lv*_tid columns for levels 1, 4, 7, 10, 13,
 * 16 and 20.
 */
package app.data;

import android.net.Uri;

public interface SimulatorRecomTalentColumns {
    
    public static final String tableName = "simulatorrecomtalent";
    
    /**
     * Stored as tid, not id.
     */
    public static final String talentId = "tid";
    
    public static final String title = "title";

    public static final String heroId = "hero_id";
    
    public static final String mapId = "map_id";
    
    public static final String lv1Tid = "lv1_tid";
    
    public static final String lv4Tid = "lv4_tid";
    
    public static final String lv7Tid = "lv7_tid";
    
    public static final String lv10Tid = "lv10_tid";
    
    public static final String lv13Tid = "lv13_tid";
    
    public static final String lv16Tid = "lv16_tid";
    
    public static final String lv20Tid = "lv20_tid";
        
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
