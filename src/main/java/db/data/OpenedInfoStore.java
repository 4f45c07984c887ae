/*
 * Stores the wall-clock time each info id was last opened, in a private preferences file.
 */
package db.data;

import android.content.Context;

import app.BaseApplication;

/**
 * The infos the user has opened, kept by id in their own preferences file.
 */
public class OpenedInfoStore {
    private static final String FILE = "opened_info";

    public static void recordOpen(String infoId) {
        // A null id is ignored and nothing is written.
        if (infoId != null) {
            // apply() writes asynchronously, and opening the same id again overwrites its earlier
            // time.
            BaseApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                    .putLong(infoId, System.currentTimeMillis()).apply();
        }
    }
}
