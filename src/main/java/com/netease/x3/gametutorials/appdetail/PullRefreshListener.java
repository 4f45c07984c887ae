package com.netease.x3.gametutorials.appdetail;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.meta.PageParam;

class PullRefreshListener implements OnLoadingListener {
    final InfoDetailFragment fragment;

    PullRefreshListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        onLoading();
    }

    @Override
    public void onLoading() {
        // With no detail yet, the whole detail is requested again. Otherwise the current tab's
        // paging bounds are reset to -1 and its first page is requested again.
        if (fragment.detail == null)
            fragment.requestInfoDetail();
        else {
            PageParam pageParam = (PageParam) fragment.pageParams.get(fragment.currentTab);
            pageParam.maxTime = -1L;
            pageParam.sinceTime = -1L;
            fragment.requestPage(fragment.currentTab, pageParam.count, pageParam.maxTime, pageParam.sinceTime);
        }
    }

    @Override
    public void onLoadingMore() {
    }
}
