/*
 * Keeps the tracker's pending data in one SQLite database shared through a lazy singleton. Events
 * are saved unmarked; an upload saves its metrics, markEvents stamps every waiting event with that
 * metrics id, getUploadingJson reads all marked events and all metrics, and deleteUploadedData
 * removes them once the post went through. The state table is a text key-value store, read as
 * numbers by getLong, holding counters, times in seconds and the queued close event. The
 * transaction methods let a caller wrap such steps on the writable database.
 */
package com.netease.mobidroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracker's store: events waiting for upload (an event marked with a metrics id belongs to the
 * upload of those metrics), the metrics of each upload, and the tracker's state (app key, session
 * numbers and times, the queued close event, the upload number, activation).
 */
public class TrackerDatabase extends SQLiteOpenHelper {
    private static TrackerDatabase instance;

    private final Context context;

    public static synchronized TrackerDatabase getInstance(Context context) {
        if (instance == null) {
            // The long-lived singleton keeps the application context, not the component first
            // passed in.
            instance = new TrackerDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private TrackerDatabase(Context context) {
        super(context, "tracker.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // metrics_id is NULL while an event waits and is set by markEvents when it joins an
        // upload.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL, metrics_id INTEGER)");
        db.execSQL("CREATE TABLE metrics (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL, upload_number INTEGER)");
        // name is the primary key, so each state entry has at most one row.
        db.execSQL("CREATE TABLE state (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String get(String name) {
        Cursor c = getReadableDatabase().query("state", new String[] { "value" }, "name=?", new String[] { name },
                null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    private boolean set(String name, Object value) {
        if (value == null) {
            // A null value removes the entry, so get returns null for it afterwards.
            return getWritableDatabase().delete("state", "name=?", new String[] { name }) >= 0;
        }
        ContentValues v = new ContentValues();
        v.put("name", name);
        // Values are kept as String.valueOf text: the long 42 is stored as "42".
        v.put("value", String.valueOf(value));
        return getWritableDatabase().insertWithOnConflict("state", null, v, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    private long getLong(String name) {
        String v = get(name);
        // A missing entry reads as 0; text that is not a number makes parseLong throw.
        return v == null ? 0 : Long.parseLong(v);
    }

    public void initialize(String appKey) {
        set("app_key", appKey);
    }

    public boolean saveEvent(String json) {
        ContentValues v = new ContentValues();
        v.put("json", json);
        return getWritableDatabase().insert("events", null, v) != -1;
    }

    public long getDatabaseSize() {
        // Bytes of the database file, from File.length, so 0 when the file does not exist.
        return context.getDatabasePath("tracker.db").length();
    }

    /** The close event of the last session, which is stored only once the next session opens. */
    public String takeQueuedCloseSessionEvent() {
        // Read then cleared: a second call returns null until a new close event is queued.
        String json = get("close_event");
        set("close_event", null);
        return json;
    }

    /** Queues the close event (null drops the queued one) and notes the time of the close. */
    public boolean queueCloseSessionEvent(String json) {
        // The close time is recorded only for a real event, in seconds since the epoch.
        if (json != null) {
            set("last_close", System.currentTimeMillis() / 1000);
        }
        return set("close_event", json);
    }

    public long getLastCloseSessionTime() {
        return getLong("last_close");
    }

    public void saveSessionStartTime(long time) {
        set("session_start", time);
    }

    public long nextSessionNumber() {
        // A fresh database reads 0, so the first session is number 1; upload numbers count the
        // same way.
        long n = getLong("session_number") + 1;
        set("session_number", n);
        return n;
    }

    public long getUploadableEventCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "events", "metrics_id IS NULL");
    }

    public long increaseUploadNumber() {
        long n = getLong("upload_number") + 1;
        set("upload_number", n);
        return n;
    }

    /** When the data of the coming upload started to gather: the last upload, or the first session. */
    public long getUploadingStartTime() {
        long last = getLong("last_upload");
        // last_upload is written only by deleteUploadedData, so until an upload has gone through
        // the stored session start is used.
        return last > 0 ? last : getLong("session_start");
    }

    /** The id of the stored metrics, -1 when they could not be stored. */
    public long saveMetrics(String json, long uploadNumber) {
        ContentValues v = new ContentValues();
        v.put("json", json);
        v.put("upload_number", uploadNumber);
        return getWritableDatabase().insert("metrics", null, v);
    }

    /** Gives every waiting event to the upload of these metrics. */
    public boolean markEvents(long metricsId) {
        ContentValues v = new ContentValues();
        v.put("metrics_id", metricsId);
        // Only unmarked events change, so events already in an earlier upload keep their metrics
        // id.
        getWritableDatabase().update("events", v, "metrics_id IS NULL", null);
        return true;
    }

    /** {"metrics":[...], "events":[...]} of every upload in progress. */
    public String getUploadingJson() {
        JSONObject all = new JSONObject();
        try {
            // Every stored metrics row is included, whatever its upload number.
            all.put("metrics", rows("metrics", null));
            all.put("events", rows("events", "metrics_id IS NOT NULL"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return all.toString();
    }

    private JSONArray rows(String table, String where) throws JSONException {
        JSONArray a = new JSONArray();
        // Ordered by _id, so rows come in insertion order; each stored text is parsed back into a
        // JSONObject.
        Cursor c = getReadableDatabase().query(table, new String[] { "json" }, where, null, null, null, "_id");
        try {
            while (c.moveToNext()) {
                a.put(new JSONObject(c.getString(0)));
            }
        } finally {
            c.close();
        }
        return a;
    }

    /** The upload went through: its events and metrics go. */
    public void deleteUploadedData() {
        SQLiteDatabase db = getWritableDatabase();
        // Only events tied to an upload go, so events saved after markEvents wait for the next
        // upload.
        db.delete("events", "metrics_id IS NOT NULL", null);
        db.delete("metrics", null, null);
        set("last_upload", System.currentTimeMillis() / 1000);
    }

    public void markActivated() {
        set("activated", "1");
    }

    public boolean isActivated() {
        // Any stored value counts; markActivated stores "1".
        return get("activated") != null;
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }
}
