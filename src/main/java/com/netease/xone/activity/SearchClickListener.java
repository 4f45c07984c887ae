/*
 * Handles the search button. An empty or null input only shows a short toast. Any other text, even
 * only spaces, starts the activity's search.
 */
package com.netease.xone.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.xone.xym.R;

class SearchClickListener implements View.OnClickListener {

    SearchClickListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        String input = search.searchInput.getEditableText().toString();
        if (TextUtils.isEmpty(input))
            Toast.makeText(search, R.string.search_no_input, Toast.LENGTH_SHORT).show();
        else
            search.performSearch();
    }

    final ActivityGlobalSearch search;
}
