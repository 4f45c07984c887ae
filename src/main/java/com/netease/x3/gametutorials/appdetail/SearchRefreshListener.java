/*
 * Turns pull-to-refresh loading events into paged app-search requests of 25 results for the
 * fragment's searchString. onLoading restarts at page 1, onLoadingMore advances one page, and
 * isGlobal picks the flagged request. Each request id is stored in fragment.requestId, so
 * SearchResponseHandler ignores replies to older requests.
 */
package com.netease.x3.gametutorials.appdetail;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SearchRefreshListener implements OnLoadingListener {

    final SearchFragment      fragment;

    SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoading() {
        fragment.pageIndex = 1;
        if (fragment.isGlobal) {
            fragment.requestId = NetworkService.getInstance().requestSearchAppFlagged(fragment.searchString, fragment.pageIndex, 25,true);
        } else {
            fragment.requestId = NetworkService.getInstance().requestSearchApp(fragment.searchString, fragment.pageIndex, 25);
        }
    }

    @Override
    public void onLoadingMore() {
        // pageIndex is raised before the request, and SearchResponseHandler lowers it again if
        // that page fails.
        fragment.pageIndex++;
        if (fragment.isGlobal) {
            fragment.requestId = NetworkService.getInstance().requestSearchAppFlagged(fragment.searchString, fragment.pageIndex, 25,true);
        } else {
            fragment.requestId = NetworkService.getInstance().requestSearchApp(fragment.searchString, fragment.pageIndex, 25);
        }
    }

}
