package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;

class PrivateListRefreshListener implements OnLoadingListener {

    final PrivateMessageListFragment owner;
    

    PrivateListRefreshListener(PrivateMessageListFragment privateMessageListFragment) {
        owner = privateMessageListFragment;
    }

    @Override
    public void onRefresh() {
        owner.isPullRefresh = true;
        owner.requestId = NetworkService.getInstance().requestPrivateList(50, owner.cursor,  -1, owner.isPullRefresh);
    }

    @Override
    public void onLoading() {
        owner.isPullRefresh = false;
        owner.requestId = NetworkService.getInstance().requestPrivateList(50, owner.cursor, -1, owner.isPullRefresh);
        owner.hasRequested = true;
    }

    @Override
    public void onLoadingMore() {

    }

}
