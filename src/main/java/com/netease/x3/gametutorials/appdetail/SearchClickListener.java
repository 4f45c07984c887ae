/*
 * Search button handler: an empty query shows a search_no_input toast instead of searching;
 * otherwise it runs the fragment's performSearch.
 */
package com.netease.x3.gametutorials.appdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.xone.xym.R;

class SearchClickListener implements View.OnClickListener {

    final SearchFragment      fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // isEmpty catches only the empty string, so a query made of spaces still searches.
        if (TextUtils.isEmpty(fragment.searchInput.getEditableText().toString())) {
            Toast
                    .makeText(fragment.getActivity(),
                            R.string.search_no_input,
                            Toast.LENGTH_SHORT).show();
        } else {
           fragment.performSearch();
        }
    }

}
