/*
 * Checks the X2 home's routing from a tool's type and code to the screen it starts. Every route
 * gets a tool named "Tool type.code" with id "t" + type + "_" + code, so tool() gives it the refId
 * "st1_5" for type 1 code 5; the section screens must pass that on as subjectId. A type 1, code 14
 * tool with URL schemes behaves differently depending on whether its package is installed. First
 * the dialog leads to the download URL, then, after installGame registers the package, the tap
 * launches it.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityX2Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import protocol.meta.ToolVO;

/**
 * A tap on a tool of the X2 home's grid opens the tool's screen, by its type and code.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRoutingTest extends ToolsTestBase {
    /**
     * The home that tap searches; it is set once the tools are shown.
     */
    ActivityX2Home home2;

    @Test
    public void eachToolOpensItsScreen() throws Exception {
        // Each row holds the tool type, the tool code and the class name of the activity that
        // tapping it should start.
        String[][] routes = {
                { "1", "1", "com.netease.xone.guess.GuessGuideActivity" },
                { "1", "3", "com.netease.xone.activity.ActivityToolNews" },
                { "1", "4", "com.netease.xone.activity.ActivityDiyCard" },
                { "1", "5", "com.netease.xone.activity.ActivityToolSectionIndex" },
                { "1", "6", "com.netease.xone.activity.ActivityToolSectionIndex" },
                { "1", "7", "com.netease.xone.lottery.LotteryMainActivity" },
                { "1", "8", "com.netease.xone.gallery.activity.ActivityGalleryMain" },
                { "1", "9", "com.netease.xone.xy2.calendar.activity.ActivityCalendarMain" },
                { "3", "0", "com.netease.xone.activity.ActivityToolsExplorer" },
        };
        for (String[] route : routes) {
            tool("t" + route[0] + "_" + route[1], "Tool " + route[0] + "." + route[1], Integer.parseInt(route[0]),
                    Integer.parseInt(route[1]), "1");
        }
        ToolVO game = tool("game", "Game", 1, 14, "1");
        game.andriodUrlSchemes = "com.example.game";
        game.andriodDownLoadUrl = "http://games.example/game.apk";
        // The scheme and download URL are set after tool() has stored its JSON, so the tool is
        // serialised again and stored over the earlier entry.
        server.table("tools").put("game", server.gson.toJsonTree(game));
        home2 = (ActivityX2Home) open(new Intent(app, ActivityX2Home.class));
        ScreenDriver.runUntil("the tools", () -> withText(home2, "Game") != null);

        for (String[] route : routes) {
            tap("Tool " + route[0] + "." + route[1]);
            Intent started = ScreenDriver.nextStarted();
            assertEquals(route[2], started.getComponent().getClassName());
            // Only codes 5 and 6 open the section index, and they carry subjectId and toolCode
            // extras. For example, route {1, 6} expects "st1_6" and 6.
            if (route[1].equals("5") || route[1].equals("6")) {
                assertEquals("st" + route[0] + "_" + route[1], started.getStringExtra("subjectId"));
                assertEquals(Integer.parseInt(route[1]), started.getIntExtra("toolCode", 0));
            }
        }

        tap("Game");
        // While the game is not installed no screen starts at first; a dialog is shown instead.
        assertNull(ScreenDriver.nextStarted());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener runs through the looper, so the looper has to run before
        // the download intent exists.
        ScreenDriver.runFor(0);
        assertEquals("http://games.example/game.apk", ScreenDriver.nextStarted().getDataString());

        installGame("com.example.game");
        tap("Game");
        // Once installed, the launch intent targets the game's own package.
        assertEquals("com.example.game", ScreenDriver.nextStarted().getComponent().getPackageName());
    }

    /**
     * Clicks the parent of the first view showing the name, which is the grid cell. It throws if
     * no view shows that text.
     */
    void tap(String name) {
        ArrayList<View> cells = new ArrayList<View>();
        home2.getWindow().getDecorView().findViewsWithText(cells, name, View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent()).performClick();
    }

    /**
     * Registers the package together with a MAIN/LAUNCHER entry, so a launch intent for pkg
     * resolves to pkg + ".Main".
     */
    void installGame(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = pkg;
        main.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, main);
    }
}
