/*
 * Receives search results and errors for InfoSearchFragment and updates its list, counter and
 * hint. Each callback acts only when its requestId equals the fragment's current one, so replies
 * to older requests are dropped.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.Toast;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class SearchResultCallback extends ResponseDispatcher {

    final InfoSearchFragment fragment;

    SearchResultCallback(InfoSearchFragment infoSearchFragment) {
        fragment = infoSearchFragment;
    }

    @Override
    public void onSearchSuccess(int requestId, int count, boolean hasMore) {
        if (fragment.requestId == requestId) {
            // The hint shows only for non-global searches, while an empty global result switches
            // the list to its no-content view.
            if (!fragment.isGlobal) {
                fragment.hintView.setVisibility(View.VISIBLE);
            }
            fragment.searchedCountView.setText(fragment.getString(R.string.searched_x_contains, count));
            fragment.listView.onLoadingComplete(hasMore);
            if (fragment.isGlobal && count == 0) {
                fragment.listView.showNoContent();
            }
        }
    }

    @Override
    public void onSearchError(int requestId, int errorCode, String errorMsg) {
        if (fragment.requestId == requestId) {
            // A failure on the first page leaves no rows to keep, so the whole list shows an error
            // state. errorCode 8193 gets the network error view and any other code gets the load
            // error view.
            if (fragment.pageIndex == 1) {
                if (errorCode == 8193) {
                    fragment.listView.showNetworkError();
                } else {
                    fragment.listView.showLoadError();
                }
            } else {
                // On later pages the rows already shown stay put. Loading ends while keeping the
                // list's current hasMore. The failed page is asked for again on the next load.
                fragment.pageIndex--;
                Toast.makeText(fragment.getActivity(),
                        errorMsg,
                        Toast.LENGTH_SHORT)
                        .show();
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            }
        }
    }
}
