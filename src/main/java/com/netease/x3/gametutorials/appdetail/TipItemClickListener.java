/*
 * Fills the search input with the tapped tip and searches for it at once.
 */
package com.netease.x3.gametutorials.appdetail;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

class TipItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment      fragment;
    final TextWatcher         watcher;

    TipItemClickListener(SearchFragment fragment, TextWatcher watcher) {
        this.fragment = fragment;
        this.watcher = watcher;

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The watcher is detached while the text is set, so filling the input neither clears the
        // tips nor requests new ones; it is reattached after the search.
        fragment.searchInput.removeTextChangedListener(watcher);
        fragment.searchInput.setText(fragment.tipAdapter.getTip(arg2).text);
        int position = fragment.tipAdapter.getTip(arg2).text.length();
        // Puts the cursor at the end of the text; for example, a 6-character tip sets the
        // selection to 6.
        fragment.searchInput.setSelection(position);
        fragment.performSearch();
        fragment.searchInput.addTextChangedListener(watcher);
    }

}
