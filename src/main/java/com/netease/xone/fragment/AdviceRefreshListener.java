package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

/**
 * Both a() and b() fetch the full advice list again. They differ only in loadingMore, which
 * decides how AdviceCallback reports errors.
 */
class AdviceRefreshListener implements aj {
    final AdviceListFragment fragment;

    AdviceRefreshListener(AdviceListFragment onFire) {
        fragment = onFire;
    }

    @Override
    public void a() {
        fragment.loadingMore = true;
        fragment.requestId = NetworkService.getInstance().requestUserAdvice();
    }

    @Override
    public void b() {
        fragment.loadingMore = false;
        fragment.requestId = NetworkService.getInstance().requestUserAdvice();
    }

    @Override
    public void c() {
    }
}
