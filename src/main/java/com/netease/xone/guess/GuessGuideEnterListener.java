/*
 * On click, starts GuessMainActivity with the guide activity's guideId, then finishes the guide so
 * it is removed from the back stack.
 */
package com.netease.xone.guess;

import android.view.View;

class GuessGuideEnterListener implements View.OnClickListener {
    final GuessGuideActivity activity;

    GuessGuideEnterListener(GuessGuideActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        GuessMainActivity.start(activity, activity.guideId);
        activity.finish();
    }
}
