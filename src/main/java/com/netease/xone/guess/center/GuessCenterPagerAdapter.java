package com.netease.xone.guess.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

class GuessCenterPagerAdapter extends FragmentPagerAdapter {

    final GuessLeagueFragment owner;

    public GuessCenterPagerAdapter(GuessLeagueFragment p, FragmentManager fm) {
        super(fm);
        owner = p;
    }

    @Override
    public int getCount() {
        // One page per league. leagueIds must hold at least as many entries, because getItem reads
        // it by position.
        return owner.leagueList.size();
    }

    @Override
    public Fragment getItem(int index) {

        Log.e("GuessCenterPagerAdapter", "refreshing index:" + index);

        Fragment fragment = null;
        // Reuses the cached page for a position so the listeners and this adapter share one
        // instance.
        if (owner.fragments.get(index) != null) {
            fragment = owner.fragments.get(index);
        } else {
            fragment = GuessListPageFragment.newInstance(owner.gameId, owner.leagueIds.get(index),
                    owner.type, owner.title);
            owner.fragments.put(index, fragment);
        }
        return fragment;
    }

    // support-v4 r7's FragmentPagerAdapter names its pages by the pager's id (set per type by
    // GuessLeagueFragment) and position; it does not call this.
    public long getItemId(int position) {
        // Keeps ids apart between pagers of different types
        Log.e("GuessCenterPagerAdapter", "id:" + (owner.type * 10 + position));
        // Type 2 at position 3 gives 23. Ids stay distinct between types only while each pager has
        // fewer than 10 pages.
        return owner.type * 10 + position;
    }

}
