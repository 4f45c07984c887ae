/*
 * Dispatches calendar screen messages to ActivityCalendarMain, holding it only weakly so queued
 * messages do not keep a destroyed activity alive.
 */
package com.netease.xone.xy2.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.netease.xone.xy2.calendar.CalendarCache;

import java.lang.ref.WeakReference;

class MainHandler extends Handler {

    WeakReference<ActivityCalendarMain> activityRef;
    
    public MainHandler(ActivityCalendarMain act) {
        super();
        activityRef = new WeakReference<ActivityCalendarMain>(act);
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ActivityCalendarMain act = activityRef.get();
        // Once the activity is gone only code 70 goes on, since the calendar sync is the one case
        // that does not use it.
        if (act == null && msg.what != 70) {
            return;
        }
        // Codes mirror the MSG_ constants in ActivityCalendarMain.
        switch (msg.what) {
        case 10:
            act.resizeCalendar(msg);
            break;
        case 20:
            act.showMonthMode();
            break;
        case 30:
            act.showWeekMode();
            break;
        case 40:
            act.showToday();
            break;
        case 50:
            act.refreshMenu();
            break;
        case 60:
            act.requestActions();
            break;
        case 70:
            CalendarCache.syncCalendar();
            break;
        case 888:
            // result of loading a month's actions
            act.loadMonthResult(msg);
            break;
        }
    }

}
