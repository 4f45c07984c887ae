/*
 * Caches server lists in the appinfo table through the content resolver, one JSON row per item,
 * always scoped to the current user by user(). Callers save with saveInfos or the insert methods,
 * read with query or getInfo, and change counts on every cached copy of an info through edit,
 * which parses, changes and rewrites each row's JSON. Operations on every list leave out group 14,
 * because its rows are an info's comments, forwards and praises, not infos. Nothing is held in
 * memory; every call goes to the provider.
 */
package app.data.account;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.BaseApplication;
import app.data.AppInfoColumns;
import protocol.meta.AppHead;
import protocol.meta.AppInfo;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;

/**
 * The cached info lists in the appinfo table, per current user (account holds the user id). A
 * list is a group (infogroup: 4 source, 5 subject, 6 recommended, 7 guess, 8 topic, 10 my discuss,
 * 11 at me, 12 search, 13 reserved lives, 15 section news, 101-104 my messages...) and a sort
 * type inside it (an owner id, or 0); each row holds one item as JSON. Group 14 holds the comments
 * (sort type 1), forwards (2) and praises (3) of one info, named in reserved1; reserved2 holds the
 * id of the user who wrote the row's item.
 */
public class InfoTable {

    /** Column 5 is the item's JSON. */
    public static final String[] PROJECTION = { "_id", AppInfoColumns.account, AppInfoColumns.infoGroup,
            AppInfoColumns.sortType, AppInfoColumns.infoId, AppInfoColumns.json, AppInfoColumns.time,
            AppInfoColumns.infoIdEx, AppInfoColumns.reserved1, AppInfoColumns.reserved2,
            AppInfoColumns.reserved3, AppInfoColumns.reserved4 };

    /**
     * One shared Gson for all rows; it keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    private static ContentResolver resolver() {
        return BaseApplication.getInstance().getContentResolver();
    }

    private static String user() {
        return String.valueOf(UserAccountManager.getInstance().getCurrentUserId());
    }

    /**
     * Builds the columns common to every row; the reserved columns are left to insertTyped.
     */
    private static ContentValues row(long group, long sortType, String itemId, long time, Object item) {
        ContentValues v = new ContentValues();
        v.put(AppInfoColumns.account, user());
        v.put(AppInfoColumns.infoGroup, group);
        v.put(AppInfoColumns.sortType, sortType);
        v.put(AppInfoColumns.infoId, itemId);
        v.put(AppInfoColumns.time, time);
        v.put(AppInfoColumns.json, GSON.toJson(item));
        return v;
    }

    /** Adds the infos to the list, each replacing its earlier row there. */
    public static void saveInfos(long group, long sortType, List<AppInfo> infos) {
        if (infos == null) {
            return;
        }
        for (AppInfo info : infos) {
            // Removing first keeps one row per info id within the list, so saving the same page
            // twice doesn't duplicate it; an info without an id is only inserted.
            if (info.infoId != null) {
                removeInfo(group, sortType, info.infoId);
            }
            // A null time is stored as 0, which puts the row last under query's time DESC order.
            resolver().insert(AppInfoColumns.contentUri,
                    row(group, sortType, info.infoId, info.time == null ? 0 : info.time, info));
        }
    }

    /** Empties the list. */
    public static void clearInfos(long group, long sortType) {
        resolver().delete(AppInfoColumns.contentUri, "account=? AND infogroup=? AND sorttype=?",
                new String[] { user(), String.valueOf(group), String.valueOf(sortType) });
    }

    private static void insertTyped(long group, long type, String infoId, String itemId, long time,
            AppHead author, Object item) {
        // The item's own id goes in infoid, the owning info in reserved1 and the author in
        // reserved2, which are the columns deleteItems filters on.
        ContentValues v = row(group, type, itemId, time, item);
        v.put(AppInfoColumns.reserved1, infoId);
        v.put(AppInfoColumns.reserved2, author == null ? null : author.getUserId());
        resolver().insert(AppInfoColumns.contentUri, v);
    }

    public static void insertComments(long group, long type, String infoId, List<InfoComment> comments) {
        // A null list inserts nothing; unlike saveInfos nothing is removed first, so inserting the
        // same comment twice gives two rows.
        for (int i = 0; comments != null && i < comments.size(); i++) {
            InfoComment c = comments.get(i);
            insertTyped(group, type, infoId, c.commentId, c.time, c.user, c);
        }
    }

    public static void insertForwards(long group, long type, String infoId, List<InfoForward> forwards) {
        for (int i = 0; forwards != null && i < forwards.size(); i++) {
            InfoForward f = forwards.get(i);
            insertTyped(group, type, infoId, f.infoId, f.time, f.user, f);
        }
    }

    public static void insertPraises(long group, long type, String infoId, List<InfoPraise> praises) {
        for (int i = 0; praises != null && i < praises.size(); i++) {
            InfoPraise p = praises.get(i);
            insertTyped(group, type, infoId, p.infoId, p.time, p.user, p);
        }
    }

    /**
     * Deletes rows of one typed list: of the info infoId (any info when null), and when key is
     * given only the item with that id or written by the user with that id.
     */
    public static void deleteItems(long group, long type, String key, String infoId) {
        StringBuilder where = new StringBuilder("account=? AND infogroup=? AND sorttype=?");
        List<String> args = new ArrayList<String>();
        args.add(user());
        args.add(String.valueOf(group));
        args.add(String.valueOf(type));
        // Each filter appends its placeholder and its argument together, so the text and args stay
        // aligned; with both given there are six arguments: user, group, type, infoId, then key
        // twice.
        if (infoId != null) {
            where.append(" AND reserved1=?");
            args.add(infoId);
        }
        if (key != null) {
            where.append(" AND (infoid=? OR reserved2=?)");
            args.add(key);
            args.add(key);
        }
        resolver().delete(AppInfoColumns.contentUri, where.toString(), args.toArray(new String[args.size()]));
    }

    /** Deletes the info from every list. */
    public static void removeInfo(String infoId) {
        // String.valueOf turns a null id into the text "null", which matches only a row stored
        // under that text.
        resolver().delete(AppInfoColumns.contentUri, "account=? AND infoid=? AND infogroup<>14",
                new String[] { user(), String.valueOf(infoId) });
    }

    /** Deletes the info from one list. */
    public static void removeInfo(long group, long sortType, String infoId) {
        resolver().delete(AppInfoColumns.contentUri, "account=? AND infogroup=? AND sorttype=? AND infoid=?",
                new String[] { user(), String.valueOf(group), String.valueOf(sortType), String.valueOf(infoId) });
    }

    /** What changes the stored copies of one info. */
    private interface Edit {
        void apply(AppInfo info);
    }

    /** Rewrites every stored copy of the info (the typed lists hold no infos). */
    private static void edit(String infoId, Edit edit) {
        // Reads only _id and the JSON, and skips group 14, whose rows hold comments, forwards or
        // praises rather than AppInfo.
        Cursor c = resolver().query(AppInfoColumns.contentUri, new String[] { "_id", AppInfoColumns.json },
                "account=? AND infoid=? AND infogroup<>14", new String[] { user(), String.valueOf(infoId) }, null);
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                // Each copy moves from its own stored value, so copies in different lists that
                // held different counts stay different.
                AppInfo info = GSON.fromJson(c.getString(1), AppInfo.class);
                edit.apply(info);
                ContentValues v = new ContentValues();
                v.put(AppInfoColumns.json, GSON.toJson(info));
                // Each row is written back by its own _id, and only its JSON changes.
                resolver().update(AppInfoColumns.contentUri, v, "_id=?", new String[] { c.getString(0) });
            }
        } finally {
            // Closed in finally, so a JSON parse error or a failed update doesn't leak the cursor.
            c.close();
        }
    }

    private static int count(Integer n, boolean up) {
        int v = n == null ? 0 : n;
        // Null counts as 0 and a decrement stops at 0: null up gives 1, 0 down gives 0, 5 down
        // gives 4.
        return up ? v + 1 : Math.max(0, v - 1);
    }

    /** One comment more (added) or less on the info. */
    public static void setCommented(String infoId, final boolean added) {
        edit(infoId, info -> info.commentCount = count(info.commentCount, added));
    }

    /** One forward more (added) or less of the info. */
    public static void setForwarded(String infoId, final boolean added) {
        edit(infoId, info -> info.forwardCount = count(info.forwardCount, added));
    }

    /** The current user praised the info, or took the praise back. */
    public static void setPraised(String infoId, final boolean praised) {
        edit(infoId, info -> {
            // The count moves only when the flag changes, so praising an info whose flag is
            // already true leaves praiseCount alone; a null flag counts as a change either way.
            if (!Boolean.valueOf(praised).equals(info.praiseFlag)) {
                info.praiseCount = count(info.praiseCount, praised);
            }
            info.praiseFlag = praised;
        });
    }

    /** Whether the user has a reminder for the live of this info. */
    public static void updateReservedLive(String infoId, final boolean reserved) {
        edit(infoId, info -> info.reservedLive = reserved);
    }

    /** The first stored copy of the info, or null. */
    public static AppInfo getInfo(String infoId) {
        Cursor c = resolver().query(AppInfoColumns.contentUri, new String[] { AppInfoColumns.json },
                "account=? AND infoid=? AND infogroup<>14", new String[] { user(), String.valueOf(infoId) }, null);
        if (c == null) {
            return null;
        }
        try {
            // With several copies the first in provider order is returned; no sort order is given,
            // so which copy that is isn't fixed.
            return c.moveToFirst() ? GSON.fromJson(c.getString(0), AppInfo.class) : null;
        } finally {
            c.close();
        }
    }

    /** The rows of a group, newest first; the caller closes the cursor. */
    public static Cursor query(long group) {
        // Covers every sort type in the group, newest stored time first.
        return resolver().query(AppInfoColumns.contentUri, PROJECTION, "account=? AND infogroup=?",
                new String[] { user(), String.valueOf(group) }, AppInfoColumns.time + " DESC");
    }

    /** A loop-back request came back: the lists reload from the table. */
    public static void onLoopBack() {
        // Notifies the base URI without changing any data, so its observers reload.
        resolver().notifyChange(AppInfoColumns.contentUri, null);
    }
}
