/*
 * Handles clicks on the menu's title view by queuing code 40, which MainHandler turns into
 * showToday.
 */
package com.netease.xone.xy2.calendar.activity;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

    final ActivityCalendarMain activity;
    TitleClickListener(ActivityCalendarMain act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        // jump to today
        activity.handler.sendEmptyMessage(40);
    }

}
