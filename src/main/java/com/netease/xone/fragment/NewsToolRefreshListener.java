package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;
import protocol.NetworkService;

/**
 * a() and b() reload from page 1, and c() asks for the next page.
 */
class NewsToolRefreshListener implements aj {

	final NewsToolFragment fragment;

	NewsToolRefreshListener(NewsToolFragment f) {
		fragment = f;
	}

	
	/**
	 * noMoreData is set before the request. An empty answer then shows the no-content view, and an
	 * error only shows a toast.
	 */
	@Override
	public void a() {
		fragment.noMoreData = true;
		fragment.pageIndex = 1;
		fragment.requestData(true);
	}

	/**
	 * Same request as requestData(false), with the page size written inline. noMoreData is left as
	 * it is.
	 */
	@Override
	public void b() {
		fragment.pageIndex = 1;
		fragment.requestId = NetworkService.getInstance().requestAppInfoList(
				fragment.sectionId, fragment.pageStart,
				fragment.pageIndex, 25, false,
				NewsToolFragment.extractSectionId(fragment.sectionId));
	}

	/**
	 * pageIndex is incremented before the request. If that page fails, the callback steps it back
	 * so the next c() retries the same page.
	 */
	@Override
	public void c() {
		fragment.pageIndex++;
		fragment.requestData(false);
	}
}
