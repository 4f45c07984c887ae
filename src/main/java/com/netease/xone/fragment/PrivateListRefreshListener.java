package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;
import protocol.NetworkService;

class PrivateListRefreshListener implements aj {

    final PrivateMessageListFragment owner;
    

    PrivateListRefreshListener(PrivateMessageListFragment privateMessageListFragment) {
        owner = privateMessageListFragment;
    }

    @Override
    public void a() {
        owner.isPullRefresh = true;
        owner.requestId = NetworkService.getInstance().loadPrivateLists(50, owner.cursor,  -1, owner.isPullRefresh);
    }

    @Override
    public void b() {
        owner.isPullRefresh = false;
        owner.requestId = NetworkService.getInstance().loadPrivateLists(50, owner.cursor, -1, owner.isPullRefresh);
        owner.hasRequested = true;
    }

    @Override
    public void c() {

    }

}
