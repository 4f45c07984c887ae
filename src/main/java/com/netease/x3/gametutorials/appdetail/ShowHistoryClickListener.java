/*
 * When clicked, turns the history tips on by setting historyLoaded, then calls refreshTips so the
 * tip list is redrawn.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

class ShowHistoryClickListener implements View.OnClickListener {

    final SearchFragment      fragment;

    ShowHistoryClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.historyLoaded = true;
        fragment.refreshTips();
    }

}
