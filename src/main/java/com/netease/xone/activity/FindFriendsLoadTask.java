/*
 * Runnable that jumps the find-friends screen to tab 3. It refreshes that tab's fragment, hides
 * the badge, records 3 as selectedTab, and moves both the tab bar and the pager there. It does
 * nothing unless all four activity fields it uses are set.
 */
package com.netease.xone.activity;

class FindFriendsLoadTask implements Runnable {
    
    final ActivityFindFriends activity;
    
    FindFriendsLoadTask(ActivityFindFriends activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tab != null && activity.viewPager != null && activity.fragments2 != null && activity.badge != null) {
            activity.fragments2.get(3).refreshEnabled();
            activity.badge.hide();
            activity.selectedTab = 3;
            activity.tab.selectTab(3);
            activity.viewPager.setCurrentItem(3);
        }
    }
}
