/*
 * Test-side driver for the start flow: it runs the main looper under Robolectric, records and
 * opens the activities the app starts, and registers binders for its bound services. It also reads
 * what a screen shows: its action-bar menu, its visible texts, and the message bubbles that the Me
 * page draws on a canvas. Input is simulated with synthetic taps, bubble touches and pull
 * gestures. runUntil and runFor move the looper clock, so timers posted by the app fall due
 * between checks. open registers the services before building an activity, so binds made during
 * its creation succeed.
 */
package com.netease.xone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.TextView;

import com.netease.push.PushManagerService;
import com.netease.xone.widget.msgbubble.MessageBubbleView;

import media.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Drives the app as the host would in the start-flow tests and the start command: runs the main
 * looper while the stand-in server answers, lets timers fall due and opens the screens the app starts.
 */
public final class ScreenDriver {
    private ScreenDriver() {
    }

    /**
     * Runs the main looper until the condition holds, the clock going on with real time (so timers
     * fall due as they would); fails after 10 s.
     */
    public static void runUntil(String what, Callable<Boolean> condition) throws Exception {
        // Each round sleeps 10 ms of real time and advances the looper by 10 ms, so looper time
        // roughly keeps pace with the wall clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Moves the clock on by millis, running every task that falls due. */
    public static void runFor(long millis) {
        // runFor(0) runs only the tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        // Each call takes the next recorded start off Robolectric's queue, so every start is
        // returned once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the app starts a screen, and returns its intent. */
    public static Intent waitForStart(String what) throws Exception {
        // A one-element array lets the lambda keep the intent it found; the condition both polls
        // and captures.
        final Intent[] started = new Intent[1];
        runUntil(what, () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * Hands the app's bound services over when it binds them, as the device does: the player (the screens) and the
     * push service (XoneApp starts push 5 s after its start while a notification is on).
     */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerService player = Robolectric.setupService(MediaPlayerService.class);
        // Any later bind to the player's component receives this binder from the player service
        // set up just above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                player.onBind(null));
        // The push intent is built from the package name with the .ACTION action and .CATEGORY
        // category; only binds with an intent that matches it get the push service's binder.
        Intent push = new Intent(app.getPackageName() + ".ACTION").addCategory(app.getPackageName() + ".CATEGORY")
                .setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(push, new ComponentName(app, PushManagerService.class),
                Robolectric.buildService(PushManagerService.class, push).create().get().onBind(push));
    }

    /** Creates, starts and resumes the screen that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Services are registered before the activity is built, so binds made during its creation
        // find them.
        bindServices();
        // Throws ClassNotFoundException if the component's class is absent, and ClassCastException
        // from asSubclass if it is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The options menu the screen built and its action bar holds (the bar's items and its overflow),
     * or null without an action bar. ActionBarSherlock builds it for the window, so Robolectric's
     * getOptionsMenu does not see it.
     */
    public static Menu menu(Activity activity) {
        // Runs the tasks already due first, so a menu build posted to the looper has happened.
        runFor(0);
        ActionMenuView bar = find(activity.getWindow().getDecorView(), ActionMenuView.class);
        return bar == null ? null : bar.getMenu();
    }

    /** Taps the item of the screen's menu as its action bar does; fails if the menu lacks it. */
    public static void tapMenuItem(Activity activity, int id) {
        Menu menu = menu(activity);
        if (menu == null || menu.findItem(id) == null) {
            throw new AssertionError("no menu item " + id + " on " + activity.getClass().getSimpleName());
        }
        // Triggers the item as the action bar would, then runs whatever the action posted.
        menu.performIdentifierAction(id, 0);
        runFor(0);
    }

    /** The first view of the type in the view's tree, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is checked before its children, so a root of the type
        // is returned at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition makes a non-group view end the loop straight
        // away.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too;
        // empty texts are never added.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The message bubbles of the screen's Me page, as the display draws them (the page drawn onto a
     * bitmap): each bubble's title to its count, centre and size, {count, x, y, diameter}.
     */
    public static Map<String, int[]> bubbles(Activity activity) {
        View page = find(activity.getWindow().getDecorView(), MessageBubbleView.class);
        Map<String, int[]> bubbles = new LinkedHashMap<String, int[]>();
        // Before layout the width is 0, and the empty map is returned.
        if (page == null || page.getWidth() == 0) {
            return bubbles; // not laid out yet
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The text history alternates a count and a title for each bubble, so i steps through the
        // titles at odd indices and i-1 is that bubble's count; the oval index carries over from
        // one bubble to the next.
        for (int i = 1, oval = 0; i < drawn.getTextHistoryCount(); i += 2) { // a bubble: its oval, count, title
            ShadowCanvas.TextHistoryEvent title = drawn.getDrawnTextEvent(i);
            // Skips ovals not placed at the title's x and y; for example, if oval 0 is a fade and
            // oval 1 sits at the title's point, the search stops at 1.
            while (drawn.getDrawnOval(oval).oval.left != title.x || drawn.getDrawnOval(oval).oval.top != title.y) {
                oval++; // a fade drawn over the bubble before
            }
            android.graphics.RectF shape = drawn.getDrawnOval(oval).oval;
            // The int cast applies to the sum before halving: for a 40.5 × 40.5 oval, 81 / 2 gives
            // a diameter of 40.
            bubbles.put(title.text, new int[] {Integer.parseInt(drawn.getDrawnTextEvent(i - 1).text),
                    (int) title.x, (int) title.y, (int) (shape.width() + shape.height()) / 2});
        }
        return bubbles;
    }

    /** Touches the Me page's bubbles at (x, y), then draws the page for as many frames as a bubble's fade takes. */
    public static void touchBubbles(Activity activity, float x, float y) {
        View page = find(activity.getWindow().getDecorView(), MessageBubbleView.class);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        // Draws 21 frames onto a fresh bitmap, enough for a bubble's fade to run its course.
        for (int frame = 0; frame <= 20; frame++) {
            page.draw(canvas);
        }
    }

    /** Touches the bubble of the title at its centre, and draws its fade. */
    public static void tapBubble(Activity activity, String title) {
        // A title with no bubble gives null here, and reading bubble[1] then throws.
        int[] bubble = bubbles(activity).get(title);
        touchBubbles(activity, bubble[1], bubble[2]);
    }

    /** Pulls the list down with a finger, past its header, and lets go. */
    public static void pull(View list) {
        long start = SystemClock.uptimeMillis();
        // The pull runs down the list's middle column.
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves from y 30 to 410 in 20-pixel steps, each timed y ms after the down; the up
        // comes at 500 ms, still at y 410.
        for (int y = 30; y <= 410; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_UP, x, 410, 0));
    }
}
