/*
 * Pager adapter that serves pages straight from ActivityFindFriends.fragments2, so the page count
 * and order follow that list.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The find-friends pages: the activity's list fragments (fragments2), one a tab.
 */
class FindFriendsPagerAdapter extends FragmentPagerAdapter {
    final ActivityFindFriends activity;

    FindFriendsPagerAdapter(ActivityFindFriends activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The list must hold a fragment at every index below its size, because this adapter builds
        // nothing itself. Changes to the list appear only after the pager is notified of them.
        return activity.fragments2.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments2.size();
    }
}
