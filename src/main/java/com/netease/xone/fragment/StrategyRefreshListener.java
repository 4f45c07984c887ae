/*
 * Loading callbacks for the strategy list that set the fragment's page and refreshing state and
 * store each request id, so StrategyProtocolListener can match the response.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class StrategyRefreshListener implements OnLoadingListener {

    final StrategyListFragment fragment;

    StrategyRefreshListener(StrategyListFragment strategylistfragment) {
        fragment = strategylistfragment;
    }

    // first page, without marking a pull-down refresh
    @Override
    public void onLoading() {
        fragment.page = 1;
        fragment.requestId = NetworkService.getInstance().requestAppInfoListCache(fragment.groupId, 1, 1, fragment.pageSize, true, fragment.sortType);
    }

    // next page
    @Override
    public void onLoadingMore() {
        StrategyListFragment strategylistfragment = fragment;
        // Page is raised before refreshEnabled reads it, so from page 1 this requests page 2.
        strategylistfragment.page = 1 + strategylistfragment.page;
        fragment.refreshEnabled();
    }

    // pull-down refresh of the first page
    @Override
    public void onRefresh() {
        fragment.page = 1;
        // With refreshing set, the response ends the pull-down animation, and a failure shows a
        // toast instead of an error view.
        fragment.refreshing = true;
        fragment.requestId = NetworkService.getInstance().requestAppInfoListCache(fragment.groupId, 1, 1, fragment.pageSize, true, fragment.sortType);
    }
}
