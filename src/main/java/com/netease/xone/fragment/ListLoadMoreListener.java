/*
 * Drives InfoDetailFragment's loads from pull-to-refresh and end-of-list events, taking the page
 * size and time bounds from the current tab's PageParam.
 */
package com.netease.xone.fragment;

import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.meta.PageParam;

/**
 * InfoDetailFragment's list: before the detail has come, loading asks for it; afterwards the first
 * page of the current tab is asked again, and the end of the list asks for the next older page.
 */
class ListLoadMoreListener implements OnLoadingListener {
    final InfoDetailFragment fragment;

    ListLoadMoreListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh is handled exactly like a first load.
        onLoading();
    }

    @Override
    public void onLoading() {
        if (fragment.detail == null) {
            fragment.refreshInfo();
        } else {
            PageParam param = fragment.pageParams.get(fragment.currentTab);
            // With both bounds at -1, the request asks for the newest page. ProtocolListener's
            // onGetListError reads maxTime to tell this case apart from loading more.
            param.maxTime = -1;
            param.sinceTime = -1;
            fragment.loadPage(fragment.currentTab, param.count, param.maxTime, param.sinceTime);
        }
    }

    @Override
    public void onLoadingMore() {
        PageParam param = fragment.pageParams.get(fragment.currentTab);
        // Adapters count from 0 while currentTab is one higher, so tab 1 uses adapter 0.
        BaseAdapter adapter = fragment.switcher.getAdapter(fragment.currentTab - 1);
        // An empty list asks for nothing more, since it has no older row to page back from.
        if (adapter.getCount() > 0) {
            fragment.loadPage(fragment.currentTab, param.count, param.maxTime, -1);
        }
    }
}
