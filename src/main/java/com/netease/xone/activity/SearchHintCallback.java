/*
 * Receives suggestion responses and replaces the search activity's tip items with them, matched
 * against the request ID that SearchTextWatcher keeps in tipCount.
 */
package com.netease.xone.activity;

import protocol.ResponseDispatcher;

import java.util.ArrayList;

class SearchHintCallback extends ResponseDispatcher {

    SearchHintCallback(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onTipsLoaded(int requestID, ArrayList<String> items) {
        // Ignore responses to anything but the latest request
        if (search.tipCount == requestID) {
            search.tipItems.clear();
            // A null or empty result still clears the list and refreshes it, so stale tips
            // disappear.
            if ((items != null) && (items.size() > 0)) {
                for (String item : items) {
                    // Every tip is wrapped with type 1.
                    search.tipItems.add(new SearchTip(search, 1, item));
                }
            }
            search.refreshTips();
        }
    }

    @Override
    public void onTipsError(int requestID, int errCode, String errMsg) {
    }

    final ActivityGlobalSearch search;
}
