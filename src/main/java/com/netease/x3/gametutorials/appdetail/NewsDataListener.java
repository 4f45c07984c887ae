/*
 * Handles info-list responses for a NewsListFragment and ignores any whose id differs from the
 * fragment's latest requestId. A page with rows ends the refresh indicator, marks the fragment
 * loaded and decides from the row count whether more pages exist. An empty page shows the
 * no-content view on a refresh or on page 1, and otherwise turns off paging. Failures branch on
 * the hasLoaded, isRefreshing and pageIndex state that it shares with PullRefreshListener2 and
 * loadMore.
 */
package com.netease.x3.gametutorials.appdetail;

import java.util.ArrayList;

import com.netease.x3.gametutorials.util.ToastUtil;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

class NewsDataListener extends ResponseDispatcher {
    final NewsListFragment newsListFragment;

    NewsDataListener(NewsListFragment newsListFragment) {
        this.newsListFragment = newsListFragment;
    }

    @Override
    public void onInfoListLoaded(int id, ArrayList<AppInfo> infos) {
        if (newsListFragment.requestId == id) {
            newsListFragment.listView.onRefreshComplete();
            if (infos == null || infos.size() == 0) {
                if (newsListFragment.isRefreshing) {
                    newsListFragment.isRefreshing = false;
                    newsListFragment.listView.showNoContent();
                } else if ((infos == null || infos.size() == 0) && newsListFragment.pageIndex == 1) {
                    newsListFragment.listView.showNoContent();
                } else {
                    newsListFragment.listView.setHasMore(false);
                }
            } else {
                newsListFragment.hasLoaded = true;
                newsListFragment.isRefreshing = false;
                // Fewer than 25 rows, the page size NewsListFragment requests, marks the last
                // page. Exactly 25 leaves paging on, so a final full page is followed by one more
                // request whose empty reply reaches setHasMore(false) above.
                if (infos.size() < 25) {
                    newsListFragment.listView.setHasMore(false);
                } else {
                    newsListFragment.listView.setHasMore(true);
                }
            }
        }
    }

    @Override
    public void onInfoListFailed(int id, int errCode, String message) {
        if (newsListFragment.requestId == id) {
            // Before any page has succeeded, a failure replaces the list with a full error view,
            // using the network variant for code 8193.
            if (!newsListFragment.hasLoaded) {
                newsListFragment.hasLoaded = true;
                if (errCode == 8193) {
                    newsListFragment.listView.showNetworkError();
                } else {
                    newsListFragment.listView.showLoadError();
                }
            } else if (newsListFragment.isRefreshing) {
                newsListFragment.isRefreshing = false;
                newsListFragment.listView.onRefreshComplete();
                ToastUtil.showSingleToast(newsListFragment.getActivity(), message);
            } else {
                // A failed load-more steps pageIndex back so the next attempt asks for the same
                // page. For example, page 3 failing leaves pageIndex at 2, and the next loadMore
                // raises it to 3 again.
                if (newsListFragment.pageIndex > 1) {
                    newsListFragment.pageIndex--;
                    ToastUtil.showSingleToast(newsListFragment.getActivity(), message);
                    newsListFragment.listView.setHasMore(newsListFragment.listView.hasMore());
                } else if (errCode == 8193) {
                    newsListFragment.listView.showNetworkError();
                } else {
                    newsListFragment.listView.showLoadError();
                }
            }
        }
    }
}
