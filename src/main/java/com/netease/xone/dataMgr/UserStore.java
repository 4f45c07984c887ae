/*
 * Caches the current user's subscribed subjects as rows of the DiscussColumns table, with each
 * row's json column holding the Gson form of a Subject. saveSubjects wipes and rewrites the rows
 * that match WHERE, getCount counts them, and getPictureUrl reads one back by subject id. All
 * three scope their rows by the current user id, which is stored in the account column.
 */
package com.netease.xone.dataMgr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.util.List;

import app.BaseApplication;
import app.data.DiscussColumns;
import app.data.account.UserAccountManager;
import app.util.PinYinUtils;
import protocol.meta.Subject;

/**
 * The subjects the current user subscribes to, as subject tips (type 3, subtype 2) of the disscuss
 * table; reserved1 holds the subject id.
 */
public class UserStore {
    private static final UserStore INSTANCE = new UserStore();
    /**
     * Every query and delete uses this filter with the current user id as its argument, so each
     * account on the device keeps its own rows.
     */
    private static final String WHERE = "type=3 AND subtype=2 AND account=?";

    public static UserStore getInstance() {
        return INSTANCE;
    }

    private static ContentResolver resolver() {
        return BaseApplication.getInstance().getContentResolver();
    }

    private static String[] user() {
        // The id is read again on each call, so a change of account applies from the next call on.
        return new String[] { String.valueOf(UserAccountManager.getInstance().getCurrentUserId()) };
    }

    /** Replaces the subscribed subjects. */
    public void saveSubjects(List<Subject> subjects) {
        // All old rows are removed before any insert, so a null or empty list leaves the user with
        // no stored subjects.
        resolver().delete(DiscussColumns.contentUri, WHERE, user());
        for (int i = 0; subjects != null && i < subjects.size(); i++) {
            Subject s = subjects.get(i);
            ContentValues v = new ContentValues();
            v.put(DiscussColumns.type, 3);
            v.put(DiscussColumns.subtype, 2);
            v.put(DiscussColumns.time, System.currentTimeMillis());
            v.put(DiscussColumns.pinyin, PinYinUtils.getPinyin(BaseApplication.getInstance(), s.subjectName));
            v.put(DiscussColumns.content, s.subjectName);
            v.put(DiscussColumns.json, new Gson().toJson(s));
            v.put(DiscussColumns.account, user()[0]);
            // The subject id is stored as text so getPictureUrl can match it with a string
            // selection argument.
            v.put(DiscussColumns.reserved1, String.valueOf(s.subjectId));
            resolver().insert(DiscussColumns.contentUri, v);
        }
    }

    public int getCount() {
        Cursor c = resolver().query(DiscussColumns.contentUri, new String[] { "_id" }, WHERE, user(), null);
        // A null cursor counts as zero rows.
        if (c == null) {
            return 0;
        }
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /** The avatar of the subscribed subject with this id, or null. */
    public String getPictureUrl(String subjectId) {
        Cursor c = resolver().query(DiscussColumns.contentUri, new String[] { DiscussColumns.json },
                WHERE + " AND reserved1=?", new String[] { user()[0], String.valueOf(subjectId) }, null);
        if (c == null) {
            return null;
        }
        try {
            // Only the first matching row is read. Its JSON is parsed back into a Subject to take
            // the avatar.
            return c.moveToFirst() ? new Gson().fromJson(c.getString(0), Subject.class).avatar : null;
        } finally {
            c.close();
        }
    }
}
