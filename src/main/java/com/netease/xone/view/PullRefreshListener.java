package com.netease.xone.view;

import com.handmark.pulltorefresh.library.aj;
import protocol.NetworkService;

/**
 * Pull-to-refresh callbacks. The request ids they store let responses be told apart.
 */
class PullRefreshListener implements aj {
    final ToolsListFragment fragment;

    PullRefreshListener(ToolsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        // Reloads the current pageIndex, which onRefresh2 resets to 1.
        fragment.refreshResult = NetworkService.getInstance().requestTools(new String[] {}, null,
                true, fragment.pageIndex, fragment.pageSize);
    }

    @Override
    public void c() {
        // Next page. After the first load more, the size is 25, e.g. page 2 holds 25 tools.
        fragment.pageIndex = fragment.pageIndex + 1;
        if (fragment.pageIndex > 1) {
            fragment.pageSize = 25;
        }
        fragment.loadMoreResult = NetworkService.getInstance().requestTools(new String[] {}, null,
                true, fragment.pageIndex, fragment.pageSize);
    }
}
