/*
 * Handles the list's load trigger for the recommendation screen. Each load requests hot subjects
 * again, and also the source and banner lists when a refresh is pending, then clears the flag;
 * refresh and load-more do nothing.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SubjectRefreshListener implements OnLoadingListener {
	final RecommSubjectFragment outer;

	SubjectRefreshListener(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoading() {
		outer.hotRequestId = NetworkService.getInstance().requestGetSubjectList();
		if (outer.needRefresh) {
			outer.sourceRequestId = NetworkService.getInstance().requestGetSourceList();
			outer.bannerRequestId = NetworkService.getInstance().requestSubjectList();
			outer.needRefresh = false;
		}
	}

	@Override
	public void onLoadingMore() {

	}

}
