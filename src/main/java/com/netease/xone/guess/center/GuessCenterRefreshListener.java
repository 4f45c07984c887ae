package com.netease.xone.guess.center;

import com.handmark.pulltorefresh.library.OnLoadingListener;

class GuessCenterRefreshListener implements OnLoadingListener {

    private final GuessCenterFragment owner;

    GuessCenterRefreshListener(GuessCenterFragment owner) {
        this.owner = owner;
    }

    /**
     * onRefresh() sets loadingMore, which makes the callback replace the list. onLoading() restarts
     * at page 1 and appends. onLoadingMore() requests the next page.
     */
    @Override
    public void onRefresh() {
        owner.loadingMore = true;
        owner.page = 1;     
        owner.requestData();
    }

    @Override
    public void onLoading() {    
        owner.page = 1;     
        owner.requestData();
    }

    @Override
    public void onLoadingMore() {
        owner.page++;
        owner.requestData();
    }
}
