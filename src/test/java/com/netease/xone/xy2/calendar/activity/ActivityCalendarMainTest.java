/*
 * Opens the calendar main screen against the test server and checks the day's actions, refreshing,
 * week and month paging, recreation, and the offline error with its retry. action builds an action
 * record the way the server lists it, and ActivityActionDetailTest uses it too. title formats the
 * header text for a month offset. find searches the view tree for a TextView with exact text so
 * the test can click labels. Users are cleared before each test and the calendar database is
 * forgotten after it.
 */
package com.netease.xone.xy2.calendar.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.xone.ScreenDriver;
import com.netease.xone.xy2.calendar.db.CalendarDatabaseTest;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xym.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

import app.data.account.UserAccountManager;
import protocol.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ActivityCalendarMainTest extends ServerTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        CalendarDatabaseTest.closeAll();
    }

    @Before
    public void forgetTheUser() {
        UserAccountManager.getInstance().clearAllUsers();
    }

    /** An action as the server lists it: one day, 23:00 to 23:30. */
    public static JsonObject action(String id, String title, long day) {
        // Start and end are both set to day, so the action spans that one day.
        JsonObject a = new JsonObject();
        a.addProperty("actionId", id);
        a.addProperty("refInfoId", "0");
        a.addProperty("actionType", 2);
        a.addProperty("title", title);
        a.addProperty("description", "");
        a.addProperty("detail", "http://app.example/act/" + id);
        a.addProperty("hasRemind", true);
        JsonArray times = new JsonArray();
        JsonObject t = new JsonObject();
        // Times within the day are millis from midnight: 23 hours, then 30 minutes more, which the
        // screen is expected to show as 23:00.
        t.addProperty("startTime", 23 * 3600000L);
        t.addProperty("endTime", 23 * 3600000L + 1800000L);
        times.add(t);
        a.add("timeList", times);
        a.addProperty("startTime", day);
        a.addProperty("endTime", day);
        a.addProperty("repeatType", 0);
        return a;
    }

    static String title(int monthOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, monthOffset);
        // Calendar.MONTH counts from 0, so 1 is added. Calendar.add rolls the year over, so offset
        // 1 in the last month of a year gives the next year's first month.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    static TextView find(View v, String text) {
        // Depth-first over the view tree, returning the first TextView whose whole text equals
        // text, or null if there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheMonthAndTheDaysActionsPagesAndRefreshes() throws Exception {
        long today = CalendarDay.today().getMillis();
        server.table("calendar_actions").put("a1", action("a1", "Boss fight", today));
        ActivityCalendarMain.start(app);
        Activity screen = ScreenDriver.open(ScreenDriver.nextStarted());
        ScreenDriver.runUntil("today's action", () -> ScreenDriver.texts(screen).contains("Boss fight"));
        assertTrue(ScreenDriver.texts(screen).contains("23:00"));
        // Today's day number must also be on screen.
        assertTrue(ScreenDriver.texts(screen).contains(String.valueOf(CalendarDay.today().getDay())));

        server.table("calendar_actions").put("a2", action("a2", "Guild war", today));
        // The refresh menu item reloads from the server, so a2, added after the first load, must
        // show up.
        ScreenDriver.tapMenuItem(screen, R.id.action_refresh);
        ScreenDriver.runUntil("the refreshed list", () -> ScreenDriver.texts(screen).contains("Guild war"));

        // Week pages: six a month; the next month's first page turns the title.
        ViewPager weeks = (ViewPager) screen.findViewById(R.id.calendar_list_viewpager);
        int todayPage = weeks.getCurrentItem();
        // Page 506 is six pages past 500, the page that month paging below treats as the current
        // month, so it is the next month's first week.
        weeks.setCurrentItem(506);
        ScreenDriver.runUntil("next month's title", () -> ScreenDriver.texts(screen).contains(title(1)));
        // Clicking the header, which now shows next month, returns the pager to today's week and
        // the header to this month.
        find(screen.getWindow().getDecorView(), title(1)).performClick();
        ScreenDriver.runUntil("back to today", () -> weeks.getCurrentItem() == todayPage
                && ScreenDriver.texts(screen).contains(title(0)));

        // Fully open, the calendar pages by month.
        ((ActivityCalendarMain) screen).onPageSelected(1);
        ScreenDriver.runUntil("month pages", () -> weeks.getCurrentItem() == 500);
        weeks.setCurrentItem(499);
        ScreenDriver.runUntil("last month's title", () -> ScreenDriver.texts(screen).contains(title(-1)));
        weeks.setCurrentItem(500);
    }

    @Test
    public void aTurnedScreenStillShowsTheDaysActions() throws Exception {
        server.table("calendar_actions").put("a1", action("a1", "Boss fight", CalendarDay.today().getMillis()));
        ActivityCalendarMain.start(app);
        ScreenDriver.bindServices();
        ActivityController<ActivityCalendarMain> calendar =
                Robolectric.buildActivity(ActivityCalendarMain.class, ScreenDriver.nextStarted()).setup();
        ScreenDriver.runUntil("today's action", () -> ScreenDriver.texts(calendar.get()).contains("Boss fight"));

        // recreate() rebuilds the activity as a turned screen would, and both the day's action and
        // this month's title must come back.
        calendar.recreate();
        ScreenDriver.runUntil("today's action again", () -> ScreenDriver.texts(calendar.get()).contains("Boss fight"));
        assertTrue(ScreenDriver.texts(calendar.get()).contains(title(0)));
    }

    @Test
    public void offlineTheDayShowsTheErrorAndItsRetryLoadsTheMonth() throws Exception {
        server.table("calendar_actions").put("a1", action("a1", "Boss fight", CalendarDay.today().getMillis()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the first load fail and show the error text.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityCalendarMain.start(app);
        Activity screen = ScreenDriver.open(ScreenDriver.nextStarted());
        ScreenDriver.runUntil("the error", () -> ScreenDriver.texts(screen).contains("加载失败，请检查网络"));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The retry label is clicked only after a connected Wi-Fi network is set, so the retry
        // loads the month.
        find(screen.getWindow().getDecorView(), "点击重试").performClick();
        ScreenDriver.runUntil("the month loaded", () -> ScreenDriver.texts(screen).contains("Boss fight"));
    }
}
