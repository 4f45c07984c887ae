package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

class UserSearchRefreshListener implements aj {
	final UserSearchFragment outer;

	UserSearchRefreshListener(UserSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void a() {

	}

	@Override
	public void b() {
		// Restarts at page 1 with 25 users per page; c() advances pageIndex before asking for the
		// next page.
		outer.pageIndex = 1;
		outer.requestId = NetworkService.getInstance().requestSearchUser(
				outer.keyword,
				outer.pageIndex, 25);
	}

	@Override
	public void c() {
		outer.pageIndex++;
		outer.requestId = NetworkService.getInstance().requestSearchUser(
				outer.keyword,
				outer.pageIndex, 25);
	}
}
