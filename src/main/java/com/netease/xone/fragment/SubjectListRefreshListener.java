package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

class SubjectListRefreshListener//
        implements
            aj {
    final SubjectListFragment outer;

    SubjectListRefreshListener(SubjectListFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void a() {
    }

    /**
     * Each call replaces requestId, so responses to earlier calls are dropped.
     */
    @Override
    public void b() {
        // 刷新
        outer.requestId = NetworkService.getInstance().requestBr(outer.subjectType);
    }

    @Override
    public void c() {
    }
}
