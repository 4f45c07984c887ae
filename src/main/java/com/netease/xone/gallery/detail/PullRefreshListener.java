/*
 * Drives list loading for the detail page's current tab. A refresh and a plain load both reload
 * from the top. Load-more asks for the page after the items already shown.
 */
package com.netease.xone.gallery.detail;

import android.support.v4.widget.CursorAdapter;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.meta.PageParam;

class PullRefreshListener implements OnLoadingListener {
    final InfoDetailFragment fragment;
    
    PullRefreshListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onRefresh() {
        onLoading();
    }

    @Override
    public void onLoading() {
        // Until the detail itself has loaded, there is no tab to page, so the info status is
        // requested first.
        if (fragment.mInfoDetail == null) {
            fragment.requestInfoStatus();
        } else {
            PageParam pageParam = (PageParam)fragment.mPageParams.get(
                    fragment.mCurrentIndex);
            // Setting both bounds to -1 asks for the newest page rather than a page before or
            // after a known time.
            pageParam.maxTime = -1;
            pageParam.sinceTime = -1;
            fragment.requestPage(fragment.mCurrentIndex,
                    pageParam.count, pageParam.maxTime, pageParam.sinceTime);
        }
    }

    @Override
    public void onLoadingMore() {
        PageParam pageParam = (PageParam)fragment.mPageParams.get(
                fragment.mCurrentIndex);
        // The adapter index is mCurrentIndex minus one because TabPageChangeListener stores the
        // tab index plus one.
        CursorAdapter ca = (CursorAdapter)fragment.mListAdaterManager.getAdapter(
                fragment.mCurrentIndex - 1);
        // An empty list sends no load-more request.
        if (ca.getCount() > 0) {
            fragment.requestPage(fragment.mCurrentIndex, pageParam.count,
                    pageParam.maxTime, -1);
        }
    }
}
