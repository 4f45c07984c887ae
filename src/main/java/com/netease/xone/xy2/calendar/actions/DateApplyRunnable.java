/*
 * Task that stores a newly selected day in the calendar config table, keyed by the year and month
 * the host fragment shows, together with the host's weekOffset.
 */
package com.netease.xone.xy2.calendar.actions;

import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.model.CalendarDay;

//更新选中日期任务
class DateApplyRunnable implements Runnable {
    final CalendarFragment host;
    final CalendarDay date;

    DateApplyRunnable(CalendarFragment fragment, CalendarDay day) {
        host = fragment;
        date = day;
    }

    @Override
    public void run() {
        // The host's month and offset are read when the task runs, not when it is built.
        int year = host.month.getYear();
        int month = host.month.getMonth();
        int selYear = date.getYear();
        int selMonth = date.getMonth();
        int selDay = date.getDay();
        //更新配置表
        new CalendarConfigDao().updateSelectedDate(host.getActivity(), year, month, selYear, selMonth, selDay, host.weekOffset);
    }
}
