/*
 * Column names and content URI for the simulatormytalent table, which ties an account's talent
 * text to a hero_id and map_id pair and records an update time.
 */
package app.data;

import android.net.Uri;

public interface SimulatorMyTalentColumns {
    
    public static final String tableName = "simulatormytalent";
    
    public static final String recordId = "id";

    public static final String heroId = "hero_id";
    
    public static final String mapId = "map_id";
    
    public static final String talent = "talent";
    
    public static final String updateTime = "update_time";
    
    public static final String account = "account";
        
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
