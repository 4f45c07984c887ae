/*
 * Follows the monitor service from application start to toolbox. The application starts it,
 * creating it fetches the game list from the fake server, and it checks which app is in front. A
 * known game brings the floating toolbox windows up and any other app takes them down. The front
 * app is faked through the ActivityManager shadow's task list and windows are counted through the
 * WindowManager shadow. TaskMonitorHandler and the controller are among the singletons reset
 * first, so nothing from an earlier test keeps running or showing.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.netease.x3.gametutorials.cache.GameCacheDao;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.MobileGameRegistry;
import com.netease.x3.gametutorials.service.MonitorService;
import com.netease.x3.gametutorials.service.TaskMonitorHandler;
import com.netease.x3.gametutorials.toolbox.FloatingWindowController;
import com.netease.xone.app.XoneApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import protocol.ServerTestBase;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The monitor: XoneApp starts it; it fetches the game list, and a known game in front shows the floating toolbox, another app hides it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public class MonitorServiceTest extends ServerTestBase {
    private ActivityManager am;
    private WindowManager wm;

    @Before
    public void setUpMonitor() throws Exception {
        X3TestSupport.resetSingletons(GameCacheDao.class, UserConfig.class, MobileGameRegistry.class,
                TaskMonitorHandler.class, FloatingWindowController.class);
        am = (ActivityManager) XoneApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        wm = (WindowManager) XoneApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
    }

    @After
    public void release() {
        FloatingWindowController.getInstance().release();
    }

    /**
     * Replaces the task list with one task whose base and top activity belong to pkg, as a device
     * reports the app in front; the id only needs to differ between packages.
     */
    private void inFront(String pkg) {
        RunningTaskInfo t = new RunningTaskInfo();
        t.id = pkg.hashCode();
        t.baseActivity = new ComponentName(pkg, pkg + ".Main");
        t.topActivity = t.baseActivity;
        shadowOf(am).setTasks(Arrays.asList(t));
    }

    private int shownWindows() {
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().size();
    }

    @Test
    public void theAppStartsTheMonitorWhichShowsTheToolboxOverAKnownGame() throws Exception {
        // The application may start several services; the loop skips the others until
        // MonitorService or the end, and a null end fails the assert.
        Intent started;
        do {
            started = shadowOf(XoneApp.getInstance()).getNextStartedService();
        } while (started != null && !MonitorService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);

        JsonObject game = new JsonObject();
        game.addProperty("packageName", "com.example.castle");
        // One newer than the stored update time, so the fetch returns this game.
        game.addProperty("updateTime", UserConfig.getInstance().getGameSheetUpdateTime() + 1);
        server.table("mobileGames").put("com.example.castle", game);
        // The launcher is in front while the list arrives, so no window may show yet.
        inFront("com.android.launcher");
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        X3TestSupport.await(() -> GameCacheDao.getInstance().findByPackageName("com.example.castle") != null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, shownWindows());

        inFront("com.example.castle");
        // A second of main-looper time lets the monitor's timed work see the game in front and
        // show the toolbox.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shownWindows() > 0);

        // The tip beside the toolbox goes by itself 1.5 s after it came.
        inFront("com.android.launcher");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Windows such as the tip leave after their own delay, so the test waits for zero instead
        // of asserting it at once.
        X3TestSupport.await(() -> shownWindows() == 0);
        service.destroy();
    }
}
