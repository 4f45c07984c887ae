/*
 * Links a TipListFragment's list to loading events: only onLoading acts, sending the server
 * request again through requestCount, while refresh and load-more do nothing.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

class TipRefreshListener implements OnLoadingListener {

	final TipListFragment fragment;

	TipRefreshListener(TipListFragment f) {
		fragment = f;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoading() {
		fragment.requestCount();
	}

	@Override
	public void onLoadingMore() {
	}
}
