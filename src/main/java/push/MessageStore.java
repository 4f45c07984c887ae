/*
 * Stores push messages for the signed-in account through the content provider behind
 * MsgCenterColumns.contentUri. Every query and update filters on the current user id from
 * UserAccountManager, and most also filter on reserved1 = "5", the value insertMessage writes into
 * every row. Read state is kept as the strings "0" (unread) and "1" (read).
 * PushManager.handleMessage uses hasMessage to drop duplicates, insertMessage and getMaxMsgId to
 * store a message and record the highest id, and countByType to size its notification.
 * trimOldMessages keeps only the newest rows of one type.
 */
package push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.log.NTLog;
import com.netease.util.Util;
import app.data.MsgCenterColumns;
import app.data.account.UserAccountManager;

public class MessageStore {
	/**
	 * Number of rows per type that trimOldMessages uses to pick its cut-off.
	 */
	private static int MAX_COUNT = 20;
	private static String FLAG_UNREAD = "0";
	private static String FLAG_READ = "1";
	private static final String TAG = "MsgManager";
	private static int MAX_STORED = 200;
	private static int PAGE_LIMIT=20;
	/**
	 * Projection used by queryAll and queryUnread, in this column order.
	 */
	static String[] COLUMNS = new String[] {
        "_id",
        "account",
        "msgid",
        "push",
        "message",
        "type",
        "read",
        "updated",
        "reserved1",
    };
    public static int TYPE_NETCHANGE=0;
	public static int TYPE_WIFI = 2;
	public static int TYPE_GPRS = 3;
	public static int TYPE_EDGE = 4;
	public static int TYPE_3G = 5;
	public static int TYPE_4G = 6;
    public static int TYPE_LTE = 7;

	/**
	 * Casting msgid to an integer type makes MAX compare numerically, so "10" beats "9". A plain
	 * text compare would pick "9".
	 */
	static String[] MAX_ID_PROJECTION = new String[]{
	    "MAX(cast (msgid as int64)) AS maxid"
	};
	static String SORT_UPDATED_DESC = "updated DESC";
	/**
	 * The limit is carried inside the sort-order string, so the query returns at most PAGE_LIMIT
	 * rows (20), newest updated first.
	 */
	static String SORT_UPDATED_DESC_LIMIT = SORT_UPDATED_DESC + " limit(" + PAGE_LIMIT + ")";
	static String SORT_LATEST = SORT_UPDATED_DESC + " limit(1)";
	
	/**
	 * Returns null only when context is null. Otherwise the caller owns the cursor and must close
	 * it.
	 */
	static public Cursor queryAll(Context context) {
		if (context == null) {
			return null;
		}
        String account = UserAccountManager.getInstance().getCurrentUserId();
        String receiver = "5";
        String selection = "account = ? AND reserved1 = ? ";
        String[] args = new String[]{account, receiver};
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, COLUMNS, selection, args, SORT_UPDATED_DESC_LIMIT);
        return cursor;
		
	}
	
    /**
     * Unlike the other queries, this one does not filter on reserved1. SORT_LATEST keeps only the
     * single most recent unread row.
     */
    static public Cursor queryUnread(Context context) {
        if (context == null) {
            return null;
        }
        String account = UserAccountManager.getInstance().getCurrentUserId();
        String selection = "account = ? AND read = ? ";
        String[] args = new String[]{account, FLAG_UNREAD};
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, COLUMNS, selection, args, SORT_LATEST);
        return cursor;
    }
	
	/**
	 * An empty or null id reports true, so handleMessage treats such a message as already stored
	 * and drops it. The cursor is closed here in every path.
	 */
	public static boolean hasMessage(Context context, String msgId) {
    	if (Util.isStringEmpty(msgId)) {
    		return true;
    	}
    	
    	boolean has = false;
    	Cursor cursor = queryByMsgId(context, msgId);
        if (cursor != null) {
        	if (cursor.getCount() > 0) {
        		has = true;
        	}
        }
        if (cursor != null) {
            cursor.close();
        }

        return has;
    }
    
    /**
     * The projection holds only _id, because callers only count the rows.
     */
    public static Cursor queryByMsgId(Context context, String msgId) {
    	if (context == null) {
    		return null;
    	}
    	if (Util.isStringEmpty(msgId)) {
    		return null;
    	}
    	
        String account = UserAccountManager.getInstance().getCurrentUserId();
        String receiver = "5";
        String[] projection = new String[]{ "_id" };
        String selection = "account = ? AND reserved1 = ? AND msgid = ? ";
        String[] args = new String[]{account, receiver, msgId};
        
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, projection, selection, args, null);
        return cursor;
    }
    
    /**
     * The full message is serialized with PushMessage.toString into the push column, next to the
     * separate msg text. The method returns true whenever msg is not null, whatever the insert
     * yields. A null context is not checked.
     */
    public static boolean insertMessage(Context context, PushMessage msg, boolean read) {
        if (msg == null) {
        	return false;
        }
        
        String account = UserAccountManager.getInstance().getCurrentUserId();

        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("msgid", msg.msgId);

        values.put("push", msg.toString());
        values.put("message", msg.msg);
        values.put("type", msg.type);
        values.put("updated", msg.updateTime);
        values.put("reserved1", "5");

        String flag = read ? FLAG_READ : FLAG_UNREAD;
        values.put("read", flag);

        context.getContentResolver().insert(MsgCenterColumns.contentUri, values);
        return true;
    }
    
    /**
     * Deletes read and unread rows of the type alike. Returns the provider's deleted-row count, or
     * -1 for a null context.
     */
    public static int deleteByType(Context context, final int type) {
    	if (context == null) {
    		return -1;
    	}
    	
        String account = UserAccountManager.getInstance().getCurrentUserId();
        String selection = "account = ? AND type = ? AND reserved1 = ? ";
        String[] args = new String[] {
                account,
                String.valueOf(type),
                "5"
        };
        int count = context.getContentResolver().delete(MsgCenterColumns.contentUri, selection, args);
        return count;
    }

    /**
     * Counts only unread rows of the type. Returns 0 when the provider returns no cursor and -1
     * for a null context.
     */
    public static int countByType(Context context, final int type) {
    	if (context == null) {
    		return -1;
    	}
    	
    	int count = 0;
        String account = UserAccountManager.getInstance().getCurrentUserId();
        String receiver = "5";
        String[] projection = new String[]{ "_id", "msgid" };
        String selection = "account = ? AND type = ? AND read = ? AND reserved1 = ? ";
        String[] args = new String[]{account, String.valueOf(type), FLAG_UNREAD, receiver};
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, projection, selection, args, null);
        if (cursor != null) {
        	count = cursor.getCount();
        	cursor.close();
        }
    	return count;
    }

    /**
     * Flags every row of the type for the current account as read and returns the updated-row
     * count.
     */
    public static int markReadByType(Context context, final int type) {
        if (context == null) {
            return -1;
        }

        String account = UserAccountManager.getInstance().getCurrentUserId();
        String selection = "account = ? AND type = ? AND reserved1 = ? ";
        String[] args = new String[]{account, String.valueOf(type), "5"};
        ContentValues values = new ContentValues();
        values.put("read", FLAG_READ);
        int count = context.getContentResolver().update(MsgCenterColumns.contentUri, values, selection, args);
        NTLog.d(TAG, "update " + count + " messages to read. (5)");
        return count;
    }
    
    /**
     * Returns the number of deleted rows, 0 when there were MAX_COUNT rows or fewer, and -1 for a
     * null context.
     */
    public static int trimOldMessages(Context context, final int type) {
    	if (context== null) {
    		return -1;
    	}
    	
    	
    	String account = UserAccountManager.getInstance().getCurrentUserId();
        String[] projection = new String[]{ 
        		"msgid" 
        };
        String selection = "account = ? AND type = ? AND reserved1 = ? ";
        String[] args = new String[]{ 
        		account, 
        		String.valueOf(type), 
        		"5" 
        };

        String sortOrder = "msgid DESC";
        int deleteCount = 0;
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, projection, selection, args, sortOrder);
        // A fresh cursor sits before the first row, so move(MAX_COUNT - 1) lands on index 18, the
        // 19th row. With 25 rows, the rows whose msgid is below that 19th id are deleted, which
        // keeps 19 (more if ids repeat).
        if (cursor != null && cursor.getCount() > MAX_COUNT && cursor.move(MAX_COUNT - 1)) {
        	String trimId = cursor.getString(0);
        	String [] args1 = new String[]{ 
        		account, 
        		String.valueOf(type), 
        		"5",
        		trimId
        	};
            deleteCount = context.getContentResolver().delete(MsgCenterColumns.contentUri, "account = ? AND type = ? AND reserved1 = ? AND msgid < ?", args1);
            
        }
        NTLog.d(TAG, "delete " + deleteCount + " messages. (5)");
        return deleteCount;
    }

	/**
	 * Reads the single row of the MAX aggregate. With no matching rows, SQL MAX yields NULL, so
	 * the result can be null. The result is "" only when no cursor or no row comes back. A null
	 * context is not checked.
	 */
	public static String getMaxMsgId(Context context) {
	    String account = UserAccountManager.getInstance().getCurrentUserId();
        String selection = "account = ? AND reserved1 = ? ";
        String[] args = new String[]{account, "5"};
        Cursor cursor = context.getContentResolver().query(MsgCenterColumns.contentUri, 
                MAX_ID_PROJECTION, selection, args, null);
        String maxId = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                maxId = cursor.getString(0);
            }
            cursor.close();
        }
        NTLog.i(TAG, "getMaxMsgId:" + maxId);
        return maxId;
    }
	
}
