package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

class InfoSearchRefreshListener implements aj {
	final InfoSearchFragment outer;

	InfoSearchRefreshListener(InfoSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void a() {

	}

	@Override
	public void b() {
		// Page 1 with 25 per page. Global mode uses the overload with the extra true argument, and
		// non-global the three-argument one.
		outer.pageIndex = 1;
		if(outer.isGlobal){
			outer.requestId = NetworkService.getInstance().searchInfo(outer.keyword,
					outer.pageIndex, 25, true);
		}else{
			outer.requestId = NetworkService.getInstance().searchInfo(outer.keyword,
					outer.pageIndex, 25);
		}
	}

	@Override
	public void c() {
		// Increments before requesting, so pages after the first go 2, 3 and onward.
		outer.pageIndex++;
		if(outer.isGlobal){
			outer.requestId = NetworkService.getInstance().searchInfo(outer.keyword,
					outer.pageIndex, 25, true);
		}else{
			outer.requestId = NetworkService.getInstance().searchInfo(outer.keyword,
					outer.pageIndex, 25);
		}
	}
}
