/*
 * Builds day cells with CalendarDayAdapter, clicks days that lie outside the shown month, and
 * checks the page shift each click broadcasts. saveMonth writes month records through
 * CalendarConfigDao first. tap reads the newest broadcast, requires method 1 and returns its flag.
 * In week mode the flag is checked against CalendarManager's week numbering of six pages a month;
 * in month mode it must be one month forward or back.
 */
package com.netease.xone.xy2.calendar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.netease.xone.xy2.calendar.db.BaseDao;
import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.model.CalendarConstants;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.model.CalendarWeek;
import com.netease.xone.xy2.calendar.util.CalendarManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** A tapped day outside the shown month moves the calendar pager to the page that holds it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPagingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CalendarManager cm = CalendarManager.getInstance();

    @After
    public void closeDatabase() {
        BaseDao.closeDatabase();
    }

    /** The row count the month's record holds once CalendarFragment has synced it. */
    private void saveMonth(int offset) {
        // The fields follow the record's own layout: year in month, month in day, row count in
        // weekday, and the first shown date in the three lunar fields.
        CalendarMonth m = cm.getMonthByOffset(offset);
        CalendarInfo info = new CalendarInfo();
        info.setMonth(m.getYear());
        info.setDay(m.getMonth());
        info.setWeekday(m.getRowCount());
        info.setLunarYear(m.getFirstDate().getYear());
        info.setLunarMonth(m.getFirstDate().getMonth());
        info.setLunarDay(m.getFirstDate().getDay());
        new CalendarConfigDao().save(app, info);
    }

    private int tap(int mode, CalendarWeek week, CalendarDay day) {
        CalendarDayAdapter adapter = new CalendarDayAdapter(mode, app, week, null);
        List<CalendarDay> days = week.getDays();
        // The cell's position is the day's index in the week, so day must be one of week's days.
        adapter.getView(days.indexOf(day), null, new FrameLayout(app)).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(1, last.getIntExtra("method", 0));
        return last.getIntExtra("flag", 0);
    }

    /** Week pages as CalendarFragment2 numbers them: six a month from the shown month's first row. */
    private void assertWeekPageHolds(int page, CalendarDay day) {
        // floorDiv keeps negative pages in the previous month: page 7 gives month offset 1 and row
        // 1, and page -1 gives offset -1 and row 5.
        int monthOffset = Math.floorDiv(page, 6);
        CalendarDay start = cm.getDateOfWeek(CalendarConstants.TYPE_WEEK, monthOffset, page - monthOffset * 6);
        assertEquals(Calendar.MONDAY, start.getWeekday());
        assertTrue(day + " on page " + page, start.compareDate(day) <= 0 && start.plusDays(6).compareDate(day) >= 0);
    }

    @Test
    public void daysOfOtherMonthsTurnThePagerToTheirWeekOrMonth() {
        saveMonth(-1);
        saveMonth(0);
        CalendarMonth month = cm.getMonthByOffset(0);
        for (int row = 0; row < 6; row++) {
            CalendarWeek week = month.getWeek(row);
            CalendarDay next = week.getDay(6);
            if (row > 0 && !month.isSameMonth(next)) {
                // Page numbers here count this month's first row as page 0, so the flag is added
                // to the row of the tapped day.
                assertWeekPageHolds(row + tap(CalendarConstants.TYPE_WEEK, week, next), next);
                assertEquals(1, tap(CalendarConstants.TYPE_MONTH, week, next));
            }
        }
        CalendarDay before = month.getWeek(0).getDay(0);
        if (!month.isSameMonth(before)) {
            // Row 0 is page 0, so the flag alone is the page that must hold the previous month's
            // day.
            assertWeekPageHolds(tap(CalendarConstants.TYPE_WEEK, month.getWeek(0), before), before);
            assertEquals(-1, tap(CalendarConstants.TYPE_MONTH, month.getWeek(0), before));
        }
        // In month mode, offset 1 with index 3 is still expected to give day 1 of the month.
        assertEquals(1, cm.getDateOfWeek(CalendarConstants.TYPE_MONTH, 1, 3).getDay());
    }
}
