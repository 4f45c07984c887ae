/*
 * Turns pull-to-refresh, initial loading and load-more events from the list into feed requests on
 * the owning NewsToolFragment by updating its pageNo and refreshing flags.
 */
package com.netease.xone.gallery.detail;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;

class NewsToolRefreshListener implements OnLoadingListener {
    final NewsToolFragment fragment;

    NewsToolRefreshListener(NewsToolFragment frag) {
        fragment = frag;
    }

    /**
     * A pull-to-refresh restarts at page 1 and asks the cache to discard existing rows.
     */
    @Override
    public void onRefresh() {
        fragment.refreshing = true;
        fragment.pageNo = 1;
        fragment.loadFeed(true);
    }

    /**
     * The initial load also starts at page 1 but keeps existing rows, using the same page size as
     * PAGE_SIZE.
     */
    @Override
    public void onLoading() {
        fragment.pageNo = 1;
        fragment.requestId = NetworkService.getInstance().requestAppInfoListCache(
                fragment.sectionId, 1, fragment.pageNo, 25, false, NewsToolFragment.parseSectionId(fragment.sectionId));
    }

    /**
     * Asks for the next page; NewsToolRequestCallback steps pageNo back if this request fails.
     */
    @Override
    public void onLoadingMore() {
        ++ fragment.pageNo;
        fragment.loadFeed(false);
    }
}
