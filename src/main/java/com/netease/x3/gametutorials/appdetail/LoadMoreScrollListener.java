/*
 * Calls NewsListFragment.loadMore during scrolling when the list holds more rows than are visible
 * and fewer than 10 remain below the last visible row. For example, 40 rows with rows 25 to 34
 * visible leaves 5, so it fires.
 */
package com.netease.x3.gametutorials.appdetail;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final NewsListFragment newsListFragment;

    LoadMoreScrollListener(NewsListFragment newsListFragment) {
        this.newsListFragment = newsListFragment;
    }

    @Override
    public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (totalItemCount > visibleItemCount
                && totalItemCount - (firstVisibleItem + visibleItemCount) < 10) {
            newsListFragment.loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
    }
}
