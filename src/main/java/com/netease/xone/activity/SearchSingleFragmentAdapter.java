/*
 * One-page variant of the search pager. Its single position returns a new general search result
 * fragment with an empty keyword each time getItem is called.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.SearchResultFragment;

class SearchSingleFragmentAdapter extends FragmentPagerAdapter {
    final ActivitySearch activity;

    public SearchSingleFragmentAdapter(ActivitySearch activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return SearchResultFragment.newInstance("");
    }

}
