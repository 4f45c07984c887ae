/*
 * Runs the app end to end under Robolectric and prints each screen's title, menu and visible
 * texts. The server's tables are filled from start-content.json before the app starts. The
 * launcher screen is opened first, then the guide when the splash starts it, and finally the home
 * screen. ScreenDriver supplies the looper pumping, the records of started screens and the reading
 * of texts. A main-tabs home is printed one tab at a time, once each page's texts have stopped
 * changing.
 */
package com.netease.xone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.xone.activity.ActivityGuide;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.view.MainContainerView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The README's start command: starts the stand-in server with the content of start-content.json,
 * runs the app under Robolectric from the manifest's launcher through its own start flow (splash,
 * the guide on a first run) to the home screen, and prints what each screen shows; on the main-tabs home,
 * each tab in turn. The setting xone.home chooses the home (AppEnvironment.isX2Home):
 * mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false (the X2 home)
 * mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dxone.home=main (the main tabs)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StartApp {

    @Test
    public void run() throws Exception {
        StandInServer.start();
        JsonObject content = JsonParser.parseReader(new InputStreamReader(
                StartApp.class.getResourceAsStream("/start-content.json"), "UTF-8")).getAsJsonObject();
        // Each top-level key names a table, and its array holds that table's rows.
        for (Map.Entry<String, JsonElement> table : content.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                // A row is keyed by toolId when it has one and by infoId otherwise; a row with
                // neither makes get(id) return null and the call fails.
                String id = row.getAsJsonObject().has("toolId") ? "toolId" : "infoId";
                StandInServer.get().table(table.getKey()).put(row.getAsJsonObject().get(id).getAsString(), row);
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, as on a device.
        Activity screen = ScreenDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(screen);
        Intent next = ScreenDriver.waitForStart("the next screen after the splash");
        // The guide is started only on a first run; otherwise the intent after the splash already
        // names the home screen.
        if (next.getComponent().getClassName().equals(ActivityGuide.class.getName())) {
            screen = ScreenDriver.open(next);
            print(screen);
            View pager = screen.findViewById(R.id.pager1);
            int pages = ((android.support.v4.view.ViewPager) pager).getAdapter().getCount();
            ((android.support.v4.view.ViewPager) pager).setCurrentItem(pages - 1, false);
            dragLeft(pager);
            next = ScreenDriver.waitForStart("the home screen after the guide");
        }
        screen = ScreenDriver.open(next);
        final Activity home = screen;
        // More than two visible texts are taken to mean the home data has arrived.
        ScreenDriver.runUntil("the home data", () -> ScreenDriver.texts(home).size() > 2);
        if (home instanceof ActivityMain) {
            printTabs((ActivityMain) home);
        } else {
            print(home);
        }
    }

    /** The main-tabs home: taps each tab in turn and prints what its page shows once its data is in. */
    private static void printTabs(ActivityMain home) throws Exception {
        // The main container is the first child of the view of the fragment held in
        // android.R.id.content.
        MainContainerView main = (MainContainerView) ((ViewGroup) home.getSupportFragmentManager()
                .findFragmentById(android.R.id.content).getView()).getChildAt(0);
        MainTab tabs = (MainTab) main.getMainTab();
        int pager = main.getPager().getId();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab view is tagged with its index, and its page fragment is found by the tag
            // that makeTag builds from the pager id and the index.
            View tab = tabs.findViewWithTag(i);
            tab.performClick();
            View page = home.getSupportFragmentManager().findFragmentByTag(FragmentTabAdapter.makeTag(pager, i)).getView();
            print(home, "-- tab " + ScreenDriver.texts(tab).get(0) + " --", settled(page));
        }
    }

    /** The page's texts once they have stayed the same for half a second (the server's answers are in). */
    private static List<String> settled(View page) throws Exception {
        final List<String> last = new ArrayList<String>();
        // A one-element array gives the lambda a timestamp it can reset.
        final long[] since = { System.currentTimeMillis() };
        ScreenDriver.runUntil("the tab's data", () -> {
            List<String> now = ScreenDriver.texts(page);
            if (!now.equals(last)) {
                last.clear();
                last.addAll(now);
                since[0] = System.currentTimeMillis();
            }
            // Every change resets the timer; for example, texts that last changed at t = 1000 ms
            // are returned at the first check after t = 1500 ms.
            return System.currentTimeMillis() - since[0] > 500;
        });
        return last;
    }

    private static void dragLeft(View view) {
        // Ten moves of 20 px each to the left over 100 ms, then the up at x − 200 at 120 ms, from
        // the view's centre.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x - 20 * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    private static void print(Activity screen) {
        print(screen, "", ScreenDriver.texts(screen));
    }

    private static void print(Activity screen, String part, List<String> texts) {
        // Header line: "== " and the class name, ": " and the title, then the part label after a
        // space when one is given.
        StringBuilder out = new StringBuilder("== ").append(screen.getClass().getSimpleName())
                .append(": ").append(screen.getTitle()).append(part.isEmpty() ? "" : " ").append(part).append('\n');
        Menu menu = ScreenDriver.menu(screen);
        if (menu != null && menu.size() > 0) {
            out.append("   menu:");
            for (int i = 0; i < menu.size(); i++) {
                out.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle());
            }
            out.append('\n');
        }
        for (String text : texts) {
            out.append("   ").append(text).append('\n');
        }
        System.out.print(out);
    }
}
