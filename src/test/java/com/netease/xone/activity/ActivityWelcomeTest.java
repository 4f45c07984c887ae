package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.xone.ScreenDriver;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.view.MainContainerView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import protocol.ServerTestBase;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityWelcomeTest extends ServerTestBase {
    /**
     * The Robolectric application, used for settings, strings and the launcher intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** A fresh install: no account is stored yet. */
    @Before
    public void noAccount() {
        UserAccountManager.getInstance().clearAllUsers();
    }

    /**
     * Builds the intent the launcher would send, so the splash is reached the way a user starts
     * the app rather than by naming the class.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A first run logs in as a guest, then the headline reply opens the guide. */
    @Test
    public void firstRunLogsInAsGuestAndOpensTheGuide() throws Exception {
        ScreenDriver.open(launcher());
        Intent next = ScreenDriver.waitForStart("the guide");
        assertEquals(ActivityGuide.class.getName(), next.getComponent().getClassName());
        ScreenDriver.runUntil("the guest login", () -> UserAccountManager.getInstance().getCurrentUser() != null);
        // The guest account is recognised by its key in the server's "accounts" table, which must
        // contain "guest:".
        assertTrue(StandInServer.get().table("accounts").keySet().toString().contains("guest:"));
    }

    /** A later run shows the server's headline; a tap on it opens the home screen on that info. */
    @Test
    public void laterRunShowsTheHeadline() throws Exception {
        // Marking first use as done and storing the current app version puts the splash on its
        // later-run path; every later-run test sets both.
        SettingsStore.setFirstUse(app, false);
        SettingsStore.setVersion(app, AppUtils.getAppVersion(app));
        JsonObject headline = new JsonObject();
        headline.addProperty("infoId", "41");
        headline.addProperty("title", "Patch notes");
        // The headline is stored under its infoId; a tap on the splash must then pass that id to
        // the home screen in "extra_path".
        StandInServer.get().table("headlines").put("41", headline);
        // open returns the started Activity, cast here to the splash so its views can be read.
        ActivityWelcome splash = (ActivityWelcome) ScreenDriver.open(launcher());
        ScreenDriver.runUntil("the headline", () -> ScreenDriver.texts(splash).contains("Patch notes"));
        splash.findViewById(R.id.linearLayout1).performClick();
        Intent home = ScreenDriver.nextStarted();
        assertEquals(ActivityX2Home.class.getName(), home.getComponent().getClassName());
        assertEquals("41", home.getStringExtra("extra_path"));
    }

    /** Without headlines the home screen opens 3 s after the reply. */
    @Test
    public void laterRunWithoutHeadlinesOpensHome() throws Exception {
        SettingsStore.setFirstUse(app, false);
        SettingsStore.setVersion(app, AppUtils.getAppVersion(app));
        ActivityWelcome splash = (ActivityWelcome) ScreenDriver.open(launcher());
        ScreenDriver.runUntil("the headline reply",
                () -> ((ViewGroup) splash.findViewById(R.id.container)).getChildCount() > 0);
        ScreenDriver.runFor(3000);
        assertEquals(ActivityX2Home.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Without headlines a tap on the splash picture opens the home screen on no info. */
    @Test
    public void tapWithoutHeadlinesOpensHome() throws Exception {
        SettingsStore.setFirstUse(app, false);
        SettingsStore.setVersion(app, AppUtils.getAppVersion(app));
        ActivityWelcome splash = (ActivityWelcome) ScreenDriver.open(launcher());
        ViewGroup container = (ViewGroup) splash.findViewById(R.id.container);
        ScreenDriver.runUntil("the headline reply", () -> container.getChildCount() > 0);
        container.getChildAt(0).performClick();
        Intent home = ScreenDriver.nextStarted();
        assertEquals(ActivityX2Home.class.getName(), home.getComponent().getClassName());
        // getStringExtra gives null because no headline id was put into the intent.
        assertNull(home.getStringExtra("extra_path"));
        assertTrue(splash.isFinishing());
    }

    /** With the home setting "main" the start opens the main tabs; through them the info tab shows the server's infos. */
    @Test
    public void mainHomeSettingOpensTheTabsAndTheStream() throws Exception {
        SettingsStore.setFirstUse(app, false);
        SettingsStore.setVersion(app, AppUtils.getAppVersion(app));
        StandInServer.get().table("infos").put("7",
                JsonParser.parseString("{infoId:'7',infoType:20,title:'Patch notes',time:1}"));
        // The home setting is read from a system property, so it is cleared in finally to keep
        // other tests on the default home.
        System.setProperty(AppEnvironment.HOME_SETTING, "main");
        try {
            ActivityWelcome splash = (ActivityWelcome) ScreenDriver.open(launcher());
            ScreenDriver.runUntil("the headline reply",
                    () -> ((ViewGroup) splash.findViewById(R.id.container)).getChildCount() > 0);
            // the 3 s pass at once here: the guest login, which a device answers within them, is awaited
            ScreenDriver.runUntil("the guest login", () -> UserAccountManager.getInstance().getCurrentUser() != null);
            ScreenDriver.runFor(3000);
            Intent next = ScreenDriver.nextStarted();
            assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
            // The started intent is opened as a real screen so its tabs can be driven.
            ActivityMain home = (ActivityMain) ScreenDriver.open(next);
            MainContainerView main = (MainContainerView) ((ViewGroup) home.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content).getView()).getChildAt(0);
            // The news tab is reached by way of the tools tab, so it is tapped from another
            // selection. The stream's view is then found by the tag FragmentTabAdapter builds from
            // the pager id and the tab index.
            main.getMainTab().findViewWithTag(MainTab.TAB_TOOLS).performClick();
            ScreenDriver.runFor(200);
            main.getMainTab().findViewWithTag(MainTab.TAB_NEWS).performClick();
            View stream = home.getSupportFragmentManager().findFragmentByTag(
                    FragmentTabAdapter.makeTag(main.getPager().getId(), MainTab.TAB_NEWS)).getView();
            ScreenDriver.runUntil("the stream", () -> ScreenDriver.texts(stream).contains("Patch notes"));
            assertEquals(MainTab.TAB_NEWS, main.getPager().getCurrentItem());
        } finally {
            System.clearProperty(AppEnvironment.HOME_SETTING);
        }
    }

    /** A first run with no network shows the no-network dialog, whose button closes the splash. */
    @Test
    public void firstRunWithoutNetworkShowsTheDialog() throws Exception {
        // The server address comes from a system property; pointing it at port 1 on localhost
        // makes requests fail to connect, and the old value is put back in finally.
        String server = System.getProperty(StandInServer.SETTING);
        System.setProperty(StandInServer.SETTING, "http://127.0.0.1:1/");
        try {
            ActivityWelcome splash = (ActivityWelcome) ScreenDriver.open(launcher());
            ScreenDriver.runUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.welcome_first_nonet),
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs what the click queued before isFinishing is checked.
            ScreenDriver.runFor(0);
            assertTrue(splash.isFinishing());
        } finally {
            System.setProperty(StandInServer.SETTING, server);
        }
    }
}
