/*
 * Loading callbacks for the search list: only the initial load sends a request, and it stores the
 * request id so SearchProtocolListener can tell this search's response from older ones. Refresh
 * and load-more do nothing.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SearchRefreshListener implements OnLoadingListener {

    final SearchResultFragment fragment;

    SearchRefreshListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public void onLoadingMore() {
    }

    // runs the search for the current search string
    @Override
    public void onLoading() {
        fragment.requestId = NetworkService.getInstance().requestSubjectSourceList(fragment.searchString);
    }

    @Override
    public void onRefresh() {
    }
}
