/*
 * Pager adapter for the square screen's two discussion lists: popular discussions at 0 and guessed
 * discussions at 1, each a new DiscussListFragment.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.fragment.DiscussListType;

class SquareDiscussPagerAdapter extends FragmentPagerAdapter {
    final ActivitySquareDiscuss activity;

    public SquareDiscussPagerAdapter(ActivitySquareDiscuss activity,FragmentManager fm) {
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
        // Other positions give null; getCount of 2 keeps the pager within range.
        switch (position) {
            case 0:
                f = DiscussListFragment.newInstance(DiscussListType.pop_discuss);
                break;
            case 1:
                f = DiscussListFragment.newInstance(DiscussListType.guess_discuss);
                break;
        }
        return f;
    }
}
