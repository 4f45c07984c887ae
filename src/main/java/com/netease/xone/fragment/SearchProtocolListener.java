/*
 * Receives search responses for SearchResultFragment and ignores any whose request id is not the
 * fragment's latest requestId. A matching response either fills the adapter or shows an error
 * state on the loading list.
 */
package com.netease.xone.fragment;

import android.widget.ExpandableListView;

import java.util.List;

import protocol.ResponseDispatcher;

class SearchProtocolListener extends ResponseDispatcher {

    final SearchResultFragment fragment;

    SearchProtocolListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public void onSearchFailed(int i, int j, String s) {
        if (fragment.requestId != i) {
            return;
        } else {
            // Error code 8193 selects the network-error view, and every other code shows the
            // generic load error.
            if (j == 8193)
                fragment.listView.showNetworkError();
            else
                fragment.listView.showLoadError();
            return;
        }
    }

    @Override
    public void onSearchLoaded(int i, List<Object> list) {
        if (fragment.requestId != i) {
            return;
        } else {
            // The result must hold two lists, at indexes 0 and 1, which setData receives with the
            // search string. onLoadingComplete(false) then marks that no further page exists.
            List list1 = (List) list.get(0);
            List list2 = (List) list.get(1);
            fragment.adapter.setData(fragment.searchString, list1, list2);
            ((ExpandableListView) fragment.listView.getRefreshableView()).setAdapter(fragment.adapter);
            fragment.listView.onLoadingComplete(false);
            return;
        }
    }
}
