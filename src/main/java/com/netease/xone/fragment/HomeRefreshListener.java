/*
 * Connects the pull-to-refresh gesture to HomeFragment2.refreshData, so pulling the home list
 * requests fresh data from the server.
 */
package com.netease.xone.fragment;

import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<LinearLayout> {
    final HomeFragment2 fragment;
    
    HomeRefreshListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<LinearLayout> refreshView) {
        fragment.refreshData();
    }
}
