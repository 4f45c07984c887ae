/*
 * Supplies five tab fragments. Each one is created by FragmentFactory from its index and
 * registered with the base FragmentTabAdapter through addFragment.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.xone.fragment.FragmentFactory;

public class HomeTabAdapter extends FragmentTabAdapter {

	public HomeTabAdapter(FragmentManager fm, Context context) {
		super(fm, context);
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = FragmentFactory.create(index);
		// Each fragment created here is handed to the base class, so it is registered every time
		// getItem runs.
		super.addFragment(fragment);
		return fragment;
	}

}
