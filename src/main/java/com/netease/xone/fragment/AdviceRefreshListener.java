/*
 * Issues user-advice requests for AdviceListFragment when its list asks to load or refresh,
 * recording the new request id so only that reply is handled.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class AdviceRefreshListener implements OnLoadingListener {
    final AdviceListFragment fragment;

    AdviceRefreshListener(AdviceListFragment onFire) {
        fragment = onFire;
    }

    @Override
    public void onRefresh() {
        // A true flag makes AdviceCallback report a failure as a toast instead of an error view.
        fragment.loadingMore = true;
        fragment.requestId = NetworkService.getInstance().requestUserAdvice();
    }

    @Override
    public void onLoading() {
        fragment.loadingMore = false;
        fragment.requestId = NetworkService.getInstance().requestUserAdvice();
    }

    @Override
    public void onLoadingMore() {
    }
}
