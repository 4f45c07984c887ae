package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

/**
 * Connects the list's pull and load-more gestures to paged info requests.
 */
class StrategyRefreshListener implements aj {

    final StrategyListFragment fragment;

    StrategyRefreshListener(StrategyListFragment strategylistfragment) {
        fragment = strategylistfragment;
    }

    // first page, without marking a pull-down refresh
    @Override
    public void b() {
        fragment.page = 1;
        fragment.requestId = NetworkService.getInstance().requestInfoList(fragment.groupId, 1, 1, fragment.pageSize, true, fragment.sortType);
    }

    // next page
    @Override
    public void c() {
        StrategyListFragment strategylistfragment = fragment;
        // The page advances before the request is sent. StrategyProtocolListener steps it back if
        // that page fails.
        strategylistfragment.page = 1 + strategylistfragment.page;
        fragment.refreshEnabled();
    }

    // pull-down refresh of the first page
    @Override
    public void a() {
        fragment.page = 1;
        // refreshing routes the response to the pull-refresh completion branch.
        fragment.refreshing = true;
        fragment.requestId = NetworkService.getInstance().requestInfoList(fragment.groupId, 1, 1, fragment.pageSize, true, fragment.sortType);
    }
}
