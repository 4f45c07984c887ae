/*
 * Pager adapter for the three search pages: info search at 0, user search at 1 and general results
 * at 2, each created with an empty keyword. SearchTabListener later runs the keyword in them,
 * finding each fragment by its pager tag.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;

class SearchPagerAdapter2 extends FragmentPagerAdapter {
    final ActivitySearch activity;
    
    public SearchPagerAdapter2(ActivitySearch activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        // Positions outside 0 to 2 return null; getCount of 3 keeps the pager within range.
        switch(position){
            case 0:
                f = InfoSearchFragment.newInstance("");
                break;
            case 1:
                f = UserSearchFragment.newInstance("");
                break;
            case 2:
                f = SearchResultFragment.newInstance("");
                break;
        }

        return f;
    }
}
