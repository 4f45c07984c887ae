package com.netease.xone.guess.center;

import com.handmark.pulltorefresh.library.aj;

/**
 * Passes the list's three refresh callbacks to the fragment. Only a() sets loadingMore before it
 * asks for bets.
 */
class MyGuessRefreshListener implements aj {

    final MyGuessFragment fragment;

    MyGuessRefreshListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void a() {
        fragment.loadingMore = true;
        fragment.requestBets(false);
    }

    @Override
    public void b() {
        fragment.requestBets(false);
    }

    @Override
    public void c() {
        fragment.requestBets(true);
    }
    
}
