/*
 * Connects the list's loading callbacks to the page: a refresh and the first load start again at
 * page 1, and load-more advances the page and appends.
 */
package com.netease.xone.guess.center;

import com.handmark.pulltorefresh.library.OnLoadingListener;

class GuessListRefreshListener implements OnLoadingListener {

    final GuessListPageFragment owner;

    GuessListRefreshListener(GuessListPageFragment p) {
        owner = p;
    }

    @Override
    public void onRefresh() {
        // Only a pull-to-refresh sets refreshing, so only its reply replaces the list.
        owner.refreshing = true;
        owner.page = 1;
        owner.loadData(false);
    }

    @Override
    public void onLoading() {
        owner.page = 1;
        owner.loadData(false);
    }

    @Override
    public void onLoadingMore() {
        owner.page++;
        owner.loadData(true);
    }
}
