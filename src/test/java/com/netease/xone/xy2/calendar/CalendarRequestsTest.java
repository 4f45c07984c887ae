/*
 * Runs the month listing and reminder requests against the test server's calendar_actions table
 * and checks the lists they return. Each request returns a transaction id, and the dispatcher
 * files every answer in replies under that id. reply blocks until that id is present, so an answer
 * to an earlier request cannot pass for a later one. The first test expands a weekly rule over two
 * weeks, sets one reminder after logging in and checks that it marks only its day; the second
 * expands a daily rule over three days.
 */
package com.netease.xone.xy2.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.ActionVO;
import protocol.meta.User;

/** The month request (R82) and the reminders (R83, R84) that the calendar screens send. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRequestsTest extends ServerTestBase {
    private static final long DAY = 86400000L;
    /**
     * Answers by transaction id: a list, "set", an error code, a User or an error message,
     * depending on the dispatcher the test installs.
     */
    private final Map<Integer, Object> replies = new HashMap<Integer, Object>();
    private final NetworkService ns = NetworkService.getInstance();

    private Object reply(int tid) {
        // Waits on containsKey, not on a non-null value, because a window with no days answers
        // with a null list, and that is still an answer.
        await(() -> replies.containsKey(tid));
        return replies.get(tid);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ActionVO> month(long since, long max) {
        // The cast is to ArrayList, so if an error message was filed under this id it throws
        // ClassCastException here.
        return (ArrayList<ActionVO>) reply(ns.requestCalendarAction(since, max));
    }

    @Test
    public void weeklyActionsAreListedOnTheirDaysWithTheUsersReminders() {
        listen(new ResponseDispatcher() {
            @Override
            public void onGetActionVOListSuccess(int tid, ArrayList<ActionVO> data) {
                replies.put(tid, data);
            }

            @Override
            public void onSetRemindSuccess(int tid) {
                replies.put(tid, "set");
            }

            @Override
            public void onSetRemindError(int tid, int code, String message) {
                replies.put(tid, code);
            }

            @Override
            public void onLogin(int tid, User user) {
                replies.put(tid, user);
            }
        });
        Calendar monday = Calendar.getInstance();
        monday.set(2026, Calendar.NOVEMBER, 2, 0, 0, 0);
        monday.set(Calendar.MILLISECOND, 0);
        long start = monday.getTimeInMillis();
        server.table("calendar_actions").put("w1", JsonParser.parseString("{actionId:'w1', refInfoId:'0',"
                + " actionType:1, title:'Raid', description:'', detail:'', hasRemind:true,"
                + " timeList:[{startTime:72000000, endTime:75600000}], startTime:" + start + ", endTime:"
                + (start + 13 * DAY) + ", repeatType:2, repeatInterval:5}").getAsJsonObject());

        // The rule runs from start to start plus 13 days, which is two weeks, and is expected to
        // give four days, each a Monday or a Wednesday, none reminded yet.
        ArrayList<ActionVO> days = month(start, start + 30 * DAY);
        assertEquals(4, days.size());
        for (ActionVO a : days) {
            monday.setTimeInMillis(a.getDateTime());
            int weekday = monday.get(Calendar.DAY_OF_WEEK);
            assertTrue(weekday == Calendar.MONDAY || weekday == Calendar.WEDNESDAY);
            assertFalse(a.isSetRemind());
        }
        // This window begins a week after the rule ends, and the answer is expected to be a null
        // list, not an empty one.
        assertNull(month(start + 20 * DAY, start + 30 * DAY));

        long wednesday = start + 2 * DAY;
        // The reminder is set for the logged-in user, so the login must finish before the set
        // request is sent.
        reply(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        assertEquals("set", reply(ns.requestSetActionRemind("w1", wednesday)));
        for (ActionVO a : month(start, start + 30 * DAY)) {
            assertEquals(a.getDateTime() == wednesday, a.isSetRemind());
        }
        // An action id the server does not have is refused, and its error code is filed under the
        // request's id.
        assertEquals(0x6201, reply(ns.requestSetActionRemind("gone", wednesday)));
    }

    @Test
    public void aDailyActionWithoutADescriptionIsListedOnEachOfItsDays() {
        listen(new ResponseDispatcher() {
            @Override
            public void onGetActionVOListSuccess(int tid, ArrayList<ActionVO> data) {
                replies.put(tid, data);
            }

            @Override
            public void onGetActionVOListError(int tid, int code, String message) {
                // Errors are filed as their message, so a failed listing still ends the wait and
                // then fails the cast in month.
                replies.put(tid, message);
            }
        });
        Calendar monday = Calendar.getInstance();
        monday.set(2026, Calendar.JUNE, 1, 0, 0, 0);
        monday.set(Calendar.MILLISECOND, 0);
        long start = monday.getTimeInMillis();
        // Monday to Wednesday, the end being the last moment of Wednesday.
        server.table("calendar_actions").put("d1", JsonParser.parseString("{actionId:'d1', refInfoId:'0',"
                + " actionType:1, title:'Login bonus', detail:'', hasRemind:true,"
                + " timeList:[{startTime:72000000, endTime:75600000}], startTime:" + start + ", endTime:"
                + (start + 3 * DAY - 1) + ", repeatType:1}").getAsJsonObject());

        // The expected days are start, start + DAY and start + 2 * DAY. The end, one millisecond
        // before start + 3 * DAY, keeps a fourth day out, and the missing description must not
        // stop the listing.
        ArrayList<ActionVO> days = month(start, start + 30 * DAY);
        assertEquals(3, days.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(start + i * DAY, days.get(i).getDateTime());
            assertEquals("Login bonus", days.get(i).getTitle());
        }
    }
}
