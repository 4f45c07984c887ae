/*
 * Reads the profile fragment through the callback only when it runs, then counts the subscribe
 * adapter's groups. If tab index is showing, the list view's state is updated directly. Otherwise
 * a state mode is recorded for that tab.
 */
package com.netease.xone.fragment;

/**
 * Run shortly after a source was unsubscribed on the own profile: shows the subscribe tab as empty once
 * its last subject is gone, else as loaded (directly when the tab is shown, through its saved state
 * otherwise).
 */
class SubscribeRefreshRunnable implements Runnable {
    final ProfileProtocolCallback callback;
    final int index;

    SubscribeRefreshRunnable(ProfileProtocolCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        ProfileFragment2 fragment = callback.fragment;
        // Any of the three may be null if the views were never built or were torn down before this
        // ran; in that case nothing is touched.
        if (fragment.subscribeAdapter == null || fragment.listAdapter == null || fragment.listView == null) {
            return;
        }
        // The group count is taken at run time, after the unsubscribe has been applied to the
        // adapter.
        boolean empty = fragment.subscribeAdapter.getGroupCount() == 0;
        if (fragment.listAdapter.getSelectedIndex() == index) {
            if (empty) {
                fragment.listView.showNoContent();
            } else {
                // Passes on the list's current hasMore value, so marking loading complete does not
                // change whether more pages are expected.
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            }
        } else {
            // Example: zero groups left gives state mode 5 for that tab, and one or more groups
            // gives 6.
            fragment.listAdapter.setStateMode(index, empty ? 5 : 6);
        }
    }
}
