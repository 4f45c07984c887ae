/*
 * Turns list gestures into NetworkService requests for DynamicListFragment, storing each request
 * id in the host and marking whether it was a refresh.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class DynamicRefreshListener implements OnLoadingListener {
    final DynamicListFragment host;

    DynamicRefreshListener(DynamicListFragment dynamicListFragment) {
        this.host = dynamicListFragment;
    }

    @Override
    public void onRefresh() {
        host.refreshing = true;
        host.requestId = NetworkService.getInstance().requestDynamic(
                500, 25);
    }

    @Override
    public void onLoading() {
        host.refreshing = false;
        host.requestId = NetworkService.getInstance().requestDynamic(
                500, 25);
    }

    @Override
    public void onLoadingMore() {
        host.refreshing = false;
        int offset = host.adapter.getCount();
        // Takes at most 25 of the ids after those already shown: with 60 ids and 50 rows, subCount
        // is 10.
        int subCount = offset + 25 > host.items.length ?
                host.items.length - offset : 25;
        // The array always has 25 slots; slots from subCount on stay null.
        String[] subItems = new String[25];
        for (int i = 0; i < subCount; i++) {
            subItems[i] = host.items[offset + i];
        }
        host.requestId = NetworkService.getInstance().requestDynamicListByIds(subItems);
    }
}
