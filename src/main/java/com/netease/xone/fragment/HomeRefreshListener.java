package com.netease.xone.fragment;

import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.p;

/**
 * Pulling the list requests fresh home data. The refresh indicator is handled elsewhere.
 */
class HomeRefreshListener implements p<LinearLayout> {
    final HomeFragment2 fragment;
    
    HomeRefreshListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(PullToRefreshBase<LinearLayout> refreshView) {
        fragment.reloadData();
    }
}
