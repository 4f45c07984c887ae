/*
 * Restores the invite-friends screen's tab by selecting the index saved in SettingsStore for that
 * activity.
 */
package com.netease.xone.activity;

import app.settings.SettingsStore;

class FriendsLoadTask implements Runnable {
    final ActivityInviteFriends activity;
    
    FriendsLoadTask(ActivityInviteFriends activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectTabAt(SettingsStore.getIndexOfActivityInvite(activity));
    }
}
