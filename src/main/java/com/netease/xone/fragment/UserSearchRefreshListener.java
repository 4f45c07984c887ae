/*
 * Sends user search requests of 25 results per page. A new load restarts at page 1 and load-more
 * asks for the next page; each call stores the new request id, which UserSearchCallback matches
 * against responses.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class UserSearchRefreshListener implements OnLoadingListener {
	final UserSearchFragment outer;

	UserSearchRefreshListener(UserSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoading() {
		outer.pageIndex = 1;
		outer.requestId = NetworkService.getInstance().requestSearchUser(
				outer.keyword,
				outer.pageIndex, 25);
	}

	@Override
	public void onLoadingMore() {
		outer.pageIndex++;
		outer.requestId = NetworkService.getInstance().requestSearchUser(
				outer.keyword,
				outer.pageIndex, 25);
	}
}
