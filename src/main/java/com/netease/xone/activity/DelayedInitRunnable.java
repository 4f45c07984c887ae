/*
 * Runnable that replays a page selection for ActivityAtMeList's current tabIndex through its
 * pageChangeListener. This makes the selection code run for the first page shown.
 */
package com.netease.xone.activity;

/**
 * The pages are made without loading; once they exist, the page shown first is selected so that it
 * loads (the pager reports no selection for its first page).
 */
class DelayedInitRunnable implements Runnable {
    final ActivityAtMeList activity;

    DelayedInitRunnable(ActivityAtMeList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pageChangeListener.onPageSelected(activity.tabIndex);
    }
}
