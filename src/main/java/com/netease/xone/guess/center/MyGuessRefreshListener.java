package com.netease.xone.guess.center;

import com.handmark.pulltorefresh.library.OnLoadingListener;

/**
 * Passes the list's three refresh callbacks to the fragment. Only onRefresh() sets loadingMore before it
 * asks for bets.
 */
class MyGuessRefreshListener implements OnLoadingListener {

    final MyGuessFragment fragment;

    MyGuessRefreshListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadingMore = true;
        fragment.requestBets(false);
    }

    @Override
    public void onLoading() {
        fragment.requestBets(false);
    }

    @Override
    public void onLoadingMore() {
        fragment.requestBets(true);
    }
    
}
