/*
 * Clears the stored global search history through SettingsStore and redraws the tips so the
 * cleared history disappears from the list.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import app.settings.SettingsStore;

class SearchHistoryClearListener implements View.OnClickListener {

    final SearchFragment      fragment;

    SearchHistoryClearListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingsStore.clearGlobalSearchHistoryInfo(fragment.getActivity());
        fragment.refreshTips();
    }

}
