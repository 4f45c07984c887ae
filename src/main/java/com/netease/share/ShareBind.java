/*
 * Holds one share account bound to an app account and converts it to and from a share_bind row.
 * The cursor constructor reads by position and toValues writes by column name, so both must keep
 * the same fields in the same table layout; bound status needs both the valid flag and a non-empty
 * access token.
 */
package com.netease.share;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

/**
 * One account of a share service bound to an app account: the service's user id, token, name and
 * pictures, and the time it was bound or unbound. A row of the share_bind table.
 */
public class ShareBind {
    private final ShareType shareType;
    /**
     * Kept as state 1 or 0 in the row.
     */
    private boolean valid;
    private String name;
    private String userID;
    private String accessToken;
    private String refreshToken;
    private String domainUrl;
    private String profile;
    private long expires;
    private long bindTime;

    public ShareBind(ShareType type) {
        this(type, true);
    }

    /** valid false gives an unbound entry. */
    public ShareBind(ShareType type, boolean valid) {
        this.shareType = type;
        this.valid = valid;
    }

    /** Reads the row the cursor is on; offset is the index of its _id column. */
    public ShareBind(Cursor cursor, int offset) {
        // Columns at offset and offset+1 are not read; the fields run from offset+2 to offset+11.
        shareType = ShareType.valueOf(cursor.getInt(offset + 2));
        name = cursor.getString(offset + 3);
        userID = cursor.getString(offset + 4);
        accessToken = cursor.getString(offset + 5);
        refreshToken = cursor.getString(offset + 6);
        domainUrl = cursor.getString(offset + 7);
        profile = cursor.getString(offset + 8);
        expires = cursor.getLong(offset + 9);
        bindTime = cursor.getLong(offset + 10);
        // Any state other than 1 reads as unbound.
        valid = cursor.getInt(offset + 11) == 1;
    }

    /** The columns of the share_bind row under the key skey. */
    public ContentValues toValues(String skey) {
        ContentValues values = new ContentValues();
        // skey is written as given and is not kept in the object.
        values.put("skey", skey);
        // Stored as the int value, the form the cursor constructor hands to ShareType.valueOf.
        values.put("type", shareType.value());
        values.put("name", name);
        values.put("userid", userID);
        values.put("access_t", accessToken);
        values.put("refresh_t", refreshToken);
        values.put("domain", domainUrl);
        values.put("profile", profile);
        values.put("expires", expires);
        values.put("bind_t", bindTime);
        // Written as 1 or 0 to match the check in the cursor constructor.
        values.put("state", valid ? 1 : 0);
        return values;
    }

    public ShareType getShareType() {
        return shareType;
    }

    /** Bound: not unbound and holding a token. */
    public boolean isValid() {
        // valid true with a null or empty token still gives false.
        return valid && !TextUtils.isEmpty(accessToken);
    }

    public void setInvalid() {
        // Only the flag changes; tokens and other fields stay and are still written by toValues.
        valid = false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }
}
