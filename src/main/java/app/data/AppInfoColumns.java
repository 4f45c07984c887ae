/*
 * Column names and content URI for the appinfo table, whose rows XoneDBOpenHelper stores with
 * integer group and sort type columns and a text json column.
 */
package app.data;

import android.net.Uri;

/**
 * DraftColumns inherits every constant here, including tableName and contentUri, and those two
 * still point at appinfo.
 */
public interface AppInfoColumns {
    
    public static final String tableName = "appinfo";
    
    public static final String account = "account";

    public static final String infoGroup = "infogroup";

    public static final String sortType = "sorttype";
    
    public static final String infoId = "infoid";
    
    public static final String time = "time";
    
    public static final String json = "json";
    
    public static final String infoIdEx = "infoid_ex";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final String reserved3 = "reserved3";
    
    public static final String reserved4 = "reserved4";
    
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
