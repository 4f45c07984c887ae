/*
 * Click listener that moves ActivityAtMeList's pager and title to the page whose index is the
 * clicked view's id. It stores no tab index of its own.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * A row of the title popup was chosen: its view id is the page index (ActionBarMenuPopup), so the
 * pager and the title follow it.
 */
class AtMeTabClickListener implements View.OnClickListener {
    final ActivityAtMeList activity;

    AtMeTabClickListener(ActivityAtMeList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(v.getId());
        activity.updateTitleText(v.getId());
    }
}
