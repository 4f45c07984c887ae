/*
 * A static front of the bind store. Every call goes to one ShareBindManager, made on first use as
 * a ShareBindDB over the application context, so callers never create or hold the store. Both the
 * UI and ShareService's engine threads reach it through here.
 */
package com.netease.share.db;

import android.database.Cursor;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;

import app.BaseApplication;

/** The stored share binds of the app, by app account key (skey); see ShareBindManager. */
public class ManagerShareBind {
    private static ShareBindManager manager;

    /**
     * Synchronized because the first call may come from an engine thread (bindAccount) or from the
     * UI, and both must get the same instance.
     */
    private static synchronized ShareBindManager get() {
        if (manager == null) {
            manager = new ShareBindDB(BaseApplication.getInstance());
        }
        return manager;
    }

    /**
     * The cursor belongs to the caller, who must close it. It is registered for change notices, so
     * a CursorAdapter can requery it.
     */
    public static Cursor getAllShareBind(String skey) {
        return get().getAllShareBind(skey);
    }

    public static Cursor getAllValidShareBind(String skey) {
        return get().getAllValidShareBind(skey);
    }

    public static ShareBind getShareBind(String skey, ShareType type) {
        return get().getShareBind(skey, type);
    }

    public static void addShareBind(String skey, ShareBind shareBind) {
        get().addShareBind(skey, shareBind);
    }

    /**
     * Copies the rows; the rows under oldSKey stay in place.
     */
    public static void copyShareBind(String oldSKey, String newSKey) {
        get().copyShareBind(oldSKey, newSKey);
    }

    public static void updateShareBind(String skey, ShareBind shareBind) {
        get().updateShareBind(skey, shareBind);
    }

    public static void removeShareBind(String skey, ShareType type) {
        get().removeShareBind(skey, type);
    }

    public static void removeShareBind(String skey) {
        get().removeShareBind(skey);
    }
}
