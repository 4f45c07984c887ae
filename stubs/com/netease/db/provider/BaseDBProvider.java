// Stand-in for NetEase's database library (com.netease.db.provider.BaseDBProvider): a
// ContentProvider that maps content://<authority>/<table>[/<id>] onto the tables of an
// SQLiteOpenHelper and notifies observers of each change.
package com.netease.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public abstract class BaseDBProvider extends ContentProvider {
    private final String[] tables;
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    /** Codes 2i name table i, 2i+1 one row of it. */
    public BaseDBProvider(String authority, String[] tables) {
        this.tables = tables;
        for (int i = 0; i < tables.length; i++) {
            matcher.addURI(authority, tables[i], 2 * i);
            matcher.addURI(authority, tables[i] + "/#", 2 * i + 1);
        }
    }

    protected abstract SQLiteOpenHelper getSQLiteOpenHelper();

    @Override
    public boolean onCreate() {
        return true;
    }

    private int match(Uri uri) {
        int code = matcher.match(uri);
        if (code < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    /** The selection, narrowed to the row id for a row URI. */
    private static String where(int code, Uri uri, String selection) {
        if (code % 2 == 0) {
            return selection;
        }
        String id = "_id=" + ContentUris.parseId(uri);
        return selection == null || selection.length() == 0 ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        Cursor c = getSQLiteOpenHelper().getReadableDatabase().query(tables[code / 2], projection,
                where(code, uri, selection), selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        return (code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + tables[code / 2];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        long id = getSQLiteOpenHelper().getWritableDatabase().insert(tables[code / 2], null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int n = getSQLiteOpenHelper().getWritableDatabase().delete(tables[code / 2],
                where(code, uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int n = getSQLiteOpenHelper().getWritableDatabase().update(tables[code / 2], values,
                where(code, uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }
}
