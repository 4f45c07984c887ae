/*
 * Pull-to-refresh callbacks for NewsListFragment that reset or advance its pageIndex and send page
 * requests. onRefresh sets isRefreshing so that NewsDataListener treats the reply as a refresh.
 * onLoading repeats loadPage's request inline with page size 25 and no loading indicator.
 * onLoadingMore fetches the next page without loadMore's load-state guard.
 */
package com.netease.x3.gametutorials.appdetail;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class PullRefreshListener2 implements OnLoadingListener {
    final NewsListFragment newsListFragment;

    PullRefreshListener2(NewsListFragment newsListFragment) {
        this.newsListFragment = newsListFragment;
    }

    @Override
    public void onRefresh() {
        newsListFragment.isRefreshing = true;
        newsListFragment.pageIndex = 1;
        newsListFragment.loadPage(true);
    }

    @Override
    public void onLoading() {
        newsListFragment.pageIndex = 1;
        newsListFragment.requestId = NetworkService.getInstance().requestAppInfoListCache(newsListFragment.sectionId,
                newsListFragment.sortType, newsListFragment.pageIndex, 25, false,
                NewsListFragment.extractSectionId(newsListFragment.sectionId));
    }

    @Override
    public void onLoadingMore() {
        newsListFragment.pageIndex++;
        newsListFragment.loadPage(false);
    }

}
