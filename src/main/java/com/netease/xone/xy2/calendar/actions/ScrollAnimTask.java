/*
 * Animates a scroll in fixed steps. doInBackground publishes params[0] once per step and sleeps
 * flingStep between steps. onProgressUpdate runs on the UI thread and subtracts the step from
 * host.currentPosition, clamped to minPosition when scrolling up or maxPosition when scrolling
 * down, then moves there.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.AsyncTask;

//滚动动画任务
class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
    final CalendarFragment host;

    ScrollAnimTask(CalendarFragment fragment) {
        host = fragment;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        int step = Math.abs(params[0]);
        int total = Math.abs(params[1]);
        // Rounds up the step count, so a step of 30 over a total of 100 gives 4 steps; params[0]
        // is published with its original sign.
        int count = total % step == 0 ? total / step : total / step + 1;
        //执行动画
        for (int i = 0; i < count; i++) {
            publishProgress(params[0]);
            try {
                Thread.sleep(CalendarFragment.flingStep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int offset = host.currentPosition - values[0];
        if (host.scrollingUp) {      //向上滚动
            host.currentPosition = offset <= CalendarFragment.minPosition ? CalendarFragment.minPosition : offset;
        } else { //向下滚动
            host.currentPosition = offset >= CalendarFragment.maxPosition ? CalendarFragment.maxPosition : offset;
        }
        host.moveToPosition(host.currentPosition);
    }

}
