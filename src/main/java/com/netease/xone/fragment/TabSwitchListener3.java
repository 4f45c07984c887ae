/*
 * Passes a tab selection on to the TipListFragment, then rebuilds its list adapter and restarts
 * the loader through refreshList.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

class TabSwitchListener3 implements TabListener {

	final TipListFragment fragment;

	TabSwitchListener3(TipListFragment f) {
		fragment = f;
	}

	@Override
	public void onTabSelected(View view, int index) {
		fragment.onTabSelected(index);
		fragment.refreshList();
	}

	@Override
	public void onTabReselected(View view, int index) {
	}
}
