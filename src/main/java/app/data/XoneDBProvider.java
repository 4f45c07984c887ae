/*
 * A content provider that hands the shared authority and table list to its base class and opens
 * the database through the XoneDBOpenHelper singleton.
 */
package app.data;

import android.database.sqlite.SQLiteOpenHelper;

import com.netease.db.provider.BaseDBProvider;

public class XoneDBProvider extends BaseDBProvider{

    public static final String authority = "com.netease.xone.xym";

    public XoneDBProvider() {
        super(XoneDBConfig.authority, XoneDBConfig.tableNames);
    }
    
    @Override
    protected SQLiteOpenHelper getSQLiteOpenHelper(){
        return XoneDBOpenHelper.getInstance(getContext());
    }

}
