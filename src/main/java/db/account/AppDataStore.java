/*
 * Exposes one shared column list for queries on the discussion table.
 */
package db.account;

import app.data.DiscussColumns;

/**
 * The columns of the disscuss table (the @-tips: users, sources, topics, subjects, and the recent
 * picks), in table order: column 5 is the display text, 6 the item's JSON.
 */
public class AppDataStore {
    /**
     * Order matters: reordering shifts the positions that the class comment gives for content (5)
     * and json (6).
     */
    public static final String[] projection = { "_id", DiscussColumns.type, DiscussColumns.subtype,
            DiscussColumns.time, DiscussColumns.pinyin, DiscussColumns.content, DiscussColumns.json,
            DiscussColumns.account, DiscussColumns.reserved1, DiscussColumns.reserved2,
            DiscussColumns.reserved3, DiscussColumns.reserved4 };
}
