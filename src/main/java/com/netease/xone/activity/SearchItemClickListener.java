/*
 * Item click listener that copies the chosen tip's text into the search box and runs the search at
 * once.
 */
package com.netease.xone.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tip was chosen: it becomes the query (without asking for new tips) and is searched.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityGlobalSearch search;

    SearchItemClickListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = search.tipAdapter.getTip(position).text;
        // The watcher is detached around setText so that this change made in code does not fetch
        // tips. It is attached again only after the search has run.
        search.searchInput.removeTextChangedListener(search.textWatcher);
        search.searchInput.setText(text);
        search.searchInput.setSelection(text.length());
        search.performSearch();
        search.searchInput.addTextChangedListener(search.textWatcher);
    }
}
