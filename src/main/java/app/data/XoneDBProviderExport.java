/*
 * Serves files from the app's private media folder to other apps through content URIs that getUri
 * builds and file() reads back. The two path segments carry the media type number and the key, and
 * file() maps them through AppEnvironment.getFilePath, so this provider and the code that writes
 * those files agree on one path. Only read-only opening and getType do anything.
 */
package app.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import app.util.AppEnvironment;

/**
 * Hands the app's private media files (AppEnvironment.getFilePath) to players and other apps as
 * content://com.netease.xone.xym.export/<type>/<key>, read only.
 */
public class XoneDBProviderExport extends ContentProvider {

    public static final String authority = XoneDBConfig.authority + ".export";

    /** The URI of the file of this type and key; null without a key. */
    public static Uri getUri(int type, String key) {
        // The key is URI-encoded so that a slash or space stays inside one segment, e.g. type 2
        // with key "a b" ends in /2/a%20b.
        return key == null ? null : Uri.parse("content://" + authority + "/" + type + "/" + Uri.encode(key));
    }

    private static File file(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // A URI without exactly two segments, or one whose type isn't a number, is reported as a
        // missing file.
        if (segments.size() != 2) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            return new File(AppEnvironment.getFilePath(Integer.parseInt(segments.get(0)), segments.get(1)));
        } catch (NumberFormatException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file always opens read only; a file that doesn't
        // exist makes open throw FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** Type 2 is a voice record, the others pictures. */
    @Override
    public String getType(Uri uri) {
        return "2".equals(uri.getPathSegments().get(0)) ? "audio/*" : "image/*";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
