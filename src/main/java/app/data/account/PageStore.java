/*
 * Keeps per-user recent pick lists and topic tags in the discuss table through the content
 * resolver. The saveRecent wrappers all go through saveRecent, which writes each item as Gson JSON
 * under a type number, and getRecentList reads a type back into the matching class. Order is held
 * only by the time column: saveRecent stamps falling times, so a list reads back in the order it
 * was given.
 */
package app.data.account;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.BaseApplication;
import app.data.DiscussColumns;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

/**
 * The disscuss table's recent @-picks of the current user (subtype 1) by type: 0 users, 4 private
 * message users, 1 sources, 3 subjects; and the topic tags (type 2) that the tip list offers.
 */
public class PageStore {
    /**
     * Marks rows as recent picks; tag rows are written without a subtype.
     */
    private static final int SUBTYPE_RECENT = 1;
    private static final Gson GSON = new Gson();

    private static ContentResolver resolver() {
        return BaseApplication.getInstance().getContentResolver();
    }

    private static String user() {
        return String.valueOf(UserAccountManager.getInstance().getCurrentUserId());
    }

    /** Stores the items in order as the recent list of the type; without append it replaces it. */
    private static void saveRecent(List<?> items, boolean append, int type) {
        // Replacing deletes only this user's rows of this type and subtype, leaving tags and the
        // other types alone.
        if (!append) {
            resolver().delete(DiscussColumns.contentUri, "type=? AND subtype=? AND account=?",
                    new String[] { String.valueOf(type), String.valueOf(SUBTYPE_RECENT), user() });
        }
        long now = System.currentTimeMillis();
        for (int i = 0; items != null && i < items.size(); i++) {
            String json = GSON.toJson(items.get(i));
            ContentValues v = new ContentValues();
            v.put(DiscussColumns.type, type);
            v.put(DiscussColumns.subtype, SUBTYPE_RECENT);
            // Times count down from now by index, so three items saved at t get t, t-1 and t-2 and
            // read back under time DESC in list order; an appended batch saved later sorts ahead
            // of older rows.
            v.put(DiscussColumns.time, now - i);
            // content is unique in the table, so a recent pick gets its own key
            v.put(DiscussColumns.content, "recent/" + type + "/" + user() + "/" + json);
            v.put(DiscussColumns.json, json);
            v.put(DiscussColumns.account, user());
            resolver().insert(DiscussColumns.contentUri, v);
        }
    }

    public static void saveRecentUsers(List<User> users, boolean append, int type) {
        saveRecent(users, append, type);
    }

    public static void saveRecentSources(List<Source> sources, boolean append) {
        saveRecent(sources, append, 1);
    }

    public static void saveRecentSubjects(List<Subject> subjects, boolean append) {
        saveRecent(subjects, append, 3);
    }

    /** The recent list of the type, newest first: Users for 0 and 4, Sources for 1, Subjects for 3. */
    public static List<Object> getRecentList(int type) {
        // Any type other than 1 or 3 reads as User, which is why both 0 and 4 work.
        Class<?> cls = type == 1 ? Source.class : type == 3 ? Subject.class : User.class;
        List<Object> list = new ArrayList<Object>();
        Cursor c = resolver().query(DiscussColumns.contentUri, new String[] { DiscussColumns.json },
                "type=? AND subtype=? AND account=?",
                new String[] { String.valueOf(type), String.valueOf(SUBTYPE_RECENT), user() },
                DiscussColumns.time + " DESC");
        // A null cursor gives an empty list, never null.
        if (c != null) {
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), cls));
            }
            c.close();
        }
        return list;
    }

    /** The topic tags the tip list offers, each once. */
    public static void saveTags(List<String> tags) {
        for (int i = 0; tags != null && i < tags.size(); i++) {
            ContentValues v = new ContentValues();
            // Tag rows carry no subtype or JSON; the tag text is the content, the unique column,
            // which is what keeps each tag once.
            v.put(DiscussColumns.type, 2);
            v.put(DiscussColumns.time, System.currentTimeMillis());
            v.put(DiscussColumns.pinyin, app.util.PinYinUtils.getPinyin(BaseApplication.getInstance(), tags.get(i)));
            v.put(DiscussColumns.content, tags.get(i));
            v.put(DiscussColumns.account, user());
            resolver().insert(DiscussColumns.contentUri, v);
        }
    }

    /** A loop-back request failed: the tip lists reload from the table. */
    public static void onLoopBack() {
        // Notifies the base URI without changing any data, so observers of the tip lists reload.
        resolver().notifyChange(DiscussColumns.contentUri, null);
    }
}
