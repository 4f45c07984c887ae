/*
 * Turns list gestures into page requests for VideoDetailFragment and stores each returned request
 * id, so VideoListLoadListener handles only the newest result.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class VideoListRefreshListener implements OnLoadingListener {
    final VideoDetailFragment owner;

    VideoListRefreshListener(VideoDetailFragment owner) {
        this.owner = owner;
    }

    // Reloads the first page and marks the list as refreshing.
    @Override
    public void onRefresh() {
        owner.pageIndex = 1;
        // Makes VideoListLoadListener take its refresh branch for this result.
        owner.refreshing = true;
        owner.requestId =
            NetworkService.getInstance().requestAppInfoListCache(owner.id, owner.page,
                    owner.pageIndex, owner.pageSize, true, owner.sortType);
    }

    // Reloads the first page.
    @Override
    public void onLoading() {
        owner.pageIndex = 1;
        owner.requestId =
            NetworkService.getInstance().requestAppInfoListCache(owner.id, owner.page,
                    owner.pageIndex, owner.pageSize, true, owner.sortType);
    }

    // Loads the next page.
    @Override
    public void onLoadingMore() {
        owner.loadingMore = true;
        // Raised before the request so refreshEnabled asks for the next page; a failure lowers it
        // again.
        owner.pageIndex++;
        owner.refreshEnabled();
    }
}
