/*
 * Column names and content URI for the msgcenter table.
 */
package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns supplies _ID, which XoneDBOpenHelper uses as this table's autoincrement
 * key.
 */
public final class MsgCenterColumns implements BaseColumns{
    
    public static final String tableName = "msgcenter";
    
    public static final String account = "account";
    
    /**
     * Indexed by msgIdIndex, but not declared unique, so the same msgid may appear in several
     * rows.
     */
    public static final String msgId = "msgid";
    
    public static final String push = "push";
    
    public static final String message = "message";
    
    public static final String type = "type";
    
    public static final String read = "read";
    
    public static final String updated = "updated";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
