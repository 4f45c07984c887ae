/*
 * Column names and content URI for the table named by tableName below, which XoneDBOpenHelper
 * creates with these columns.
 */
package app.data;

import android.net.Uri;

public interface DiscussColumns {
    
    public static final String tableName = "disscuss";

    public static final String type = "type";
    
    public static final String subtype = "subtype";
    
    public static final String time = "time";
    
    public static final String pinyin = "pinyin";
    
    /**
     * XoneDBOpenHelper declares this column UNIQUE ON CONFLICT REPLACE, so inserting a row whose
     * content already exists replaces that row.
     */
    public static final String content = "content";
    
    public static final String json = "json";
    
    public static final String account = "account";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final String reserved3 = "reserved3";
    
    public static final String reserved4 = "reserved4";
    
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
