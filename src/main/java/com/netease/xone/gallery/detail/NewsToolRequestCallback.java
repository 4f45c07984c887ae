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
    public void onInfoListResult(int requestId, ArrayList<AppInfo> result) {
        // Responses to any other request are ignored.
        if (fragment.requestId != requestId) {
            return;
        }

        fragment.listView.onLoadComplete();

        if (result != null && result.size() != 0) {
            fragment.refreshing = false;
            fragment.dataLoaded = true;
            // A full page of 25 keeps "more" enabled; 12 items ends paging.
            if (result.size() < 25) {
                fragment.listView.setHasMore(false);
            } else {
                fragment.listView.setHasMore(true);
            }
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.listView.showNoContent();
        } else if ((result == null || result.size() == 0) && fragment.pageNo == 1) {
            fragment.listView.showNoContent();
        } else {
            fragment.listView.setHasMore(false);
        }
        
    }

    @Override
    public void onRequestError(int requestId, int errorCode, String message) {
        if (fragment.requestId != requestId) {
            return;
        }

        // The first failure shows an error view; code 8193 selects the network variant.
        if (!fragment.dataLoaded) {
            fragment.dataLoaded = true;
            if (errorCode == 8193) {
                fragment.listView.showNetworkError();
            } else {
                fragment.listView.showLoadError();
            }
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.listView.onLoadComplete();
            ToastUtil.showToastMessage(fragment.getActivity(), message);
        } else if (fragment.pageNo > 1) {
            // Rolls back the page number so the next "load more" asks for the same page again.
            --fragment.pageNo;
            ToastUtil.showToastMessage(fragment.getActivity(), message);
            fragment.listView.setHasMore(fragment.listView.hasMore());
        } else if (errorCode == 8193) {
            fragment.listView.showNetworkError();
        } else {
            fragment.listView.showLoadError();
        }
    }
}
