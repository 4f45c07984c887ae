/*
 * Exercises the floating toolbox through the WindowManager shadow. showForGame attaches a mini
 * window, and clicking it swaps in an expanded window with three tools. Each tool's effect is
 * checked by which views are attached, which activity was started or which package was sent to the
 * background. Windows are found by type or by a view id among the attached views, so every window
 * must be a view added directly to the window manager. ShadowProcessMemory answers the per-process
 * memory query the optimize tool makes, and the controller is released after each test.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.toolbox.ExpandWindow;
import com.netease.x3.gametutorials.toolbox.FloatingWindowController;
import com.netease.x3.gametutorials.toolbox.MiniWindow;
import com.netease.x3.gametutorials.toolbox.OptimizeAnimationView;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

/** The floating toolbox over a game: mini and expanded windows and its three tools. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class, shadows = ShadowProcessMemory.class)
public class FloatingToolboxTest {
    private WindowManager wm;
    private FloatingWindowController toolbox;

    @Before
    public void setUp() throws Exception {
        // The controller is reset so that getInstance below builds one bound to this test's
        // application rather than an earlier one.
        X3TestSupport.resetSingletons(UserConfig.class, FloatingWindowController.class);
        com.netease.xone.ScreenDriver.bindServices();
        wm = (WindowManager) XoneApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        toolbox = FloatingWindowController.getInstance();
    }

    @After
    public void release() {
        toolbox.release();
    }

    /**
     * Every view currently attached to the window manager, as the shadow lists them.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * First attached view of the given type, or null when none is attached; the tests use the null
     * both to see a window is gone and to wait for it.
     */
    private <T> T window(Class<T> type) {
        for (View v : windows()) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /**
     * Sleeping 400 ms keeps successive clicks past the 350 ms guard; idling afterwards runs
     * whatever the click posted to the main looper.
     */
    private static void click(View v) throws InterruptedException {
        Thread.sleep(400); // the toolbox ignores a click within 350 ms of the last one
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMiniWindowOpensTheToolsWhichCollapseOptimizeAndOpenTheGuides() throws Exception {
        toolbox.showForGame(false, GameListCacheTest.game("com.example.castle", null));
        ShadowLooper.idleMainLooper();
        MiniWindow mini = window(MiniWindow.class);
        assertNotNull(mini);

        click(mini);
        ExpandWindow tools = window(ExpandWindow.class);
        assertTrue(tools.isShowing());
        assertNull(window(MiniWindow.class));

        // tool1 collapses the tools; the expanded window leaves asynchronously, so the test waits
        // before expecting the mini window back.
        click(tools.findViewById(R.id.tool1));
        X3TestSupport.await(() -> window(ExpandWindow.class) == null);
        assertNotNull(window(MiniWindow.class));

        click(window(MiniWindow.class));
        // One cached process of another app gives the optimize tool (tool3) exactly one package to
        // send to the background, which the shadow then reports.
        ActivityManager am = (ActivityManager) XoneApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        RunningAppProcessInfo chat = new RunningAppProcessInfo("com.example.chat", 77, new String[] {"com.example.chat"});
        chat.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Arrays.asList(chat));
        click(window(ExpandWindow.class).findViewById(R.id.tool3));
        X3TestSupport.await(() -> "com.example.chat".equals(shadowOf(am).getBackgroundPackage()));
        // The tip comes with text starting "Memory optimized" and later removes itself, so the
        // test waits for both.
        X3TestSupport.await(() -> tipShown() != null);
        assertTrue(tipShown().startsWith("Memory optimized"));
        X3TestSupport.await(() -> tipShown() == null);
    }

    @Test
    public void aGameStartedWithTheToolboxOnTheRightShowsItsAnimationOnScreen() {
        // A stored x of 500 puts the toolbox on the right, so the animation must sit at the right
        // edge: a display 320 wide and an animation 100 wide give lp.x 220. A positive measured
        // width keeps the check from passing with x equal to the display width.
        UserConfig.getInstance().setToolboxX(500); // the user left the toolbox on the right
        toolbox.showForGame(true, GameListCacheTest.game("com.example.castle", null));
        ShadowLooper.idleMainLooper();
        OptimizeAnimationView animation = window(OptimizeAnimationView.class);
        assertNotNull(animation);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) animation.getLayoutParams();
        int displayWidth = wm.getDefaultDisplay().getWidth();
        assertTrue(animation.getMeasuredWidth() > 0);
        assertEquals(displayWidth - animation.getMeasuredWidth(), lp.x);
    }

    /**
     * Text of the first attached window holding a tips view, or null when no window holds one.
     */
    private String tipShown() {
        for (View v : windows()) {
            View t = v.findViewById(R.id.tips);
            if (t != null) {
                return ((TextView) t).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theGuidesToolOpensTheSuspensionWindowOrOffersTheGamesAssistant() throws Exception {
        toolbox.showForGame(false, GameListCacheTest.game("com.example.castle", null));
        ShadowLooper.idleMainLooper();
        click(window(MiniWindow.class));
        click(window(ExpandWindow.class).findViewById(R.id.tool2));
        // For a game without an assistant scheme, the guides tool starts SuspensionWindowActivity.
        Intent opened = shadowOf(XoneApp.getInstance()).getNextStartedActivity();
        assertEquals(SuspensionWindowActivity.class.getName(), opened.getComponent().getClassName());

        // A game whose guides live in an assistant app that is not installed offers its download.
        toolbox.showForGame(false, GameListCacheTest.game("com.example.tower", "com.example.helper"));
        // Showing the toolbox for a second game drops the expanded window; waiting for that makes
        // the next clicks reach the new game's windows.
        X3TestSupport.await(() -> window(ExpandWindow.class) == null);
        click(window(MiniWindow.class));
        click(window(ExpandWindow.class).findViewById(R.id.tool2));
        View dialog = null;
        for (View v : windows()) {
            if (v.findViewById(R.id.button2) != null) {
                dialog = v;
            }
        }
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.button2));
        Intent download = shadowOf(XoneApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://assist.example/com.example.tower", download.getDataString());
    }
}
