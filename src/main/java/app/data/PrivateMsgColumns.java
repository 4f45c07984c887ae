/*
 * Column names and content URI for the privatemsg table of per-account letters, where a row can
 * carry text, a record with an integer duration, and an image.
 */
package app.data;

import android.net.Uri;

public interface PrivateMsgColumns {
    
    public static final String tableName = "privatemsg";

    public static final String account = "account";
    
    public static final String user = "user";
    
    public static final String userId = "userid";
    
    public static final String type = "type";
    
    public static final String letter = "letter";
    
    /**
     * Stored as INTEGER, while userid is TEXT.
     */
    public static final String letterId = "letterid";
    
    public static final String record = "record";
    
    public static final String duration = "duration";
    
    public static final String image = "image";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final String reserved3 = "reserved3";
        
    public static final String reserved4 = "reserved4";
        
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
