/*
 * Names the cached-JSON table and its columns: account, type, page, save time and JSON text, plus
 * two reserved columns. CONTENT_URI reaches the table through the content resolver.
 */
package app.data.account;

import android.net.Uri;

public interface JsonInfoContract {
    String TABLE_NAME = "jsoninfo";
    String COLUMN_ACCOUNT = "account";
    String COLUMN_TYPE = "type";
    String COLUMN_TIME = "time";
    String COLUMN_JSON = "json";
    String COLUMN_PAGE = "page";
    String COLUMN_RESERVED1 = "reserved1";
    String COLUMN_RESERVED2 = "reserved2";

    Uri CONTENT_URI = Uri.parse("content://com.netease.xone.xym/jsoninfo");
}
