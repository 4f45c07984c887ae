/*
 * Supplies the two pages of the at-me screen: at-me discussions at position 0 and at-me comments
 * at position 1. Each page is a new DiscussListFragment created with auto-loading turned off.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.fragment.DiscussListType;

class AtMePagerAdapter extends FragmentPagerAdapter {
    
    final ActivityAtMeList activity;

    public AtMePagerAdapter(ActivityAtMeList activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        switch (position) {
            case 0: {
                // The new fragment is also stored on the activity, so AtMePageChangeListener can
                // reach it when its page is selected.
                f = activity.discussFragment = DiscussListFragment.newInstanceWithoutAutoLoad(DiscussListType.at_me_discuss, -1, null);
                break;
            }
            case 1: {
                f = activity.commentFragment = DiscussListFragment.newInstanceWithoutAutoLoad(DiscussListType.at_me_comment, -1, null);
                break;
            }
        }
        // Positions other than 0 and 1 give null, but getCount keeps the pager to those two.
        return f;
    }
}
