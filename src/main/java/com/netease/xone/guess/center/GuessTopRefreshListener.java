package com.netease.xone.guess.center;

import com.handmark.pulltorefresh.library.OnLoadingListener;

class GuessTopRefreshListener implements OnLoadingListener {

    private final GuessRankListFragment owner;

    GuessTopRefreshListener(GuessRankListFragment owner) {
        this.owner = owner;
    }

    /**
     * onRefresh() sets loading so the reply replaces the list. onLoading() restarts at offset 1 and
     * appends. onLoadingMore() asks for the next offset.
     */
    @Override
    public void onRefresh() {
        owner.offset = 1;
        owner.loading = true;
        owner.requestRank();
    }

    @Override
    public void onLoading() {
        owner.offset = 1;
        owner.requestRank();
    }

    @Override
    public void onLoadingMore() {
        owner.offset++;
        owner.requestRank();
    }
}
