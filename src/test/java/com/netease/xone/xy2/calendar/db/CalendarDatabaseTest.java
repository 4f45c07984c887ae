/*
 * Writes calendar data through ActionVODao and CalendarConfigDao and reads it back. It covers
 * actions with their time lists, month records with their loading status, reminder flags, and
 * deletion by time range. action and monthRecord build the rows. closeAll, which the screen tests
 * also call, closes the database and drops ActionDatabaseHelper's instance after each test, so the
 * next test starts afresh.
 */
package com.netease.xone.xy2.calendar.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.util.CalendarManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import protocol.meta.ActionTime;
import protocol.meta.ActionVO;

@RunWith(RobolectricTestRunner.class)
public class CalendarDatabaseTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        closeAll();
    }

    /** Forgets the shared calendar database, as the next run of the app opens its own. */
    public static void closeAll() {
        BaseDao.closeDatabase();
        ActionDatabaseHelper.instance = null;
    }

    static ActionVO action(String id, long day, boolean remind) {
        ActionVO a = new ActionVO();
        a.setActionId(id);
        a.setInfoId("77");
        a.setActionType(ActionVO.LIVE_WAY);
        a.setDateTime(day);
        a.setTitle("Boss " + id);
        a.setDescription("desc");
        a.setDetail("http://app.example/a");
        a.setHasRemind(true);
        a.setSetRemind(remind);
        // Times are millis within the day, 20:00 to 21:00, tagged with the action id.
        ActionTime t = new ActionTime(20 * 3600000L, 21 * 3600000L);
        t.setActionId(id);
        a.setTimeList(new ArrayList<ActionTime>(Arrays.asList(t)));
        return a;
    }

    /** The month record as CalendarFragment.ensureMonthRecord fills it. */
    static CalendarInfo monthRecord(CalendarMonth month, int status) {
        CalendarInfo info = new CalendarInfo();
        info.setMonth(month.getYear());
        info.setDay(month.getMonth());
        info.setWeekday(month.getRowCount());
        CalendarDay first = month.getFirstDate();
        info.setLunarYear(first.getYear());
        info.setLunarMonth(first.getMonth());
        info.setLunarDay(first.getDay());
        info.setStatus(status);
        return info;
    }

    @Test
    public void actionsTimesAndMonthStatesReadBackAsWritten() throws Exception {
        CalendarMonth month = CalendarManager.getInstance().getMonthByOffset(0);
        long day = new CalendarDay(month.getYear(), month.getMonth(), 10).getMillis();
        ActionVODao actions = new ActionVODao();
        actions.insertAll(ctx, Arrays.asList(action("a1", day, true)));

        // The range from CalendarMonth.monthStartMillis of the first shown date to getLastMillis
        // must include day 10 of the month.
        List<ActionVO> read = actions.findBetween(ctx, CalendarMonth.monthStartMillis(month.getFirstDate()),
                month.getLastMillis());
        assertEquals(1, read.size());
        ActionVO a = read.get(0);
        assertEquals("a1", a.getActionId());
        assertEquals(day, a.getDateTime());
        assertEquals("Boss a1", a.getTitle());
        assertTrue(a.isLive() && a.isHasRemind() && a.isSetRemind());
        assertEquals(20 * 3600000L, a.getTimeList().get(0).getStartTime());
        assertEquals(21 * 3600000L, a.getTimeList().get(0).getEndTime());

        CalendarConfigDao configs = new CalendarConfigDao();
        // save returns a positive value for a new record. updateLoadingStatus then marks it
        // loaded, which is also expected to make it valid.
        assertTrue(configs.save(ctx, monthRecord(month, CalendarInfo.STATUS_PENDING)) > 0);
        configs.updateLoadingStatus(ctx, month.getYear(), month.getMonth(), CalendarInfo.STATUS_LOADED);
        CalendarInfo info = configs.findByYearMonth(ctx, month.getYear(), month.getMonth());
        assertTrue(info.isLoaded() && info.isValid());
        // getMonthByInfo must rebuild the same month grid from the stored fields alone.
        CalendarMonth rebuilt = CalendarManager.getInstance().getMonthByInfo(info, 0);
        assertEquals(month.getYear(), rebuilt.getYear());
        assertEquals(month.getMonth(), rebuilt.getMonth());
        assertEquals(month.getRowCount(), rebuilt.getRowCount());
        assertTrue(month.getFirstDate().isSameDate(rebuilt.getFirstDate()));
        // The status map is keyed by year and month joined with a hyphen.
        assertEquals(Integer.valueOf(CalendarInfo.STATUS_LOADED),
                configs.getLoadingStatusMap(ctx).get(month.getYear() + "-" + month.getMonth()));
    }

    @Test
    public void monthRecordIsUpdatedInPlaceAndFlaggedForReload() {
        CalendarMonth month = CalendarManager.getInstance().getMonthByOffset(1);
        int y = month.getYear(), m = month.getMonth();
        CalendarConfigDao configs = new CalendarConfigDao();
        configs.save(ctx, monthRecord(month, CalendarInfo.STATUS_FAILED));
        CalendarInfo info = configs.findByYearMonth(ctx, y, m);
        info.setStatus(CalendarInfo.STATUS_PENDING);
        // Saving a record already found for its year and month updates it in place: 1 row changed,
        // and still 1 record.
        assertEquals(1, configs.save(ctx, info));
        assertEquals(1, configs.findAll(ctx).size());
        assertEquals(CalendarInfo.STATUS_PENDING, configs.findByYearMonth(ctx, y, m).getStatus());

        // resetLoadingStatus sets a pending month to STATUS_NONE and counts 1, but leaves a loaded
        // month alone and counts 0.
        assertEquals(1, configs.resetLoadingStatus(ctx, y, m));
        assertEquals(CalendarInfo.STATUS_NONE, configs.findByYearMonth(ctx, y, m).getStatus());
        configs.updateLoadingStatus(ctx, y, m, CalendarInfo.STATUS_LOADED);
        assertEquals(0, configs.resetLoadingStatus(ctx, y, m));

        // markAllNeedReload makes the record invalid and sets its status map entry to 1; a later
        // load marks it valid again.
        configs.markAllNeedReload(ctx);
        assertFalse(configs.findByYearMonth(ctx, y, m).isValid());
        assertEquals(Integer.valueOf(1), configs.getLoadingStatusMap(ctx).get(y + "-" + m));
        configs.updateLoadingStatus(ctx, y, m, CalendarInfo.STATUS_LOADED);
        assertTrue(configs.findByYearMonth(ctx, y, m).isValid());

        // The selected date is stored as year in term, month in holiday and day in solarTerm, with
        // the last argument in festival.
        configs.updateSelectedDate(ctx, y, m, y, m, 15, 2);
        info = configs.findByYearMonth(ctx, y, m);
        assertEquals(2, info.getFestival());
        assertTrue(new CalendarDay(y, m, 15).isSameDate(
                new CalendarDay(info.getTerm(), info.getHoliday(), info.getSolarTerm())));
    }

    @Test
    public void remindFlagIsUpdatedAndMonthDeleteKeepsOtherMonths() throws Exception {
        CalendarMonth month = CalendarManager.getInstance().getMonthByOffset(0);
        // a1 sits on day 3 of this month and a2 one day after the next month starts, clear of the
        // range's end.
        long inMonth = new CalendarDay(month.getYear(), month.getMonth(), 3).getMillis();
        CalendarDay first = new CalendarDay(month.getYear(), month.getMonth(), 1);
        long nextMonth = CalendarMonth.nextMonthStartMillis(first) + 86400000L;
        ActionVODao actions = new ActionVODao();
        actions.insertAll(ctx, Arrays.asList(action("a1", inMonth, false), action("a2", nextMonth, false)));

        // A range whose two bounds are the same instant still finds an action dated exactly at it.
        ActionVO a = actions.findBetween(ctx, inMonth, inMonth).get(0);
        a.setSetRemind(true);
        assertEquals(1, actions.update(ctx, a));
        assertTrue(actions.findById(ctx, a).isSetRemind());

        // Deleting from this month's start to the next month's start removes only a1.
        assertEquals(1, actions.deleteBetween(ctx, CalendarMonth.monthStartMillis(first),
                CalendarMonth.nextMonthStartMillis(first)));
        assertEquals("a2", actions.findAll(ctx).get(0).getActionId());
        assertEquals(1, actions.findAll(ctx).size());
    }
}
