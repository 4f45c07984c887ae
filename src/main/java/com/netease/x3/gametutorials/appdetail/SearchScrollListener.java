/*
 * Loads the next result page when scrolling nears the end of the list, and keeps a pinned header
 * in step with the first visible row.
 */
package com.netease.x3.gametutorials.appdetail;

import android.widget.AbsListView;

import com.netease.xone.widget.listview.PinnedHeaderListView;

class SearchScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment      fragment;

    SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the list is longer than the screen and fewer than 2 rows lie below the
        // visible ones: with 30 rows, 10 visible and the first visible at 19, 30 − 29 = 1 triggers
        // loadNextPage. Every scroll callback in that range fires it again.
        if (totalItemCount > visibleItemCount
                && ((totalItemCount - (firstVisibleItem + visibleItemCount)) < 2)) {
            fragment.loadNextPage();
        }
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
