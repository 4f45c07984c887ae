/*
 * Refreshes suggestions as the user types. Each change empties the current tips. For non-empty
 * text it sends a tip request and stores the returned ID in tipCount, so only the reply to the
 * latest request is shown.
 */
package com.netease.xone.activity;

import android.text.Editable;
import android.text.TextWatcher;

import protocol.NetworkService;

class SearchTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        search.tipItems.clear();
        search.refreshTips();
        if (!s.toString().equals("")) {
            // The tip type is the tab index plus one, so tab 0 requests type 1.
            search.tipCount = NetworkService.getInstance().requestTipList(
                    search.tabIndex + 1, s.toString());
        }
    }

    SearchTextWatcher(ActivityGlobalSearch search) {
        this.search = search;
    }

    final ActivityGlobalSearch search;
}
