/*
 * Shows the fans list or the follow list of the user named in the arguments, with listType
 * choosing which. The adapter, request ids and cursors are package fields shared with
 * FansListRefreshListener, which sends the page requests, and with FansListCallback, which fills
 * the adapter when a reply's id matches.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.adapter.FansListAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class FansListFragment extends AudioFragment {
	/**
	 * Set from the arguments in onCreate; onCreateView switches on listType, so it must not be
	 * null.
	 */
	String userId;
	FansListType listType;

	LoadingListView listView;
	FansListAdapter adapter;

	int fansRequestId;
	int followRequestId;
	/**
	 * Zero until the first page loads; after that, the time of the last user received, which is
	 * used as the next page's start.
	 */
	long fansCursor;
	long followCursor;
	
	ResponseDispatcher fansCallback = new FansListCallback(this);

	public static FansListFragment newInstance(String userId,
			FansListType listType) {
		FansListFragment f = new FansListFragment();
		Bundle b = new Bundle();
		b.putString("user_id", userId);
		b.putSerializable("fans_list_type", listType);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		listView.startLoading();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle b = getArguments();
		userId = b.getString("user_id");
		listType = (FansListType) b.getSerializable("fans_list_type");
		
		// Registered in onCreate and removed in onDestroy, so the callback lives as long as the
		// fragment rather than its view.
		NetworkService.getInstance().addListener(fansCallback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_fans_list, null);

		listView = (LoadingListView) v.findViewById(R.id.list);
		switch (listType) {
		case fans:
			listView.setNoContentText(getString(R.string.success_fans_no_fans));
			break;
		case follow:
			listView.setNoContentText(getString(R.string.success_follows_no_follows));
			break;
		default:
			break;
		}
		adapter = new FansListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.startLoading();
		listView.setOnLoadingListener(new FansListRefreshListener(this));
		return v;
	}

	@Override
	public void onDestroy() {
		NetworkService.getInstance().removeListener(fansCallback);
		super.onDestroy();
	}
}
