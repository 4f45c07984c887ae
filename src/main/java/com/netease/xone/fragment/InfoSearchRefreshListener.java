/*
 * Sends info search requests for the fragment's loading list at 25 results per page. A fresh load
 * resets to page 1, load-more moves on one page, and global mode uses the flagged request.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class InfoSearchRefreshListener implements OnLoadingListener {
	final InfoSearchFragment outer;

	InfoSearchRefreshListener(InfoSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoading() {
		// Each call overwrites requestId, so only the latest request's id is kept; e.g. onLoading
		// followed by two onLoadingMore calls requests pages 1, 2 and 3.
		outer.pageIndex = 1;
		if(outer.isGlobal){
			outer.requestId = NetworkService.getInstance().requestSearchAppFlagged(outer.keyword,
					outer.pageIndex, 25, true);
		}else{
			outer.requestId = NetworkService.getInstance().requestSearchApp(outer.keyword,
					outer.pageIndex, 25);
		}
	}

	@Override
	public void onLoadingMore() {
		outer.pageIndex++;
		if(outer.isGlobal){
			outer.requestId = NetworkService.getInstance().requestSearchAppFlagged(outer.keyword,
					outer.pageIndex, 25, true);
		}else{
			outer.requestId = NetworkService.getInstance().requestSearchApp(outer.keyword,
					outer.pageIndex, 25);
		}
	}
}
