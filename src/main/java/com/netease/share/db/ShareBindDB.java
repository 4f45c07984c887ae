/*
 * Reads and writes the share_bind table through ShareBindSQLiteHelper. Every query goes through
 * query(), which sorts by type and attaches the change URI, and every write ends in changed(), so
 * any open cursor is told to reload. ManagerShareBind keeps one instance for the whole process.
 */
package com.netease.share.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;

/**
 * ShareBindManager over the share_bind table of ShareBindSQLiteHelper. A null skey is stored as
 * "". Cursors are told of every change (registerContentObserver works on them).
 */
class ShareBindDB implements ShareBindManager {
    private static final String TABLE = "share_bind";
    /**
     * Used only as a notification key for cursors and notifyChange; it is not the address of any
     * provider queried here.
     */
    private static final Uri CHANGES = Uri.parse("content://com.netease.share/share_bind");

    private final Context context;
    private final ShareBindSQLiteHelper helper;

    ShareBindDB(Context context) {
        // The application context is kept because ManagerShareBind holds this object for the life
        // of the process, and holding an Activity would keep it alive.
        this.context = context.getApplicationContext();
        helper = new ShareBindSQLiteHelper(this.context);
    }

    /**
     * Makes a null key and "" select and store the same rows.
     */
    private static String key(String skey) {
        return skey == null ? "" : skey;
    }

    private Cursor query(String selection, String... args) {
        // Ordered by the type column, so rows come back in ShareType value order.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "type");
        cursor.setNotificationUri(context.getContentResolver(), CHANGES);
        return cursor;
    }

    private void changed() {
        context.getContentResolver().notifyChange(CHANGES, null);
    }

    @Override
    public Cursor getAllShareBind(String skey) {
        return query("skey=?", key(skey));
    }

    @Override
    public Cursor getAllValidShareBind(String skey) {
        return query("skey=? AND state=1", key(skey));
    }

    @Override
    public ShareBind getShareBind(String skey, ShareType type) {
        // The type is matched as its value() number, the same form that toValues writes.
        Cursor cursor = query("skey=? AND type=?", key(skey), String.valueOf(type.value()));
        try {
            // Only the first matching row is read. The cursor is closed here, so the caller gets a
            // plain object.
            return cursor.moveToFirst() ? new ShareBind(cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Replaces the bind of the same type under skey. */
    @Override
    public void addShareBind(String skey, ShareBind shareBind) {
        // toValues gets the normalised key, so a null skey lands under "".
        helper.getWritableDatabase().insert(TABLE, null, shareBind.toValues(key(skey)));
        changed();
    }

    @Override
    public void copyShareBind(String oldSKey, String newSKey) {
        // The rows are read through a cursor while inserts go to the writable database. Only one
        // change notice is sent, after the whole copy.
        Cursor cursor = getAllShareBind(oldSKey);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            while (cursor.moveToNext()) {
                db.insert(TABLE, null, new ShareBind(cursor, 0).toValues(key(newSKey)));
            }
        } finally {
            cursor.close();
        }
        changed();
    }

    @Override
    public void updateShareBind(String skey, ShareBind shareBind) {
        // Goes through the same insert as addShareBind, change notice included.
        addShareBind(skey, shareBind);
    }

    @Override
    public void removeShareBind(String skey, ShareType type) {
        helper.getWritableDatabase().delete(TABLE, "skey=? AND type=?", new String[] { key(skey),
                String.valueOf(type.value()) });
        changed();
    }

    @Override
    public void removeShareBind(String skey) {
        helper.getWritableDatabase().delete(TABLE, "skey=?", new String[] { key(skey) });
        changed();
    }
}
