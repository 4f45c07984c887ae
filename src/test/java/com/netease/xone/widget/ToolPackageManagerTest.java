/*
 * Serves zipped tool packages from the test server and requests them through the
 * ToolPackageManager singleton. The listener fields record the percentages, the ready path and the
 * error code. All three requests share these fields inside one test, so the order matters: the
 * first request creates the directory that the second reuses and that the third's check is
 * measured against.
 */
package com.netease.xone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import protocol.ServerTestBase;
import standin.UiEndpoints;

/** Tool packages: downloaded from the server, unzipped with progress, then ready; an invalid one fails. */
@RunWith(RobolectricTestRunner.class)
public class ToolPackageManagerTest extends ServerTestBase {
    final List<Integer> progress = new ArrayList<Integer>();
    final String[] ready = new String[1];
    final int[] error = new int[1];

    /**
     * Records every reported percent in order, the finished path and the last error code, which
     * stays 0 until an error arrives.
     */
    final DownloadListener2 listener = new DownloadListener2() {
        public void onProgress(String toolId, long loaded, long total, int percent, int status) {
            progress.add(percent);
        }

        public void onFinish(String toolId, String path) {
            ready[0] = path;
        }

        public void onError(String toolId, String text, int code) {
            error[0] = code;
        }
    };

    @Test
    public void downloadsUnzipsAndReportsReady() throws Exception {
        // A valid package holds index.html and the x1toolpackage marker, each entry containing its
        // own name as bytes.
        server.table("files").put("tool7.zip", zip("index.html", "x1toolpackage"));
        ToolPackageManager.getInstance().requestPackage("7", "2", UiEndpoints.fileUrl("tool7.zip"), listener);
        await(() -> ready[0] != null);
        assertTrue(new File(ready[0], "index.html").isFile());
        // The first reported percent is at most 90, and the last one is 100.
        assertTrue(progress.get(0) <= 90);
        assertEquals(100, (int) progress.get(progress.size() - 1));

        // Asked again, the unzipped package is ready at once.
        ready[0] = null;
        // The same id and version with an unreachable URL still finishes within 200 ms of
        // main-looper time, using the package already unpacked by the first request.
        ToolPackageManager.getInstance().requestPackage("7", "2", "http://127.0.0.1:1/gone.zip", listener);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(new File(ready[0], "x1toolpackage").isFile());

        // A package without its marker file is refused and removed.
        server.table("files").put("tool8.zip", zip("index.html"));
        // Package 8 lacks the marker, so it fails with code 1002. Its "8_1" folder, which would
        // sit beside package 7's folder, is not left behind.
        ToolPackageManager.getInstance().requestPackage("8", "1", UiEndpoints.fileUrl("tool8.zip"), listener);
        await(() -> error[0] != 0);
        assertEquals(1002, error[0]);
        assertFalse(new File(new File(ready[0]).getParentFile(), "8_1").exists());
    }

    /**
     * Writes one zip entry per name, each containing the UTF-8 bytes of its own name.
     */
    static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        for (String name : names) {
            out.putNextEntry(new ZipEntry(name));
            out.write(name.getBytes("UTF-8"));
            out.closeEntry();
        }
        out.close();
        return bytes.toByteArray();
    }
}
