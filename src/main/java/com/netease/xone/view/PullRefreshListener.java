/*
 * Turns loading events from the fragment's pull-to-refresh list into tool-list requests, storing
 * each returned id on the fragment in refreshResult or loadMoreResult; onRefresh does nothing.
 */
package com.netease.xone.view;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;

class PullRefreshListener implements OnLoadingListener {
    final ToolsListFragment fragment;

    PullRefreshListener(ToolsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoading() {
        fragment.refreshResult = NetworkService.getInstance().requestToolListByArrays(new String[] {}, null,
                true, fragment.pageIndex, fragment.pageSize);
    }

    @Override
    public void onLoadingMore() {
        fragment.pageIndex = fragment.pageIndex + 1;
        // Pages after the first ask for 25 items, and pageSize keeps that value for later requests
        // until initTools sets it back to 10.
        if (fragment.pageIndex > 1) {
            fragment.pageSize = 25;
        }
        fragment.loadMoreResult = NetworkService.getInstance().requestToolListByArrays(new String[] {}, null,
                true, fragment.pageIndex, fragment.pageSize);
    }
}
