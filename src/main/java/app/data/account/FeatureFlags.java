/*
 * Writes one draft row per call through the draft content URI, holding the current user's id, the
 * info's type and id, the save time, and the whole AppInfo as Gson JSON so it can be rebuilt
 * later.
 */
package app.data.account;

import android.content.ContentValues;

import com.google.gson.Gson;

import app.BaseApplication;
import app.data.DraftColumns;
import protocol.meta.AppInfo;

/**
 * The current user's drafts (the draft table): discussions saved to finish later or that failed
 * to send.
 */
public class FeatureFlags {

    /** Column 5 is the draft's AppInfo JSON. */
    public static final String[] PROJECTION = { "_id", DraftColumns.account, DraftColumns.infoGroup,
            DraftColumns.sortType, DraftColumns.infoId, DraftColumns.json, DraftColumns.time,
            DraftColumns.reserved1, DraftColumns.reserved2, DraftColumns.reserved3, DraftColumns.reserved4 };

    /** Stores the discussion as a draft of the current user, typed by its infoType. */
    public static void saveInfo(AppInfo info) {
        if (info == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(DraftColumns.account, String.valueOf(UserAccountManager.getInstance().getCurrentUserId()));
        // A null infoType is stored as group 0.
        v.put(DraftColumns.infoGroup, info.infoType == null ? 0 : info.infoType);
        v.put(DraftColumns.infoId, info.infoId);
        v.put(DraftColumns.time, System.currentTimeMillis());
        v.put(DraftColumns.json, new Gson().toJson(info));
        // A plain insert: nothing here removes an earlier draft of the same info.
        BaseApplication.getInstance().getContentResolver().insert(DraftColumns.draftContentUri, v);
    }
}
