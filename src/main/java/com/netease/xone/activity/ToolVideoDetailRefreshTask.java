/*
 * Runnable that calls onRefresh2 on the VideoDetailFragment cached in fragments4 for the current
 * tab, currentTab3.
 */
package com.netease.xone.activity;

import com.netease.xone.fragment.VideoDetailFragment;

class ToolVideoDetailRefreshTask implements Runnable {
    
    final ActivityToolVideoDetail activity;
    
    ToolVideoDetailRefreshTask(ActivityToolVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fragments4.get(activity.currentTab3).onRefresh2();
    }
}
