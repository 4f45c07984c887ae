/*
 * Clears the stored search history for the selected tab and then redraws the tips.
 */
package com.netease.xone.activity;

import android.view.View;

import app.settings.SettingsStore;

class SearchToggleListener implements View.OnClickListener {

    SearchToggleListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        // Tab 0 clears the info history. Every other index, not only 1, clears the user history.
        if (search.searchTab.getSelectedIndex() == 0)
            SettingsStore.clearGlobalSearchHistoryInfo(search);
        else
            SettingsStore.clearGlobalSearchHistoryUser(search);
        search.refreshTips();
    }

    final ActivityGlobalSearch search;
}
