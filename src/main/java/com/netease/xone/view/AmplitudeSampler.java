/*
 * Re-posts itself through the recorder view's postDelayed on every tick, so it always runs on the
 * UI thread. It reads the view's startTime, duration limits and status view directly and writes
 * the view's sweepAngle. The loop ends only when the task stops re-posting itself.
 */
package com.netease.xone.view;

import com.netease.xone.xym.R;

/**
 * Runs every sampleInterval ms while the record button records: the ring follows the time used
 * of maxDuration, the status says how long is left once minDuration is past, and at maxDuration the
 * button is pressed again, which ends the recording.
 */
class AmplitudeSampler implements Runnable {
    final DiscussRecorderView view;

    AmplitudeSampler(DiscussRecorderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - view.startTime;
        // Elapsed time is capped at maxDuration, so the ring never passes fullSweep; with
        // fullSweep 360, maxDuration 60000 and 15000 ms elapsed, the sweep is 90.
        view.sweepAngle = view.fullSweep * Math.min(elapsed, view.maxDuration) / view.maxDuration;
        if (view.statusView != null) {
            if (elapsed >= view.minDuration) {
                // Whole seconds left, rounded down; 60000 - 45500 = 14500 ms shows 14, and the max
                // keeps the number from going below 0.
                view.statusView.setText(view.getContext().getString(R.string.discuss_remain_end,
                        (int) Math.max(0, (view.maxDuration - elapsed) / 1000)));
            } else {
                view.statusView.setText(R.string.discuss_remain_start);
            }
        }
        view.invalidate();
        // Not re-posting in this branch is what stops sampling; otherwise the task queues itself
        // for the next tick.
        if (elapsed >= view.maxDuration) {
            view.performClick();
        } else {
            view.postDelayed(this, view.sampleInterval);
        }
    }
}
