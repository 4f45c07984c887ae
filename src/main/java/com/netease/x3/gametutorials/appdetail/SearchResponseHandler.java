/*
 * Applies search and tip replies to the search fragment. Search replies count only when their id
 * equals fragment.requestId, and tip replies only when it equals fragment.pageCount, so replies to
 * superseded requests are dropped. Success updates the result count and list state. On errors,
 * page 1 shows a full-list error view and later pages show a toast.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;
import android.widget.Toast;

import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.ResponseDispatcher;

class SearchResponseHandler extends ResponseDispatcher {

    final SearchFragment      fragment;

    SearchResponseHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchSuccess(int reId, int total, boolean hasnext) {
        if (fragment.requestId == reId) {
            // The result hint stays visible only for global search.
            if (!fragment.isGlobal) {
                fragment.resultHint.setVisibility(View.GONE);
            }
            fragment.resultCountView.setText(fragment.getString(R.string.searched_x_contains, total));
            fragment.resultList.onLoadingComplete(hasnext);
            // A total of zero switches the list to its no-content view after loading completes.
            if (total == 0)
                fragment.resultList.showNoContent();
        }
    }

    @Override
    public void onTipsError(int resopnse, int errorCode, String errorMsg) {
    }

    @Override
    public void onSearchError(int reId, int errorCode, String errorMsg) {
        if (fragment.requestId == reId) {
            // A failed first page leaves nothing to show, so the whole list shows an error:
            // errorCode 8193 selects showNetworkError, and any other code selects showLoadError.
            if (fragment.pageIndex == 1) {
                if (errorCode == 8193)
                    fragment.resultList.showNetworkError();
                else
                    fragment.resultList.showLoadError();
            } else {
                Toast
                        .makeText(fragment.getActivity(),
                                errorMsg, Toast.LENGTH_SHORT).show();
                // Rolls back a failed later page so the next load-more asks for the same page
                // again; for example, a failure on page 3 leaves pageIndex at 2.
                fragment.pageIndex--;
                fragment.resultList.onLoadingComplete(fragment.resultList.hasMore());
            }
        }
    }

    @Override
    public void onTipsLoaded(int reId, ArrayList<String> strs) {
        // pageCount holds the id of the latest tip request, set by SearchTextWatcher.
        if (fragment.pageCount == reId) {
            fragment.cachedTips.clear();
            if (strs != null && strs.size() > 0) {
                for (String str : strs) {
                    // Server tips get type 1, as opposed to 0 for history entries.
                    fragment.cachedTips.add(new TipItem(fragment,1, str));
                }
            }
            fragment.refreshTips();
        }
    }

}
