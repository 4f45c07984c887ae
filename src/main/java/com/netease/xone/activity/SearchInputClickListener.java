/*
 * Click listener that sets historyOnly and rebuilds the tips. It covers taps on a box that already
 * has the focus, where no focus change fires.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * A tap in the search box shows the history again.
 */
class SearchInputClickListener implements View.OnClickListener {
    final ActivityGlobalSearch search;

    SearchInputClickListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.historyOnly = true;
        search.refreshTips();
    }
}
