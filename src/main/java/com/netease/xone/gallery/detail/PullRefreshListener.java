package com.netease.xone.gallery.detail;

import android.support.v4.widget.CursorAdapter;

import com.handmark.pulltorefresh.library.aj;

import protocol.meta.PageParam;

class PullRefreshListener implements aj {
    final InfoDetailFragment fragment;
    
    PullRefreshListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void a() {
    }

    /**
     * Before the detail loads, refresh fetches the info itself. After that it clears both time
     * bounds to -1 and re-requests the current tab's page.
     */
    @Override
    public void b() {
        if (fragment.infoDetail == null) {
            fragment.requestInfoStatus();
        } else {
            PageParam pageParam = (PageParam)fragment.pageParams.get(
                    fragment.currentIndex);
            pageParam.maxTime = -1;
            pageParam.sinceTime = -1;
            fragment.requestPage(fragment.currentIndex,
                    pageParam.count, pageParam.maxTime, pageParam.sinceTime);
        }
    }

    /**
     * The adapter index is currentIndex - 1 because currentIndex is one above the tab index.
     * Nothing is requested while the list is empty.
     */
    @Override
    public void c() {
        PageParam pageParam = (PageParam)fragment.pageParams.get(
                fragment.currentIndex);
        CursorAdapter ca = (CursorAdapter)fragment.listAdapterManager.getAdapter(
                fragment.currentIndex - 1);
        if (ca.getCount() > 0) {
            fragment.requestPage(fragment.currentIndex, pageParam.count,
                    pageParam.maxTime, -1);
        }
    }
}
