package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

/**
 * Only b() sends a request; a() and c() are left empty.
 */
class SearchRefreshListener implements aj {

    final SearchResultFragment fragment;

    SearchRefreshListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public void c() {
    }

    // runs the search for the current search string
    @Override
    public void b() {
        fragment.requestId = NetworkService.getInstance().requestSearch(fragment.searchString);
    }

    @Override
    public void a() {
    }
}
