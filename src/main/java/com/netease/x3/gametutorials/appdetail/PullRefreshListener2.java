package com.netease.x3.gametutorials.appdetail;

import com.handmark.pulltorefresh.library.aj;

import protocol.NetworkService;

class PullRefreshListener2 implements aj {
    final NewsListFragment newsListFragment;

    PullRefreshListener2(NewsListFragment newsListFragment) {
        this.newsListFragment = newsListFragment;
    }

    @Override
    public void a() {
        newsListFragment.isRefreshing = true;
        newsListFragment.pageIndex = 1;
        newsListFragment.loadPage(true);
    }

    @Override
    public void b() {
        newsListFragment.pageIndex = 1;
        newsListFragment.requestId = NetworkService.getInstance().requestInfoList(newsListFragment.sectionId,
                newsListFragment.sortType, newsListFragment.pageIndex, 25, false,
                NewsListFragment.extractSectionId(newsListFragment.sectionId));
    }

    @Override
    public void c() {
        // Requests the next page. NewsDataListener steps pageIndex back if that request fails.
        newsListFragment.pageIndex++;
        newsListFragment.loadPage(false);
    }

}
