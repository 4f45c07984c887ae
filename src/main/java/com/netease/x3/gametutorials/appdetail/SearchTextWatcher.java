/*
 * On each change of the search text, drops the cached server tips and redraws the tip list; for
 * non-empty text it also requests new tips.
 */
package com.netease.x3.gametutorials.appdetail;

import android.text.Editable;
import android.text.TextWatcher;

import protocol.NetworkService;

class SearchTextWatcher implements TextWatcher {

    final SearchFragment      fragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.cachedTips.clear();
        fragment.refreshTips();
        if (!s.toString().equals("")) {
            // The returned request id goes into pageCount, which SearchResponseHandler compares so
            // that only the latest tip reply is shown.
            fragment.pageCount = NetworkService.getInstance().requestTipList(1, s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
