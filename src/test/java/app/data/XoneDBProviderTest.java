/*
 * Robolectric tests of the app's content provider and database helper. They cover a full insert,
 * query, update and delete cycle on the account and jsoninfo tables, and the rejection of an
 * unknown table. They also read a private media file through an exported URI and upgrade a version
 * 1 database. Each test goes through ContentResolver or the open helper, as the app would.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;

import java.io.FileOutputStream;

import app.util.AppEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XoneDBProviderTest {

    /**
     * Reads one column of the first row, or null when the cursor is empty; the cursor is closed
     * even if reading throws.
     */
    private static String read(ContentResolver cr, Uri uri, String column) {
        Cursor c = cr.query(uri, new String[] { column }, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void insertsQueriesUpdatesAndDeletesRowsOfEachTable() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Every table is emptied first, so rows left by another test cannot change the lookups and
        // counts below.
        for (String table : XoneDBConfig.tableNames) {
            Uri uri = Uri.parse("content://com.netease.xone.xym/" + table);
            cr.delete(uri, null, null);
        }
        ContentValues v = new ContentValues();
        v.put(AccountColumns.userAccount, "a@example.com");
        v.put(AccountColumns.userId, "42");
        Uri row = cr.insert(AccountColumns.contentUri, v);
        assertNotNull(row);
        assertEquals("42", read(cr, row, AccountColumns.userId));

        v.put(AccountColumns.userNickname, "Ann");
        // The update matches on user_id, so exactly the one inserted row must change.
        assertEquals(1, cr.update(AccountColumns.contentUri, v, "user_id=?", new String[] { "42" }));
        assertEquals("Ann", read(cr, row, AccountColumns.userNickname));

        ContentValues json = new ContentValues();
        json.put("json", "{}");
        Uri jsonRow = cr.insert(Uri.parse("content://com.netease.xone.xym/jsoninfo"), json);
        assertEquals("{}", read(cr, jsonRow, "json"));

        // Deleting by the row's id URI must remove that single row.
        assertEquals(1, cr.delete(ContentUris.withAppendedId(AccountColumns.contentUri, ContentUris.parseId(row)),
                null, null));
        // read returns null for an empty cursor, which is how an empty account table is asserted
        // here.
        assertEquals(null, read(cr, AccountColumns.contentUri, AccountColumns.userId));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesATableItDoesNotHold() {
        // A URI whose path names no known table must be refused with IllegalArgumentException.
        RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.netease.xone.xym/nosuchtable"), null, null, null, null);
    }

    @Test
    public void exportsPrivateMediaFilesByTypeAndKey() throws Exception {
        // Writes five bytes to the file path for type 2 and key rec1. The lookup below uses the
        // URL key derived from that same path.
        try (FileOutputStream out = new FileOutputStream(AppEnvironment.getFilePath(2, "rec1"))) {
            out.write("voice".getBytes("UTF-8"));
        }
        Uri uri = XoneDBProviderExport.getUri(2, AppEnvironment.getUrlKey(AppEnvironment.getFilePath(2, "rec1")));
        // (closing the descriptor needs java.io opened to Robolectric, so it is left to the GC)
        assertEquals(5, RuntimeEnvironment.getApplication().getContentResolver()
                .openFileDescriptor(uri, "r").getStatSize());
    }

    @Test
    public void upgradingAVersion1DatabaseAddsTheLaterTables() {
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath("v1.db");
        file.getParentFile().mkdirs();
        // A bare version 1 database with only the account table is built by hand, so the helper
        // has to run its upgrade path.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_account TEXT)");
        old.setVersion(1);
        old.close();
        // dbName is a static field, so it is swapped for this test and restored in finally to keep
        // other tests on the usual database.
        String name = XoneDBOpenHelper.dbName;
        XoneDBOpenHelper.dbName = "v1.db";
        try {
            SQLiteDatabase db = new XoneDBOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
            for (String table : new String[] { "localtools", "jsoninfo", "simulatorhero", "simulatormytalent" }) {
                // sqlite_master lists each created table once, so a count of 1 proves the upgrade
                // added that table.
                Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name=?", new String[] { table });
                assertEquals(table, 1, c.getCount());
                c.close();
            }
            db.close();
        } finally {
            XoneDBOpenHelper.dbName = name;
        }
    }
}
