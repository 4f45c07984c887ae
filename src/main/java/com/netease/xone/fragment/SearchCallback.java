package com.netease.xone.fragment;

/**
 * Implemented by the activity hosting SearchFragment, which checks for it in onAttach.
 */
public interface SearchCallback {
	/**
	 * type: 0, 1 or 2 as chosen on the search tab, or 3 when only info is
	 * searched.
	 */
	void onSearch(int type, String keyword);
}
