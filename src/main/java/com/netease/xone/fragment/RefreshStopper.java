/*
 * Run after a delay by CacheLoader, it ends the pull-to-refresh animation of that loader's
 * fragment.
 */
package com.netease.xone.fragment;

class RefreshStopper implements Runnable {
    final CacheLoader loader;
    
    RefreshStopper(CacheLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public void run() {
        loader.fragment.pullToRefresh.onRefreshComplete();
    }
}
