/*
 * PushListener bound to one ActivityX1Base. A message-type change calls the screen's refresh, and
 * a live message opens ActivityLiveDialog with that message's id and title.
 */
package com.netease.xone.activity;

import push.PushListener;

/**
 * Push listener of every screen: a change of the unread message types refreshes the screen, and a
 * live message opens the live dialog over it.
 */
class BaseSyncListener implements PushListener {
    final ActivityX1Base activity;

    BaseSyncListener(ActivityX1Base activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageTypeChanged(int type) {
        activity.refresh();
    }

    @Override
    public boolean onLiveMessage(String infoId, String infoTitle) {
        ActivityLiveDialog.open(activity, infoId, infoTitle);
        // It returns true every time, once the dialog has been opened.
        return true;
    }
}
