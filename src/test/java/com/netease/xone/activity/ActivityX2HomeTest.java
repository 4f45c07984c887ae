package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.framework.activity.ActivityStack;
import com.netease.xone.ScreenDriver;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityX2HomeTest {

    /**
     * The server is started and emptied before each test, and leftovers from earlier tests are
     * forgotten, so each test sees only its own tables.
     */
    @Before
    public void server() {
        StandInServer.start();
        StandInServer.reset();
        protocol.ServerTestBase.forgetLeftovers();
    }


    /**
     * Pairs alternate between key and value: row("infoId", "1", "slug", "Old news") gives {infoId:
     * "1", slug: "Old news"}. An odd count reads past the end of the array.
     */
    private static JsonObject row(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** The home shows the server's newest infos and its tools; a tap on a tool opens the tool's screen. */
    @Test
    public void showsTheServersHomeData() throws Exception {
        Map<String, Object> infos = StandInServer.get().table("infos");
        // Of the three infos, the asserts expect id 3 ("New hero") in news1 and id 2 ("Season
        // opens") in news2.
        infos.put("1", row("infoId", "1", "slug", "Old news"));
        infos.put("2", row("infoId", "2", "slug", "Season opens"));
        infos.put("3", row("infoId", "3", "slug", "New hero"));
        StandInServer.get().table("tools").put("7", row("toolId", "7", "name", "Hero calculator",
                "slug", "Hero calculator", "toolType", "3", "lowestVersion", "0",
                "linkUrl", System.getProperty(StandInServer.SETTING) + "tool/7/index.html"));
        ActivityX2Home home = Robolectric.buildActivity(ActivityX2Home.class).setup().get();
        TextView news = (TextView) home.findViewById(R.id.news1);
        ScreenDriver.runUntil("the home data", () -> "New hero".equals(news.getText().toString()));
        assertEquals("Season opens", ((TextView) home.findViewById(R.id.news2)).getText().toString());
        assertTrue(ScreenDriver.texts(home).contains("Hero calculator"));
        ArrayList<View> cells = new ArrayList<View>();
        // findViewsWithText finds the text view. Its parent, the grid cell, gets the click that
        // opens ActivityToolsExplorer.
        home.getWindow().getDecorView().findViewsWithText(cells, "Hero calculator", View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent()).performClick();
        assertEquals(ActivityToolsExplorer.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    /** A tool whose lowest version is the installed one, written with one more part (1.0 as 1.0.0), opens. */
    @Test
    public void aToolNeedingTheInstalledVersionOpens() throws Exception {
        String installed = AppUtils.getAppVersion(RuntimeEnvironment.getApplication());
        // The lowest version is the installed one with ".0" appended, so the check must treat the
        // two as equal and still open the tool.
        StandInServer.get().table("tools").put("7", row("toolId", "7", "name", "Hero calculator",
                "slug", "Hero calculator", "toolType", "3", "lowestVersion", installed + ".0",
                "linkUrl", System.getProperty(StandInServer.SETTING) + "tool/7/index.html"));
        ActivityX2Home home = Robolectric.buildActivity(ActivityX2Home.class).setup().get();
        ScreenDriver.runUntil("the tool", () -> ScreenDriver.texts(home).contains("Hero calculator"));
        ArrayList<View> cells = new ArrayList<View>();
        home.getWindow().getDecorView().findViewsWithText(cells, "Hero calculator", View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent()).performClick();
        assertEquals(ActivityToolsExplorer.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    /**
     * The home's menu: search and the recommended apps open their screens; Me sends a guest to the
     * login and opens Me once logged in, where the settings item opens the settings.
     */
    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        // With no saved users the app is a guest, so the Me item below leads to the login screen.
        UserAccountManager.getInstance().clearAllUsers();
        ActivityX2Home home = Robolectric.buildActivity(ActivityX2Home.class).setup().get();
        // The menu items are tapped by id, and each is checked through the intent it starts. Item
        // 31 must start the settings container with "settingg_child_type" 5.
        ScreenDriver.tapMenuItem(home, 30);
        assertEquals(ActivityGlobalSearch.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
        ScreenDriver.tapMenuItem(home, 31);
        Intent apps = ScreenDriver.nextStarted();
        assertEquals(ActivitySettingContainer.class.getName(), apps.getComponent().getClassName());
        assertEquals(5, apps.getIntExtra("settingg_child_type", 0));
        ScreenDriver.tapMenuItem(home, 29);
        assertEquals(ActivityLogin.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());

        // A login is sent directly through NetworkService. The next tap on item 29 must then open
        // Me rather than the login screen.
        NetworkService.getInstance().requestLoginRequest("a@example.com", "pw", "甲甲甲甲");
        ScreenDriver.runUntil("the login", () -> UserAccountManager.getInstance().isAnonymous());
        ScreenDriver.tapMenuItem(home, 29);
        Activity me = ScreenDriver.open(ScreenDriver.waitForStart("Me"));
        assertEquals(ActivityMy.class, me.getClass());
        // Item 26, tapped in the Me screen, must start ActivitySettingMain.
        ScreenDriver.tapMenuItem(me, 26);
        assertEquals(ActivitySettingMain.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    /** On the next start, a stored native tool (never downloaded) that the server no longer lists leaves the grid, with a toast. */
    @Test
    public void dropsAStoredToolTheServerNoLongerLists() throws Exception {
        Map<String, Object> tools = StandInServer.get().table("tools");
        tools.put("7", row("toolId", "7", "name", "Hero calculator", "slug", "Hero calculator", "toolType", "3",
                "lowestVersion", "0", "linkUrl", System.getProperty(StandInServer.SETTING) + "tool/7/index.html"));
        // Tool 8 is type "1" and has no link. Both tools must show on the first home before 8 is
        // removed from the server.
        tools.put("8", row("toolId", "8", "name", "Arena", "slug", "Arena", "toolType", "1", "lowestVersion", "0"));
        ActivityX2Home first = Robolectric.buildActivity(ActivityX2Home.class).setup().get();
        ScreenDriver.runUntil("both tools", () -> ScreenDriver.texts(first).contains("Arena"));
        tools.remove("8");
        // A second home start must notice the tool the server no longer lists: it shows a toast
        // naming it and keeps only the calculator in the grid.
        ActivityX2Home home = Robolectric.buildActivity(ActivityX2Home.class).setup().get();
        ScreenDriver.runUntil("the toast", () -> "《Arena》已暂停服务".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ScreenDriver.texts(home).contains("Hero calculator"));
        assertFalse(ScreenDriver.texts(home).contains("Arena"));
    }

    /**
     * Back opens the exit dialog; its OK logs out and closes every screen through XoneApp.exit, and
     * the closed home opens no other screen.
     */
    @Test
    public void backThenOkExits() throws Exception {
        ActivityController<ActivityX2Home> controller = Robolectric.buildActivity(ActivityX2Home.class).setup();
        ActivityX2Home home = controller.get();
        // A full back press, down then up, brings up the exit dialog, whose positive button is
        // clicked.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // runFor(0) runs only the tasks already due, which is enough for the home to be finishing.
        // The longer run then lets the other screens close, until the activity stack finds none.
        ScreenDriver.runFor(0);
        assertTrue(home.isFinishing());
        ScreenDriver.runFor(1000);
        assertEquals(null, ActivityStack.getInstance().findActivity("any"));
        controller.pause().stop().destroy();
        // Every intent the home started is drained, and none may be for ActivityLiveDialog.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), String.valueOf(started.getComponent()).contains("ActivityLiveDialog"));
        }
    }
}
