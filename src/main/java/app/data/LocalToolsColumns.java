/*
 * Column names and content URI for the localtools table, which holds per-account tool entries with
 * a version, data, and download status, progress and path.
 */
package app.data;

import android.net.Uri;

public interface LocalToolsColumns {
    
    public static final String tableName = "localtools";

    public static final String account = "account";

    /**
     * The Java name is toolId but the stored column is id, which is separate from the table's _id
     * primary key.
     */
    public static final String toolId = "id";
    
    public static final String version = "version";
        
    public static final String data = "data";
    
    public static final String downloadStatus = "download_status";
    
    /**
     * Typed INTEGER; the other download fields are TEXT.
     */
    public static final String downloadProgress = "download_progress";
    
    public static final String downloadPath = "download_path";
    
    public static final String updateData = "update_data";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final String reserved3 = "reserved3";
    
    public static final String reserved4 = "reserved4";
    
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
