/*
 * Reports Integer.MAX_VALUE pages so a ViewPager can scroll without end; subclasses supply
 * getItem.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class InfinitePagerAdapter extends FragmentStatePagerAdapter {

	private int pendingRefreshCount = 0;

	public InfinitePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public int getItemPosition(Object object) {
		int ret;
		if (pendingRefreshCount > 0) {
			-- pendingRefreshCount;
			ret = POSITION_NONE;
		} else {
			ret = super.getItemPosition(object);
		}
		return ret;
	}

	@Override
	public void notifyDataSetChanged() {
		// While the counter lasts, every later getItemPosition call returns POSITION_NONE, so the
		// pager rebuilds all current pages instead of keeping stale fragments.
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

}
