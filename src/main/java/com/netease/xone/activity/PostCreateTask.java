/*
 * Runnable that calls ActivityToolVideoDetail.selectTabAt with the index held in the activity's
 * currentTab3 field.
 */
package com.netease.xone.activity;

/**
 * Runs once the video screen's onCreate has returned: the current tab is
 * selected, so its page starts loading.
 */
class PostCreateTask implements Runnable {
    final ActivityToolVideoDetail activity;

    PostCreateTask(ActivityToolVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectTabAt(activity.currentTab3);
    }
}
