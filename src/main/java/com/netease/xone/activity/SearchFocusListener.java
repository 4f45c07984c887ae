/*
 * Focus listener that copies the box's focus state into ActivityGlobalSearch.historyOnly, then
 * rebuilds the tips, so the flag is set before refreshTips reads it.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * The search box shows the history while it has the focus.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
    final ActivityGlobalSearch search;

    SearchFocusListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        search.historyOnly = hasFocus;
        search.refreshTips();
    }
}
