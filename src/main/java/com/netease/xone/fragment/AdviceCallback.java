/*
 * Receives user-advice responses from the network service and applies them to an
 * AdviceListFragment's list view and adapter. Each handler acts only when the response's request
 * id equals the fragment's current requestId, so replies to superseded requests are dropped.
 */
package com.netease.xone.fragment;

import java.util.List;

import com.netease.framework.b.ToastUtil;

import protocol.ResponseDispatcher;
import protocol.meta.UserAdvice;

class AdviceCallback extends ResponseDispatcher {
    final AdviceListFragment fragment;

    AdviceCallback(AdviceListFragment fragmentActivity) {
        this.fragment = fragmentActivity;
    }

    @Override
    public void onUserAdvice(int requestId, List<UserAdvice> list) {
        if (fragment.requestId == requestId) {
            fragment.listView.onRefreshComplete();
            // An empty or null list shows the no-content view and leaves the adapter's earlier
            // items in place.
            if (list == null || list.size() == 0) {
                fragment.listView.showNoContent();
            } else {
                fragment.adapter.clear();
                fragment.adapter.addAllLast(list);
                // Marks the list as having no further items, so the whole result is treated as a
                // single page.
                fragment.listView.setHasMore(false);
            }
        }
    }

    @Override
    public void onUserAdviceError(int requestId, int statusCode, String reason) {
        if (fragment.requestId == requestId) {
            fragment.listView.onRefreshComplete();
            // loadingMore is set by AdviceRefreshListener.onRefresh, so a failed pull-to-refresh
            // only shows the reason as a toast, while a failed initial load replaces the list with
            // an error view.
            if (fragment.loadingMore) {
                ToastUtil.showToastMessage(fragment.getActivity(), "" + reason);
            } else {
                if (statusCode == 8193) {
                    fragment.listView.showNetworkError();
                } else {
                    fragment.listView.showLoadError();
                }
            }
        }
    }
}
