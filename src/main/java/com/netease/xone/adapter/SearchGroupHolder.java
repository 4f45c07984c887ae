/*
 * Holds the child views of a search-result title row, looked up once from the inflated root, along
 * with the adapter that created it.
 */
package com.netease.xone.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

class SearchGroupHolder {
	final SearchExpandableAdapter adapter;
	TextView typeView;
	TextView countView;
	TextView searchTextView;
	LinearLayout groupTitle;
	
	public SearchGroupHolder(SearchExpandableAdapter adapter, View root) {
		this.adapter = adapter;
		// These ids must exist in the title-row layout that the adapter inflates.
		groupTitle = (LinearLayout) root.findViewById(R.id.search_group_title);
		countView = (TextView) root.findViewById(R.id.search_result_title_searched_count);
		searchTextView = (TextView) root.findViewById(R.id.search_result_title_search_text);
		typeView = (TextView) root.findViewById(R.id.search_result_title_search_type);
	}
}
