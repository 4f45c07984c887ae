/*
 * Follows one type 2 tool from the tools tab to its detail page and through the life of its
 * package download. The server's handler for the package holds the first request open on a latch.
 * This keeps the first download running long enough to be paused, while the resumed download,
 * which is a second request, is served at once. The test then checks the DownloadTaskDao state
 * after each tap, the unpacked index.html, and the explorer intent that "Open" starts.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityToolsExplorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.data.account.DownloadTaskDao;
import standin.StandInServer;

/**
 * A tool's page, opened from the tools tab: its info; its package downloaded, paused, resumed and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailTest extends ToolsTestBase {

    @Test
    public void aPackageIsDownloadedPausedResumedAndOpened() throws Exception {
        // Type 2 makes tool() store a zip under "t2_1.0.zip", which the handler below serves.
        tool("t2", "Map Pack", 2, 2, "1.0");
        CountDownLatch firstServed = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        byte[] zip = (byte[]) server.table("files").get("t2_1.0.zip");
        server.on("files/t2_1.0.zip", r -> {
            // Only the first request waits, for up to 10 seconds; any later request, such as the
            // resume, gets the zip straight away.
            if (asked.incrementAndGet() == 1) {
                firstServed.await(10, TimeUnit.SECONDS); // a slow first download, paused before it ends
            }
            return StandInServer.bytes("application/zip", zip);
        });
        openTab();
        ScreenDriver.runUntil("the tools", () -> withText(home, "Map Pack") != null);
        tapRow(tab.expandableToolList.getRefreshableView(), "Map Pack");
        Intent toDetail = started("the tool's page");
        Activity detail = openDetail(toDetail);
        ScreenDriver.runUntil("the tool's info", () -> withText(detail, "Download") != null);
        List<String> texts = ScreenDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Map Pack", "0 installs")));

        withText(detail, "Download").performClick();
        // Tapping Download is expected to close the page and leave the task in STATE_101.
        ScreenDriver.runUntil("the download", () -> detail.isFinishing()
                && DownloadTaskDao.getTaskById("t2").state == DownloadTaskDao.STATE_101);
        Activity again = openDetail(toDetail);
        ScreenDriver.runUntil("the running download", () -> withText(again, "Downloading") != null);
        // The avatar toggles the download. The first tap must move the task to STATE_103 and show
        // "Paused" straight away.
        again.findViewById(com.netease.xone.xym.R.id.tool_avatar).performClick();
        assertEquals(DownloadTaskDao.STATE_103, DownloadTaskDao.getTaskById("t2").state);
        assertTrue(withText(again, "Paused") != null);

        again.findViewById(com.netease.xone.xym.R.id.tool_avatar).performClick();
        // "Open" appears while the first request is still held, so the package must come from the
        // resumed request.
        ScreenDriver.runUntil("the package", () -> withText(again, "Open") != null);
        // Releases the held first request so that its handler does not wait out the full 10
        // seconds.
        firstServed.countDown();
        String path = DownloadTaskDao.getTaskById("t2").localPath;
        assertEquals("<html><body>Map Pack 1.0</body></html>",
                new String(Files.readAllBytes(new File(path, "index.html").toPath()), StandardCharsets.UTF_8));
        withText(again, "Open").performClick();
        Intent explorer = started("the tool");
        assertEquals(ActivityToolsExplorer.class.getName(), explorer.getComponent().getClassName());
        assertEquals("file://" + path + "/index.html", explorer.getStringExtra("home_url"));
    }
}
