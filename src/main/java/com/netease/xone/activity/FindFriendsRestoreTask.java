/*
 * Restores the find-friends tab index saved in SettingsStore once the tab bar and pager exist. It
 * updates selectedTab, the tab bar, the pager and the fragment at that index from the same stored
 * value.
 */
package com.netease.xone.activity;

import com.netease.xone.app.XoneApp;

import app.settings.SettingsStore;

class FindFriendsRestoreTask implements Runnable {
    
    final ActivityFindFriends activity;
    
    FindFriendsRestoreTask(ActivityFindFriends activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tab != null && activity.viewPager != null) {
            // A saved index of 0 is skipped, and index 3 is restored only if ensureLoggedIn
            // returns true; the || short-circuits, so that check runs only for 3. Example: a saved
            // 2 selects tab 2 and refreshes fragment 2, while a saved 3 with ensureLoggedIn false
            // changes nothing.
            if ((SettingsStore.getIndexOfActivityFindFriends(activity) != 0)
                    && ((SettingsStore.getIndexOfActivityFindFriends(activity) != 3)
                    || XoneApp.getInstance().ensureLoggedIn(activity))
                    ) {
                activity.selectedTab = SettingsStore.getIndexOfActivityFindFriends(activity);
                activity.tab.selectTab(SettingsStore.getIndexOfActivityFindFriends(activity));
                activity.viewPager.setCurrentItem(SettingsStore.getIndexOfActivityFindFriends(activity));
                if (activity.fragments2 != null) {
                    if (activity.fragments2.get(0) != null) {
                        activity.fragments2.get(SettingsStore.getIndexOfActivityFindFriends(activity)).refreshEnabled();
                    }
                }
            }
        }
    }
}
