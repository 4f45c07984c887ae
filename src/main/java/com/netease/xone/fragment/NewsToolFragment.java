/*
 * Shows one news section as a list that a CursorLoader fills from the app-info content provider,
 * while paged list requests go out through NetworkService. newInstance clears the section's stored
 * items and packs the section id and tab index into arguments. onCreate reads those arguments and
 * registers the request callback, onCreateView builds the list, and onActivityCreated starts
 * loader 0. NewsToolRefreshListener and NewsToolRequestCallback page the requests and read the
 * responses through the package-visible fields (requestId, pageIndex, noMoreData, hasLoaded,
 * listView). onDestroy clears the section's items again and unregisters the callback.
 */
package com.netease.xone.fragment;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;

import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

public class NewsToolFragment extends AudioFragment implements
		LoaderManager.LoaderCallbacks {
	/**
	 * Page size. NewsToolRefreshListener.onLoading() and the callback's full-page check use a literal 25
	 * that must match it.
	 */
	private static final int PAGE_SIZE = 25;

	LoadingListView listView;
	String sectionId;
	private int currentIndex;
	private List<ToolSectionVO> sectionList;

	/**
	 * Id of the latest list request; the callback ignores any response carrying a different id.
	 */
	int requestId;
	/**
	 * Becomes true once a page arrives or the first request fails; onRefresh2 starts loading only
	 * while it is still false.
	 */
	boolean hasLoaded = false;
	private boolean refreshing = false;
	/**
	 * Passed unchanged as the start argument of every request, beside pageIndex.
	 */
	int pageStart = 1;
	/**
	 * 1-based page being requested; load-more increments it, and a failed later page steps it
	 * back.
	 */
	int pageIndex = 1;
	/**
	 * Set by pull-to-refresh and cleared by the next response, so the callback can tell a refresh
	 * result apart from a load-more result.
	 */
	boolean noMoreData = false;

	private InfoCursorAdapter adapter;
	private OnLoadingListener refreshListener = new NewsToolRefreshListener(
			this);

	private ResponseDispatcher requestCallback = new NewsToolRequestCallback(
			this);

	private void initListView(View view, LayoutInflater inflater) {
		if (null != view) {
			listView = (LoadingListView) view
					.findViewById(R.id.news_tool_listview);
			listView.setNoContentText(getString(R.string.tip_no_news));
			listView.setOnLoadingListener(refreshListener);
			// Only the page at index 0 starts loading at once; other pages wait for onRefresh2 (their tab is selected).
			if (currentIndex == 0) {
				listView.startLoading();
			}
			adapter = new InfoCursorAdapter(getActivity(), null);
			listView.setAdapter(adapter);

		}
	}

	/**
	 * isLoadMore goes straight to the service; the last argument is the section id part taken from
	 * sectionId.
	 */
	void requestData(boolean isLoadMore) {
		requestId = NetworkService.getInstance()
				.requestAppInfoListCache(sectionId, pageStart, pageIndex, PAGE_SIZE,
						isLoadMore, extractSectionId(sectionId));
	}

	public static NewsToolFragment newInstance(String sectionId,
			int currentIndex) {
		// Long.parseLong needs sectionId to have four "_"-separated parts with a numeric first
		// part; otherwise extractSectionId returns null and parseLong throws
		// NumberFormatException. The 15L is the same infogroup value that onCreateLoader filters
		// on.
		InfoTable.clearInfos(15L, Long
				.parseLong(extractSectionId(sectionId)));
		final Bundle arguments = new Bundle();
		arguments.putString("sectionId", sectionId);
		arguments.putInt("currentIndex", currentIndex);
		NewsToolFragment toolFragment = new NewsToolFragment();
		toolFragment.setArguments(arguments);
		return toolFragment;
	}

	// the id is the first of four "_"-separated parts, else null
	static String extractSectionId(String sectionId) {
		if (!TextUtils.isEmpty(sectionId)) {

			String[] str = sectionId.split("_");

			// For example, "7_x_y_z" yields "7", while "7_x" yields null.
			if (str.length != 4) {
				return null;
			} else {
				return str[0];
			}
		}

		return null;
	}

	/**
	 * Runs the same clearing as newInstance, this time from onDestroy.
	 */
	private void markSectionRead() {
		InfoTable.clearInfos(15L, Long
				.parseLong(extractSectionId(sectionId)));
	}

	public void setCursor(Loader<Cursor> loader, Cursor cursor) {
		adapter.swapCursor(cursor);
	}

	/**
	 * Lets a page other than index 0 start its first load when it is shown; once a page has
	 * loaded, later calls do nothing.
	 */
	@Override
	public void onRefresh2() {
		if (!hasLoaded) {
			listView.startLoading();
		}
	}

	/**
	 * Resets the paging flags so the list behaves as it did on first load, restarts loader 0 so
	 * the cursor query is built again, then starts the list loading.
	 */
	public void reload() {
		refreshing = true;
		hasLoaded = false;
		noMoreData = false;
		getLoaderManager().restartLoader(0, null, this);
		listView.startLoading();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cursor from loader 0 arrives in onLoadFinished and is swapped into the adapter that
		// onCreateView created.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();

		if (arguments != null) {
			sectionId = arguments.getString("sectionId");
			currentIndex = arguments.getInt("currentIndex");
		}

		// Paired with removeListener in onDestroy.
		NetworkService.getInstance().addListener(requestCallback);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Selects rows for infogroup 15, for a sorttype equal to the section id part and for the
		// escaped current user id, newest first. For example, section "12_a_b_c" with user u1
		// gives: infogroup=15 AND sorttype=12 AND account='u1'.
		StringBuilder builder = new StringBuilder();
		builder.append("infogroup").append("=")
				.append(15).append(" AND ")
				.append("sorttype").append("=")
				.append(extractSectionId(sectionId))

				.append(" AND ").append("account").append("=")
				.append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentUserId())));
		StringBuilder sortBuilder = new StringBuilder();
		sortBuilder.append("time").append(" DESC");

		return new CursorLoader(getActivity(),
				AppInfoColumns.contentUri, InfoTable.PROJECTION,
				builder.toString(), null, sortBuilder.toString());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_news_tool, container,
				false);

		initListView(view, inflater);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		markSectionRead();
		NetworkService.getInstance().removeListener(requestCallback);
		if (sectionList != null) {
			sectionList.clear();
		}
		sectionList = null;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		setCursor(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Releases the old cursor so the adapter holds none after the loader resets.
		adapter.swapCursor(null);
	}

	public boolean isRefreshing() {
		return refreshing;
	}
}
