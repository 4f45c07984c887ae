package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

/**
 * Only b() acts: it re-sends the count request for the current tipType.
 */
class TipRefreshListener implements aj {

	final TipListFragment fragment;

	TipRefreshListener(TipListFragment f) {
		fragment = f;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
		fragment.requestCount();
	}

	@Override
	public void c() {
	}
}
