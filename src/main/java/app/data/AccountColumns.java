/*
 * Names the columns of the account table and its content URI so that SQL and resolver calls
 * elsewhere share one spelling; XoneDBOpenHelper gives each column its type and declares
 * user_account and user_id NOT NULL.
 */
package app.data;

import android.net.Uri;

public interface AccountColumns {
    
    public static final String tableName = "account";
    
    public static final String userAccount = "user_account";
    
    public static final String userPwd = "user_pwd";
    
    public static final String userId = "user_id";
    
    public static final String userNickname = "user_nickname";
    
    public static final String userAvatar = "user_avatar";
    
    public static final String userType = "user_type";
        
    public static final String lastLogin = "last_login";
    
    public static final String updateTime = "update_time";
    
    public static final String userAttr = "user_attr";
    
    public static final String reserved1 = "reserved1";
    
    public static final String reserved2 = "reserved2";
    
    public static final String reserved3 = "reserved3";
    
    public static final String reserved4 = "reserved4";
    
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
