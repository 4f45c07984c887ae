/*
 * Supplies three search pages to a ViewPager: an InfoSearchFragment, a UserSearchFragment and a
 * SearchResultFragment, in that order, each created with an empty query.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.BaseFragment2;
import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;

class SearchPagerAdapter extends FragmentPagerAdapter
{
	final ActivityGlobalSearch activity;

	public SearchPagerAdapter(final ActivityGlobalSearch activity, final FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return 3;
	}

	@Override
	public Fragment getItem(int position)
	{
		// FragmentPagerAdapter calls this only when the page's fragment is not yet in the manager;
		// a position outside 0 to 2 returns null.
		BaseFragment2 fragment = null;
		switch (position)
		{
		case 0:
			fragment = InfoSearchFragment.newInstance("", true);
			break;

		case 1:
			fragment = UserSearchFragment.newInstance("", true);
			break;
			
		case 2:
			fragment = SearchResultFragment.newInstance("");
			break;
		}
		return fragment;
	}
}
