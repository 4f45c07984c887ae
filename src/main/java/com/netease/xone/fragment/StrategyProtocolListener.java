/*
 * Applies info-list responses to StrategyListFragment and ignores any whose id is not the
 * fragment's requestId. For a matching response it picks the list's end state from the page size
 * and the refreshing and loaded flags.
 */
package com.netease.xone.fragment;

import java.util.ArrayList;

import com.netease.framework.b.ToastUtil;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

class StrategyProtocolListener extends ResponseDispatcher {

    final StrategyListFragment fragment;

    StrategyProtocolListener(StrategyListFragment strategylistfragment) {
        fragment = strategylistfragment;
    }

    @Override
    public void onInfoListLoaded(int i, ArrayList<AppInfo> arraylist) {
        if (i != fragment.requestId)
            return;
        // A short page means no more pages. With pageSize 25, a page of 10 items ends loading with
        // false and a page of 25 with true, while an empty first page or an empty refresh shows
        // the no-content view.
        if (fragment.refreshing) {
            fragment.listView.onRefreshComplete();
            if (arraylist.size() == 0)
                fragment.listView.showNoContent();
            else
            if (arraylist.size() < fragment.pageSize)
                fragment.listView.onLoadingComplete(false);
            else
                fragment.listView.onLoadingComplete(true);
            fragment.loaded = true;
            fragment.refreshing = false;
        } else if (arraylist.size() == 0 && fragment.page == 1)
            fragment.listView.showNoContent();
        else
        if (arraylist.size() < fragment.pageSize)
            fragment.listView.onLoadingComplete(false);
        else
            fragment.listView.onLoadingComplete(true);
    }

    @Override
    public void onInfoListFailed(int i, int j, String s) {
        if (i != fragment.requestId)
            return;
        if (!fragment.loaded) {
            fragment.loaded = true;
            if (j == 8193)
                fragment.listView.showNetworkError();
            else
            fragment.listView.showLoadError();
        } else
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.listView.onRefreshComplete();
            ToastUtil.showToastMessage(fragment.getActivity(), s);
        } else if (fragment.page > 1) {
            // A failed later page steps page back by one, so the next load-more asks for the same
            // page again: if page 3 fails, page becomes 2 and the next onLoadingMore requests 3.
            StrategyListFragment strategylistfragment = fragment;
            strategylistfragment.page = -1 + strategylistfragment.page;
            ToastUtil.showToastMessage(fragment.getActivity(), s);
            fragment.listView.onLoadingComplete(fragment.listView.hasMore());
        } else if (j == 8193)
            fragment.listView.showNetworkError();
        else
            fragment.listView.showLoadError();
    }
}
