package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

class SubjectRefreshListener implements aj {
	final RecommSubjectFragment outer;

	SubjectRefreshListener(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void a() {

	}

	@Override
	public void b() {
		// Hot subjects are always requested again; sources and banner are resent only when
		// needRefresh is set, which this also clears.
		outer.hotRequestId = NetworkService.getInstance().requestHotSubjects();
		if (outer.needRefresh) {
			outer.sourceRequestId = NetworkService.getInstance().requestNewestSources();
			outer.bannerRequestId = NetworkService.getInstance().requestRecommendSubjects();
			outer.needRefresh = false;
		}
	}

	@Override
	public void c() {

	}

}
