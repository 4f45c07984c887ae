/*
 * Sends tool-list network requests for the owner fragment's pull-to-refresh view. It reads and
 * advances the fragment's paging fields and stores each returned request handle on the fragment.
 */
package com.netease.xone.fragment;

import protocol.NetworkService;

import com.handmark.pulltorefresh.library.OnLoadingListener;

/**
 * 刷新数据监听器。
 */
class ToolsRefreshListener implements OnLoadingListener {
    final ToolsListFragment owner;

    ToolsRefreshListener(ToolsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 刷新：按当前页码请求工具列表。
     */
    @Override
    public void onLoading() {
        // The handle goes to remoteRequestHandle, separate from the load-more handle, and
        // pageNumber stays unchanged.
        owner.remoteRequestHandle = NetworkService.getInstance()
          .requestToolListByArrays(new String[0], null, true,
            owner.pageNumber,
            owner.pageSize);
    }

    /**
     * 加载更多：请求下一页工具列表。
     */
    @Override
    public void onLoadingMore() {
        // The page number advances before the request, and any page after the first uses 25 items;
        // for example, pageNumber 1 becomes 2 and pageSize becomes 25.
        ++owner.pageNumber;
        if (owner.pageNumber > 1) {
            owner.pageSize = 25;
        }
        owner.localRequestHandle = NetworkService.getInstance()
          .requestToolListByArrays(new String[0], null, true,
            owner.pageNumber,
            owner.pageSize);
    }

}
