/*
 * Handles the list's pull, reload and load-more events by driving the fragment's loader restart
 * and network requests. A pull also asks for subscribed subjects when UserStore is empty, and
 * hides the banner on tabs 3 and 4. A reload skips the network request until the fragment's first
 * load has passed.
 */
package com.netease.xone.fragment;

import android.view.View;

import app.util.LogUtil;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import com.netease.log.NTLog;
import com.netease.xone.dataMgr.UserStore;
import com.netease.xone.widget.tabview.MainTab;

import protocol.NetworkService;

class ListRefreshListener3 implements OnLoadingListener {

    final HomeFragment fragment;

    ListRefreshListener3(HomeFragment fm) {
        fragment = fm;
    }

    @Override
    public void onRefresh() {
        NTLog.d(HomeFragment.TAG, LogUtil.getMethodName());
        if (UserStore.getInstance().getCount() == 0) {
            NetworkService.getInstance().requestSubscribedSubjects();
        }
        if ((fragment.selectedIndex == 0 || 1 == fragment.selectedIndex)) {
            MainTab.hideBadge(0);
        }
        fragment.refreshAdapter(null);
        fragment.loadFromNetwork(true);

        // Matches ResponseHandler, which never shows banners on tabs 3 and 4.
        if (fragment.selectedIndex == 3 || fragment.selectedIndex == 4) {
            fragment.mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoading() {
        NTLog.d(HomeFragment.TAG, LogUtil.getMethodName());
        if ((fragment.selectedIndex == 0 || 1 == fragment.selectedIndex)) {
            MainTab.hideBadge(0);
        }
        fragment.refreshAdapter(null);
        if (!fragment.isFirstLoad) {
            fragment.loadFromNetwork(true);
        }
    }

    @Override
    public void onLoadingMore() {
        NTLog.d(HomeFragment.TAG, LogUtil.getMethodName());
        fragment.loadMore();
    }
}
