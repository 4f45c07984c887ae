/*
 * Shows user search results in a LoadingListView backed by FansListAdapter, reusing the info
 * search layout with a person label. search stores the keyword, clears the list and starts
 * loading; UserSearchRefreshListener then sends the page requests and UserSearchCallback appends
 * the results. The callback is registered in onCreate and removed in onDestroy. Global mode turns
 * on the adapter's highlight flag and sets a no-content text for empty results.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.adapter.FansListAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class UserSearchFragment extends BaseFragment2 {
	View hintView;
	TextView searchedCountView;
	private TextView searchTextView;
	private TextView searchTypeView;
	LoadingListView listView;
	FansListAdapter searchAdapter;
	/**
	 * The listener and the callback read and update isGlobal, keyword, pageIndex and requestId.
	 */
	boolean isGlobal = false;
	ResponseDispatcher callback = new UserSearchCallback(this);
	String keyword;
	int pageIndex;
	int requestId;

	/**
	 * Arguments written with putSerializable are read back with getString and getBoolean; with
	 * this overload isglobal is absent and reads as false.
	 */
	public static UserSearchFragment newInstance(String keyword) {
		UserSearchFragment fragment = new UserSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("search_string", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static UserSearchFragment newInstance(String keyword, boolean isGlobal) {
		UserSearchFragment fragment = new UserSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("search_string", keyword);
		bundle.putSerializable("isglobal", isGlobal);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Empty or null keywords are ignored. onCreateView must have run first, since this uses the
	 * adapter and the views.
	 */
	public void search(String keyword) {
		if(!TextUtils.isEmpty(keyword)){
			this.keyword = keyword;
			searchAdapter.setKeyword(this.keyword);
			searchAdapter.clear();
			searchTextView.setText(keyword);
			this.hintView.setVisibility(View.GONE);
			listView.startLoading();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// getArguments must be non-null, so the fragment must be created with arguments, as
		// newInstance does.
		this.keyword = getArguments().getString("search_string");
		this.isGlobal = getArguments().getBoolean("isglobal");
		NetworkService.getInstance().addListener(callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceStateo) {
		View v = inflater.inflate(R.layout.fragment_search_info, null);
		hintView = v.findViewById(R.id.search_result_hint);
		searchedCountView = (TextView) v.findViewById(R.id.search_result_title_searched_count);
		searchTextView = (TextView) v.findViewById(R.id.search_result_title_search_text);
		searchTypeView = (TextView) v.findViewById(R.id.search_result_title_search_type);
		searchTypeView.setText(getString(R.string.the_person));

		listView = (LoadingListView) v.findViewById(R.id.loading_list);
		if(isGlobal){
			listView.setNoContentText(getString(R.string.tip_search_not_relative_info));
		}
		searchAdapter = new FansListAdapter(getActivity());
		searchAdapter.setHighlighted(isGlobal);
		searchAdapter.setKeyword(this.keyword );
		listView.setAdapter(searchAdapter);
		listView.initLoadingView();
		listView.setOnLoadingListener(new UserSearchRefreshListener(this));
		return v;
	}

	@Override
	public void onDestroy() {
		NetworkService.getInstance().removeListener(callback);
		super.onDestroy();
	}

}
