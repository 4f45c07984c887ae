/*
 * Sets the host's listView to a height fixed at construction, writing it into the view's existing
 * layout params and reapplying them so the view lays out again.
 */
package com.netease.xone.xy2.calendar.actions;

import android.view.ViewGroup;

class LayoutHeightRunnable implements Runnable {
    final CalendarFragment host;
    final int height;

    LayoutHeightRunnable(CalendarFragment fragment, int value) {
        host = fragment;
        height = value;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = host.listView.getLayoutParams();
        params.height = height;
        host.listView.setLayoutParams(params);
    }
}
