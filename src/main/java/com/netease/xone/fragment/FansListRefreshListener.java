/*
 * Turns list loading events into page requests for FansListFragment. It picks the fans or follow
 * request by listType and stores the returned id where FansListCallback checks it.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class FansListRefreshListener implements OnLoadingListener {
    final FansListFragment fragment;
    
    FansListRefreshListener(FansListFragment fragment) {
        this.fragment = fragment;
    }
    
    // refresh started; nothing to do here
    @Override
    public void onRefresh() {

    }

    // reload the first page
    @Override
    public void onLoading() {
        // Both requests ask for 25 users, and FansListCallback treats exactly 25 as meaning more
        // may follow. This method passes -1 for both range values, while onLoadingMore puts the
        // cursor in the first one.
        switch (fragment.listType) {
        case fans:
            fragment.fansRequestId = NetworkService.getInstance()
                    .requestRelatedUserList(fragment.userId,
                            25,
                            -1L, -1L);
            break;
        case follow:
            fragment.followRequestId = NetworkService.getInstance()
                    .requestUserListRange(fragment.userId,
                            25,
                            -1L, -1L);
            break;
        default:
            break;
        }
    }

    // load the next page after the current cursor
    @Override
    public void onLoadingMore() {
        // Continues after the last user received. The new request id replaces the old one, so
        // replies to an older request no longer match and are ignored.
        switch (fragment.listType) {
        case fans:
            fragment.fansRequestId = NetworkService.getInstance()
                    .requestRelatedUserList(
                            fragment.userId,
                            25,
                            fragment.fansCursor, -1L);
            break;
        case follow:
            fragment.followRequestId = NetworkService.getInstance()
                    .requestUserListRange(
                            fragment.userId,
                            25,
                            fragment.followCursor, -1L);
            break;
        default:
            break;
        }
    }

}
