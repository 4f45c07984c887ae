/*
 * Retry callback for the league list: a retry simply reloads the whole league list through the
 * owning fragment.
 */
package com.netease.xone.guess.center;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class GuessCenterLoadMoreListener implements ListLoadMoreCallback {

    final GuessLeagueFragment owner;

    GuessCenterLoadMoreListener(GuessLeagueFragment p) {
        owner = p;
    }

    @Override
    public void onRetry() {
        owner.loadGuessList();
    }
}
