/*
 * Dispatches messages for CalendarFragment2 on the handler's thread: 100 broadcasts the current
 * page's date, 999 applies a date-selection message and 200 broadcasts today. Other codes are
 * ignored.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.Handler;
import android.os.Message;

class CalendarHandler2 extends Handler {
    final CalendarFragment2 fragment;

    CalendarHandler2(CalendarFragment2 fm) {
        fragment = fm;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:    //页面滑动消息
                fragment.broadcastCurrentDate();
                break;
            case 999:    //日期同步消息
                fragment.handleDateMessage(msg);
                break;
            case 200:    //去往今天
                fragment.broadcastToday();
                break;
        }
    }
}
