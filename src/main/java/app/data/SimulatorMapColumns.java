/*
 * Column names and content URI for the simulatormap table.
 */
package app.data;

import android.net.Uri;

public interface SimulatorMapColumns {
    
    public static final String tableName = "simulatormap";

    /**
     * Stored as id, an INTEGER separate from _id.
     */
    public static final String mapId = "id";
    
    public static final String name = "name";
                
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
