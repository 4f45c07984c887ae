package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;

/**
 * onRefresh() and onLoading() reload from page 1, and onLoadingMore() asks for the next page.
 */
class NewsToolRefreshListener implements OnLoadingListener {

	final NewsToolFragment fragment;

	NewsToolRefreshListener(NewsToolFragment f) {
		fragment = f;
	}

	
	/**
	 * noMoreData is set before the request. An empty answer then shows the no-content view, and an
	 * error only shows a toast.
	 */
	@Override
	public void onRefresh() {
		fragment.noMoreData = true;
		fragment.pageIndex = 1;
		fragment.requestData(true);
	}

	/**
	 * Same request as requestData(false), with the page size written inline. noMoreData is left as
	 * it is.
	 */
	@Override
	public void onLoading() {
		fragment.pageIndex = 1;
		fragment.requestId = NetworkService.getInstance().requestAppInfoListCache(
				fragment.sectionId, fragment.pageStart,
				fragment.pageIndex, 25, false,
				NewsToolFragment.extractSectionId(fragment.sectionId));
	}

	/**
	 * pageIndex is incremented before the request. If that page fails, the callback steps it back
	 * so the next onLoadingMore() retries the same page.
	 */
	@Override
	public void onLoadingMore() {
		fragment.pageIndex++;
		fragment.requestData(false);
	}
}
