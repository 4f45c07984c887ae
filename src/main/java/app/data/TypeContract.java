/*
 * Names the simulator type table, its single type column and the content URI that reaches it.
 */
package app.data;

import android.net.Uri;

public interface TypeContract {
    String TABLE_NAME = "simulatortype";
    String COLUMN_TYPE = "type";

    Uri CONTENT_URI = Uri.parse("content://com.netease.xone.xym/simulatortype");
}
