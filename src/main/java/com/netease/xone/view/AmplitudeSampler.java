package com.netease.xone.view;

/**
 * Runs every sampleInterval ms while the recorder view records: the arc grows with the time
 * recorded, the last seconds are counted down in the status view, and at maxDuration the record
 * button is clicked, which stops and keeps the clip.
 */
class AmplitudeSampler implements Runnable {
    final DiscussRecorderView view;

    AmplitudeSampler(DiscussRecorderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - view.startTime;
        if (elapsed >= view.maxDuration) {
            view.sweepAngle = view.fullSweep;
            view.invalidate();
            view.performClick();
            return;
        }
        view.sweepAngle = view.fullSweep * elapsed / view.maxDuration;
        if (view.statusView != null && elapsed >= view.minDuration) {
            view.statusView.setText((view.maxDuration - elapsed + 999) / 1000 + "\"");
        }
        view.invalidate();
        view.postDelayed(this, view.sampleInterval);
    }
}
