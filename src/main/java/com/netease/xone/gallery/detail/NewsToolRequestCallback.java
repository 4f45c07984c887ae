/*
 * Receives feed-list replies for NewsToolFragment and sets the list's loading, empty and error
 * states. Replies whose id is not the fragment's latest requestId are dropped.
 */
package com.netease.xone.gallery.detail;

import com.netease.framework.b.ToastUtil;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

class NewsToolRequestCallback extends ResponseDispatcher {
    final NewsToolFragment fragment;

    NewsToolRequestCallback(NewsToolFragment frag) {
        fragment = frag;
    }

    @Override
    public void onInfoListLoaded(int requestId, ArrayList<AppInfo> result) {
        if (fragment.requestId != requestId) {
            return;
        }

        fragment.listView.onRefreshComplete();

        // A full page of 25 rows means more may follow: 25 rows keep load-more on, while 10 rows
        // turn it off.
        if (result != null && result.size() != 0) {
            fragment.refreshing = false;
            fragment.dataLoaded = true;
            if (result.size() < 25) {
                fragment.listView.onLoadingComplete(false);
            } else {
                fragment.listView.onLoadingComplete(true);
            }
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.listView.showNoContent();
        } else if ((result == null || result.size() == 0) && fragment.pageNo == 1) {
            fragment.listView.showNoContent();
        } else {
            fragment.listView.onLoadingComplete(false);
        }
        
    }

    @Override
    public void onInfoListFailed(int requestId, int errorCode, String message) {
        if (fragment.requestId != requestId) {
            return;
        }

        // The first failure before any data shows a full-screen error, with error code 8193
        // choosing the network-error view.
        if (!fragment.dataLoaded) {
            fragment.dataLoaded = true;
            if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.listView.onRefreshComplete();
            ToastUtil.showToastMessage(fragment.getActivity(), message);
        } else if (fragment.pageNo > 1) {
            --fragment.pageNo;
            ToastUtil.showToastMessage(fragment.getActivity(), message);
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
        } else if (errorCode == 8193) {
            fragment.listView.showNetworkError();
        } else {
            fragment.listView.showLoadError();
        }
    }
}
