/*
 * Reuses the appinfo column names for the draft table and adds the draft table's own name and URI.
 */
package app.data;

import android.net.Uri;

public interface DraftColumns extends AppInfoColumns{
    
    public static final String draftTableName = "draft";
    
    public static final Uri draftContentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+draftTableName);
}
