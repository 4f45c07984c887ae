/*
 * Ties the history tips to the input's focus: gaining focus sets historyLoaded, losing it clears
 * the flag, and the tips are redrawn either way.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

class HistoryFocusListener implements View.OnFocusChangeListener {

    final SearchFragment      fragment;

    HistoryFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.historyLoaded = hasFocus;
        fragment.refreshTips();
    }

}
