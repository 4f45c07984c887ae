/*
 * Runnable that puts the tab bar and pager back on the activity's selectedTab, reaching the
 * activity through the listener that scheduled it. It does nothing if either view is null.
 */
package com.netease.xone.activity;

class FindFriendsTabSwitchTask implements Runnable {
    
    final FindFriendsTabListener task;
    
    FindFriendsTabSwitchTask(FindFriendsTabListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.tab != null && task.activity.viewPager != null) {
            task.activity.tab.selectTab(task.activity.selectedTab);
            task.activity.viewPager.setCurrentItem(task.activity.selectedTab);
        }
    }
}
