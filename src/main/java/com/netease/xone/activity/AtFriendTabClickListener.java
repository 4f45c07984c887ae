/*
 * Click listener that reads the clicked view's id as a page index. It applies that index to
 * ActivityAtFriendAndSourceList's tabIndex, pager and title.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * A row of the title popup was chosen: its view id is the page index (ActionBarMenuPopup); the
 * pager, the title and the page the done button commits follow it.
 */
class AtFriendTabClickListener implements View.OnClickListener {
    final ActivityAtFriendAndSourceList activity;

    AtFriendTabClickListener(ActivityAtFriendAndSourceList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tabIndex is set first, so it already matches the page when the pager and title change.
        activity.tabIndex = v.getId();
        activity.pager.setCurrentItem(v.getId());
        activity.updateTitleText(v.getId());
    }
}
