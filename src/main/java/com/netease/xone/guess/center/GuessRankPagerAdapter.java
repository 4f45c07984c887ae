/*
 * Supplies four GuessRankListFragment pages and records each one in the owning GuessRankFragment's
 * fragments map, so the fragment can trigger loading by position.
 */
package com.netease.xone.guess.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class GuessRankPagerAdapter extends FragmentPagerAdapter {

    final GuessRankFragment fragment;
    
    public GuessRankPagerAdapter(GuessRankFragment rankFrag, FragmentManager fm) {
        super(fm);
        fragment = rankFrag;
    }

    @Override
    public int getCount() {
        // The count of 4 matches the positions handled in getItem and the last-position check in
        // allowSwitch.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to page numbers 1 to 4. For example, position 2 gets setPage(3).
        GuessRankListFragment frag = new GuessRankListFragment();
        if (position == 0) {
            frag.setPage(1);
        } else if (position == 1) {
            frag.setPage(2);
        } else if (position == 2) {
            frag.setPage(3);
        } else if (position == 3) {
            frag.setPage(4);
        }
        fragment.fragments.put(position, frag);
        return frag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored by the fragment manager skips getItem, so it is put into fragments here.
        Object item = super.instantiateItem(container, position);
        // The cast expects every page to be a GuessRankListFragment, which getItem ensures.
        fragment.fragments.put(position, (GuessRankListFragment) item);
        return item;
    }
    
    
    
}
