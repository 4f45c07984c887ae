package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.data.account.DownloadTaskDao;
import protocol.meta.ToolVO;
import standin.StandInServer;

/**
 * The tools tab of the X1 home: the server's tools by group (the user's and the others), with update marks;
 * a tool is added from its detail page and removed in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest extends ToolsTestBase {

    /**
     * The user's tools and the others are two groups; a tool of the user whose server version is newer is marked
     * for update. A tool is added from its detail page and removed again in edit mode.
     */
    @Test
    public void toolsAreListedByGroupAddedAndRemoved() throws Exception {
        ToolVO wiki = tool("t1", "Hero Wiki", 3, 2, "1.0");
        ToolItem mine = new ToolItem(wiki);
        mine.state = DownloadTaskDao.STATE_100;
        DownloadTaskDao.saveTask(mine);
        tool("t1", "Hero Wiki", 3, 2, "1.1");
        server.table("userTools").put(user.userId + ":t1", 1L);
        tool("t2", "Map Pack", 2, 2, "1.0");
        tool("t3", "Guide", 3, 2, "1.0");
        openTab();
        ScreenDriver.runUntil("the tools", () -> withText(home, "Guide") != null);
        List<String> texts = ScreenDriver.texts(home);
        assertEquals(texts.toString(), Arrays.asList("我的工具", "Hero Wiki", "已启用", "Hero Wiki for everyone", "更新", "未启用工具"),
                texts.subList(texts.indexOf("我的工具"), texts.indexOf("未启用工具") + 1));
        assertTrue(texts.contains("Map Pack"));

        tapRow(tab.expandableToolList.getRefreshableView(), "Guide");
        Activity detail = openDetail(started("the tool's page"));
        ScreenDriver.runUntil("the detail", () -> withText(detail, "Add") != null);
        withText(detail, "Add").performClick();
        ScreenDriver.runUntil("the added tool", () -> detail.isFinishing() && tab.updatedTools.size() == 2);
        texts = ScreenDriver.texts(home);
        assertTrue(texts.toString(), texts.indexOf("Guide") < texts.indexOf("未启用工具"));

        tab.subscribeButton.performClick();
        ScreenDriver.runFor(100);
        withText(row(tab.localToolList.getRefreshableView(), "Guide"), "删除").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenDriver.runUntil("the removed tool", () -> tab.updatedTools.size() == 1);
        assertEquals(Collections.singletonList("t1"), new ArrayList<String>(userTools()));
    }

    /** A tool of the user at 1.9 whose server version is 1.10 stays in the user's group, marked for update. */
    @Test
    public void aTwoDigitVersionPartIsNewer() throws Exception {
        ToolItem mine = new ToolItem(tool("t1", "Hero Wiki", 3, 2, "1.9"));
        mine.state = DownloadTaskDao.STATE_100;
        DownloadTaskDao.saveTask(mine);
        tool("t1", "Hero Wiki", 3, 2, "1.10");
        server.table("userTools").put(user.userId + ":t1", 1L);
        tool("t3", "Guide", 3, 2, "1.0");
        openTab();
        ScreenDriver.runUntil("the tools", () -> withText(home, "Guide") != null);
        List<String> texts = ScreenDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("我的工具"));
        assertEquals(texts.toString(), Arrays.asList("我的工具", "Hero Wiki", "已启用", "Hero Wiki for everyone", "更新", "未启用工具"),
                texts.subList(texts.indexOf("我的工具"), texts.indexOf("未启用工具") + 1));
    }

    /**
     * On a phone's screen, the list is scrolled while a tool downloads, so that the tool's row is shown for another
     * tool: the download's progress leaves that tool's ring as it was.
     */
    @Test
    @Config(qualifiers = "w480dp-h640dp")
    public void progressStaysOffTheToolThatReusesTheRow() throws Exception {
        tool("t9", "Atlas", 2, 2, "1.0"); // a package no other test leaves on the phone
        for (int i = 3; i <= 8; i++) {
            tool("t" + i, "Guide " + i, 3, 2, "1.0");
        }
        CountDownLatch served = new CountDownLatch(1);
        byte[] zip = (byte[]) server.table("files").get("t9_1.0.zip");
        server.on("files/t9_1.0.zip", r -> {
            served.await(10, TimeUnit.SECONDS); // a slow download, still running as the list is scrolled
            return StandInServer.bytes("application/zip", zip);
        });
        openTab();
        ExpandableListView list = tab.expandableToolList.getRefreshableView();
        ScreenDriver.runUntil("the tools", () -> withText(home, "Atlas") != null);
        tapRow(list, "Atlas");
        Activity detail = openDetail(started("the tool's page"));
        ScreenDriver.runUntil("the tool's info", () -> withText(detail, "Download") != null);
        withText(detail, "Download").performClick();
        ScreenDriver.runUntil("the download", () -> detail.isFinishing() && tab.downloadListeners.containsKey("t9"));

        View reused = row(list, "Atlas");
        list.scrollListBy(list.getHeight() / 2); // a finger's scroll, up by half the list
        assertTrue(reused.getParent() == list && withText(reused, "Atlas") == null);
        served.countDown();
        ScreenDriver.runUntil("the package", () -> DownloadTaskDao.getTaskById("t9").localPath != null);
        assertEquals(0, ((CircleProgress) reused.findViewById(R.id.tool_progress)).getProgress());
    }

    List<String> userTools() {
        List<String> ids = new ArrayList<String>();
        for (String key : server.table("userTools").keySet()) {
            ids.add(key.substring(key.indexOf(':') + 1));
        }
        return ids;
    }

}
