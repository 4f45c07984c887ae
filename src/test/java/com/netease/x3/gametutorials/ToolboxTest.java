/*
 * Tests the toolbox pieces directly, without the controller. A MiniWindow added to the window
 * manager is dragged by feeding its onTouch handler, and ServiceOwner.optimize runs against a
 * faked process list. TipsProvider's text is checked against faked memory info. Results are read
 * back from UserConfig or the ActivityManager shadow, and UserConfig is reset first so the stored
 * position starts fresh.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.ServiceOwner;
import com.netease.x3.gametutorials.service.TipsProvider;
import com.netease.x3.gametutorials.toolbox.MiniWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.BaseApplication;

/** The toolbox's windows: dragging and snapping to an edge, the optimize tool and its tip. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    private Context context;
    private ActivityManager am;

    @Before
    public void setUp() throws Exception {
        X3TestSupport.resetSingletons(UserConfig.class);
        context = BaseApplication.getInstance();
        am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * The event has down time and event time both now and meta state 0; it goes straight to
     * onTouch with the window as the view and is recycled after, since obtained events come from a
     * shared pool.
     */
    private static void touch(MiniWindow w, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        w.onTouch(w, e);
        e.recycle();
    }

    @Test
    public void aDraggedMiniWindowSnapsToTheNearerEdgeAndKeepsItsPosition() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        MiniWindow w = new MiniWindow(context);
        wm.addView(w, w.createLayoutParams(-1, -1));

        // Released right of the middle, the window docks at x equal to the full screen width; the
        // stored y is 100, the first move's, not the last move's 110.
        touch(w, MotionEvent.ACTION_DOWN, 10, 10);
        touch(w, MotionEvent.ACTION_MOVE, screenWidth * 3 / 4, 100);
        touch(w, MotionEvent.ACTION_MOVE, screenWidth * 3 / 4 + 10, 110);
        touch(w, MotionEvent.ACTION_UP, screenWidth * 3 / 4 + 10, 110);
        ShadowLooper.idleMainLooper();
        assertEquals(screenWidth, UserConfig.getInstance().getToolboxX());
        assertEquals(100, UserConfig.getInstance().getToolboxY());

        // Dragged back past the middle, it docks on the left edge.
        touch(w, MotionEvent.ACTION_DOWN, 10, 10);
        touch(w, MotionEvent.ACTION_MOVE, screenWidth / 4, 50);
        touch(w, MotionEvent.ACTION_MOVE, screenWidth / 4 + 10, 60);
        touch(w, MotionEvent.ACTION_UP, screenWidth / 4 + 10, 60);
        ShadowLooper.idleMainLooper();
        assertEquals(0, UserConfig.getInstance().getToolboxX());
        assertEquals(50, UserConfig.getInstance().getToolboxY());
    }

    /**
     * Builds a process whose only package is its own name, with the name's length as pid.
     */
    private static RunningAppProcessInfo process(String name, int importance) {
        RunningAppProcessInfo p = new RunningAppProcessInfo(name, name.length(), new String[] {name});
        p.importance = importance;
        return p;
    }

    @Test
    public void optimizeEndsOnlyOtherAppsBackgroundProcesses() {
        // The app's own background process and another app's foreground service must both be
        // spared, so no background package is recorded.
        shadowOf(am).setProcesses(Arrays.asList(
                process(context.getPackageName(), RunningAppProcessInfo.IMPORTANCE_BACKGROUND),
                process("com.example.music", RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE)));
        new ServiceOwner().optimize();
        assertNull(shadowOf(am).getBackgroundPackage());

        // A cached process of another app is the kind optimize ends.
        shadowOf(am).setProcesses(Arrays.asList(process("com.example.chat", RunningAppProcessInfo.IMPORTANCE_CACHED)));
        new ServiceOwner().optimize();
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void theTipTellsTheFreeMemoryWhenItIsKnown() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 300 MB in bytes, 314572800; the tip must start with that figure in whole megabytes.
        info.availMem = 300L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);
        String tip = TipsProvider.getInstance().getTip();
        assertEquals(true, tip.startsWith("Memory optimized: 300 MB of "));

        // A fresh MemoryInfo has availMem 0, and the tip then drops the figure and keeps only its
        // first words.
        shadowOf(am).setMemoryInfo(new ActivityManager.MemoryInfo());
        assertEquals("Memory optimized", TipsProvider.getInstance().getTip());
    }
}
