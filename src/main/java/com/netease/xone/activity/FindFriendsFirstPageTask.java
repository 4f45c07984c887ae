/*
 * Runnable that calls refreshEnabled on the find-friends fragment at index 0. It does nothing
 * while the fragment list or that entry is still null.
 */
package com.netease.xone.activity;

class FindFriendsFirstPageTask implements Runnable {
    
    final ActivityFindFriends activity;
    
    FindFriendsFirstPageTask(ActivityFindFriends activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fragments2 != null && activity.fragments2.get(0) != null) {
            activity.fragments2.get(0).refreshEnabled();
        }
    }
}
