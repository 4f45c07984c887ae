package com.netease.xone.xy2.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityLogin;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Set;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class ActivityActionDetailTest extends ServerTestBase {
    /**
     * Used both as the action's date and as the day value the server stores in a user's reminder
     * set.
     */
    private final long tomorrow = CalendarDay.today().plusDays(1).getMillis();

    @Before
    public void listTomorrowsAction() {
        // Clearing accounts makes each test start as a guest, which aGuestIsSentToLogin relies on.
        UserAccountManager.getInstance().clearAllUsers();
        server.table("calendar_actions").put("a1", ActivityCalendarMainTest.action("a1", "Boss fight", tomorrow));
    }

    @After
    public void closeDatabase() {
        CalendarDatabaseTest.closeAll();
    }

    /** Registers and logs in, as the login screen does. */
    private void logIn() {
        // A one-element array lets the anonymous listener hand the user back, since captured
        // locals must be effectively final.
        final User[] user = new User[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user[0] = u;
            }
        });
        NetworkService.getInstance().requestLoginRequest("ann@example.com", "secret", "Ann");
        await(() -> user[0] != null);
    }

    /** Calendar, tomorrow's page, the action's row: the detail screen. */
    private static Activity openDetail() throws Exception {
        return ScreenDriver.open(detailStarted());
    }

    /** Calendar, tomorrow's page, the action's row: the intent of the detail screen it starts. */
    private static Intent detailStarted() throws Exception {
        ActivityCalendarMain.start(RuntimeEnvironment.getApplication());
        Activity calendar = ScreenDriver.open(ScreenDriver.nextStarted());
        ViewPager days = (ViewPager) calendar.findViewById(R.id.actions_viewpager);
        // Until the loading text is gone, the day pages may have no rows to find.
        ScreenDriver.runUntil("the month's actions", () -> !ScreenDriver.texts(calendar).contains("正在加载…"));
        // One page forward, because the action is dated tomorrow.
        days.setCurrentItem(days.getCurrentItem() + 1);
        ScreenDriver.runUntil("tomorrow's action", () -> listOf(days) != null);
        listOf(days).performItemClick(null, 0, 0);
        return ScreenDriver.waitForStart("the detail");
    }

    /** The list of the day page that shows the action. */
    private static ListView listOf(ViewPager days) {
        // The pager keeps several day pages as children; since only a1 is seeded, the first list
        // with rows is the one that shows it.
        for (int i = 0; i < days.getChildCount(); i++) {
            ListView list = (ListView) days.getChildAt(i).findViewById(R.id.action_listview);
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                return list;
            }
        }
        // Returning null keeps runUntil polling until the page is built.
        return null;
    }

    private static void tap(View v) {
        // A down and an up at the same point, 50 ms apart and sharing one down time, make the view
        // handle a tap through its touch handling rather than through performClick.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The message of the latest dialog, "" where it has none. */
    private static String tip() {
        // Guards both the case with no dialog and a dialog without the tips view, so callers
        // always get a string.
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.val_actiondetail_tips_message);
        return message == null ? "" : message.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private Set<Long> reminders(String userId) {
        // Reminders are keyed by user id and action id; a missing key reads as an empty set.
        Object days = server.table("calendar_reminds").get(userId + ":a1");
        return days == null ? Collections.<Long>emptySet() : (Set<Long>) days;
    }

    @Test
    public void theReminderIsSetAndCancelledOnTheServer() throws Exception {
        logIn();
        String userId = UserAccountManager.getInstance().getCurrentUserId();
        Activity detail = openDetail();
        assertTrue(ScreenDriver.texts(detail).contains("Boss fight"));
        CheckBox box = (CheckBox) detail.findViewById(R.id.input_actiondetail_alarm_switcher);
        assertFalse(box.isChecked());
        tap(box);
        // The wait covers the server row, the checked box and the success tip, so the check passes
        // only once the answer has been fully applied.
        ScreenDriver.runUntil("the reminder set", () -> reminders(userId).contains(tomorrow) && box.isChecked()
                && tip().equals(RuntimeEnvironment.getApplication().getString(R.string.tip_action_remind_setup_scuccess)));
        tap(box);
        // Each step waits for its own answer's tip, so that answer cannot land in the next step.
        ScreenDriver.runUntil("the reminder cancelled", () -> reminders(userId).isEmpty() && !box.isChecked()
                && tip().equals(RuntimeEnvironment.getApplication().getString(R.string.tip_action_remind_cancel_scuccess)));

        // The server refuses an action it no longer has: the box goes back.
        server.table("calendar_actions").remove("a1");
        tap(box);
        ScreenDriver.runUntil("the refusal", () -> "提醒设置失败".equals(tip()));
        assertFalse(box.isChecked());
    }

    @Test
    public void aRecreatedDetailStillShowsTheActionAndItsTitle() throws Exception {
        // setup takes the activity through resume, and recreate rebuilds it as a configuration
        // change would; runFor(0) runs the tasks queued by the rebuild.
        ActivityController<ActivityActionDetail> detail =
                Robolectric.buildActivity(ActivityActionDetail.class, detailStarted()).setup();
        detail.recreate();
        ScreenDriver.runFor(0);
        assertTrue(ScreenDriver.texts(detail.get()).contains("Boss fight"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_action_detail),
                detail.get().getSupportActionBar().getTitle());
    }

    @Test
    public void aGuestIsSentToLogin() throws Exception {
        // With no login, tapping the reminder switch must start the login screen instead of
        // setting a reminder.
        tap(openDetail().findViewById(R.id.input_actiondetail_alarm_switcher));
        assertEquals(ActivityLogin.class.getName(),
                ScreenDriver.waitForStart("the login screen").getComponent().getClassName());
    }
}
