/*
 * Shows info search results that a CursorLoader reads from a content provider, filtered to info
 * group 12 and the current account. search records the keyword, clears stored infos and starts the
 * list loading; the list's InfoSearchRefreshListener sends the page requests, tracked in pageIndex
 * and requestId. The ResponseDispatcher is registered in onCreate and removed in onDestroy. Global
 * mode swaps InfoCursorAdapter for a SearchResultAdapter that is given the keyword, and makes rows
 * clickable.
 */
package com.netease.xone.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.adapter.SearchResultAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class InfoSearchFragment extends BaseFragment2 implements
		LoaderManager.LoaderCallbacks {
	View hintView;
	TextView searchedCountView;
	private TextView searchTextView;
	private TextView searchTypeView;
	CursorAdapter adapter;
	LoadingListView listView;
	private TextView notFoundView;
	private TextView helpView;

	/**
	 * InfoSearchRefreshListener reads and writes these fields, so they stay package-visible;
	 * pageIndex counts pages from 1.
	 */
	String keyword;
	boolean isGlobal = false;
	int pageIndex;
	int requestId;
	private ResponseDispatcher callback = new SearchResultCallback(this);


	/**
	 * Arguments are stored with putSerializable and read in onCreate with getString and
	 * getBoolean, which works because the stored objects are a String and a boxed Boolean. This
	 * overload leaves isglobal absent, so it reads as false.
	 */
	public static InfoSearchFragment newInstance(String keyword) {
		InfoSearchFragment fragment = new InfoSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("search_string", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}
	public static InfoSearchFragment newInstance(String keyword, boolean isGlobal) {
		InfoSearchFragment fragment = new InfoSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("search_string", keyword);
		bundle.putSerializable("isglobal", isGlobal);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void onCursorLoaded(Loader<Cursor> arg0, Cursor arg1) {
		adapter.swapCursor(arg1);
	}

	/**
	 * Empty or null keywords are ignored. onCreateView must have run, since this touches the
	 * views; in global mode the cast holds because onCreateView built a SearchResultAdapter.
	 */
	public void search(String keyword){
		if(!TextUtils.isEmpty(keyword)){
			if(isGlobal){
				this.keyword = keyword;
				((SearchResultAdapter)adapter).setKeyword(this.keyword);
			}
			searchTextView.setText(keyword);
			this.hintView.setVisibility(View.GONE);
			// Calls clearInfos with 12, the same number the loader's selection uses for infogroup.
			InfoTable.clearInfos(12L, 0L);
			this.keyword = keyword;
			listView.startLoading();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here, so arguments must have been set, as newInstance
		// does.
		InfoTable.clearInfos(12L, 0L);
		this.keyword = getArguments().getString("search_string");
		this.isGlobal = getArguments().getBoolean("isglobal");
		setHasOptionsMenu(true);
		NetworkService.getInstance().addListener(callback);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Builds "infogroup=12 AND account=?" with the current user id as the bound value; e.g.
		// user id 42 gives selection args {"42"}, and no sort order is passed.
		StringBuilder selection = new StringBuilder();
		selection.append("infogroup").append("=")
				.append(12).append(" AND ").append("account")
				.append("=?");

		CursorLoader cursorLoader = new CursorLoader(getActivity(),
				AppInfoColumns.contentUri,
				InfoTable.PROJECTION, selection.toString(),
				new String[] { String.valueOf(UserAccountManager.getInstance().getCurrentUserId()) }, null);
		return cursorLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_info, null);
		hintView = v.findViewById(R.id.search_result_hint);
		searchedCountView = (TextView) v.findViewById(R.id.search_result_title_searched_count);
		searchTextView = (TextView) v.findViewById(R.id.search_result_title_search_text);
		searchTypeView = (TextView) v.findViewById(R.id.search_result_title_search_type);
		notFoundView = (TextView)v.findViewById(R.id.search_not_found);
		helpView = (TextView)v.findViewById(R.id.search_help);
		searchTypeView.setText(getString(R.string.the_info));
		notFoundView.setVisibility(View.VISIBLE);
		helpView.setVisibility(View.VISIBLE);
		helpView.setOnClickListener(new SearchHelpClickListener(this));
		// Both adapters start with no cursor and get one when the loader delivers it through
		// onLoadFinished.
		if(!isGlobal){
			adapter = new InfoCursorAdapter(getActivity(), null);
		}else{
			adapter = new SearchResultAdapter(getActivity(), null);
			((SearchResultAdapter)adapter).setKeyword(keyword);
		}
		listView = (LoadingListView) v.findViewById(R.id.loading_list);
		if(isGlobal){
			listView.setNoContentText(getString(R.string.tip_search_not_relative_info));
		}
		listView.setAdapter(adapter);
		listView.initLoadingView();
		listView.setOnLoadingListener(new InfoSearchRefreshListener(this));
		if(isGlobal){
			listView.setOnItemClickListener(new SearchItemClickListener(this));
		}
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkService.getInstance().removeListener(callback);
	}

	@Override
	public void onLoadFinished(Loader arg0, Object arg1) {
		// The loader callbacks use raw types, so the result is cast to Cursor here.
		onCursorLoaded(arg0, (Cursor)arg1);
	}

	@Override
	public void onLoaderReset(Loader arg0) {
		// Swapping in null makes the adapter drop the cursor that the reset loader is about to
		// close.
		adapter.swapCursor(null);
	}

}
