/*
 * Pager adapter with exactly two pages for ActivityAtFriendAndSourceList; each FriendListFragment
 * it builds is stored in the activity's userFragment or sourceFragment field and then returned.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.FriendListFragment;

/**
 * The two pages of the @ picker: friends at 0, sources at 1; each is kept in the activity, whose
 * done button commits the page shown.
 */
class AtFriendPagerAdapter extends FragmentPagerAdapter {
    final ActivityAtFriendAndSourceList activity;

    AtFriendPagerAdapter(ActivityAtFriendAndSourceList activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the source page. FragmentPagerAdapter calls getItem
        // only when it has no fragment for that position, so each field points at the page this
        // adapter last created.
        if (position == 0) {
            return activity.userFragment = FriendListFragment.newInstance(FriendListFragment.TYPE_USER);
        }
        return activity.sourceFragment = FriendListFragment.newInstance(FriendListFragment.TYPE_SOURCE);
    }
}
