/*
 * Shows recommended subjects as one pull-to-refresh list: a banner, a titled horizontal strip of
 * newest sources and a titled list of hot subjects, with everything above the hot subjects added
 * as list headers. Three network requests fill these parts, and their ids are kept so
 * SubjectCallback accepts only matching responses. An id of 0 means not yet requested, and
 * needRefresh forces all three again. The callback is registered in onCreateView and removed in
 * onDestroyView.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.adapter.HotSubjectAdapter;
import com.netease.xone.view.HoriScrollSourceView;
import com.netease.xone.widget.SubjectBannerView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.Subject;

public class RecommSubjectFragment extends BaseFragment2 {
	SubjectBannerView bannerView;
	HoriScrollSourceView sourceScroll;
	private View horiScrollContainer;
	ImageView leftShadow;
	ImageView rightShadow;
	LoadingListView listView;
	HotSubjectAdapter subjectAdapter;
	int hotRequestId;
	int bannerRequestId;
	int sourceRequestId;

	/**
	 * onRefresh2 and hot-subject errors set this flag; loadData and
	 * SubjectRefreshListener.onLoading clear it after re-requesting.
	 */
	boolean needRefresh = false;
	/**
	 * Holds the latest hot-subject result from SubjectCallback; while it is empty, hot-subject
	 * errors replace the list with an error view.
	 */
	List<Subject> subjects = new ArrayList<Subject>();

	private ResponseDispatcher protocolCallback = new SubjectCallback(this);

	/**
	 * Headers go in as banner, newest-source title, source strip, then hot-subject title, so list
	 * positions 0 to 3 are headers that HotSubjectClickListener subtracts. They are added before
	 * setAdapter, because older ListView versions reject addHeaderView once an adapter is set.
	 */
	private void setupListView(View view) {
		bannerView.setOnItemClickListener(new BannerSubjectClickListener(this));
		((ListView) listView.getRefreshableView()).setHeaderDividersEnabled(true);
		((ListView) listView.getRefreshableView()).addHeaderView(bannerView);
		RelativeLayout newsSourceTitle = (RelativeLayout) View.inflate(
				this.getActivity(), R.layout.view_pgrecomm_divider_title, null);
		((TextView) newsSourceTitle.getChildAt(0))
				.setText(R.string.newest_source);
		((ListView) listView.getRefreshableView()).addHeaderView(newsSourceTitle);
		((ListView) listView.getRefreshableView()).addHeaderView(horiScrollContainer);
		RelativeLayout hotSubjectTitle = (RelativeLayout) View.inflate(
				this.getActivity(), R.layout.view_pgrecomm_divider_title, null);
		((TextView) hotSubjectTitle.getChildAt(0))
				.setText(R.string.hot_subject);
		((ListView) listView.getRefreshableView()).addHeaderView(hotSubjectTitle);

		listView.setAdapter(subjectAdapter);
		listView.setOnItemClickListener(new HotSubjectClickListener(this));
	}

	public static RecommSubjectFragment newInstance() {
		RecommSubjectFragment fragment = new RecommSubjectFragment();
		return fragment;
	}

	/**
	 * A request is sent only if it was never sent (id 0) or a refresh is pending. E.g. a second
	 * call with all ids set and needRefresh false sends nothing and only restarts the list
	 * loading.
	 */
	public void loadData() {
		if (sourceRequestId == 0 || needRefresh) {
			sourceRequestId = NetworkService.getInstance().requestGetSourceList();
		}

		if (bannerRequestId == 0 || needRefresh) {
			bannerRequestId = NetworkService.getInstance().requestSubjectList();
		}
		if (hotRequestId == 0 || needRefresh) {
			hotRequestId = NetworkService.getInstance().requestGetSubjectList();
		}
		needRefresh = false;
		listView.startLoading();
	}

	@Override
	public void onRefresh2() {
		needRefresh = true;
		loadData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restores the scroll offset and banner page saved by onSaveInstanceState; absent keys
		// read as 0, which means the top of the list and banner position 0.
		if (savedInstanceState != null) {
			int mListViewCurrentItem = savedInstanceState.getInt("firstitem");
			int mListViewCurrentItemTop = savedInstanceState
					.getInt("firstItemtop");
			((ListView) listView.getRefreshableView()).setSelectionFromTop(
					mListViewCurrentItem, mListViewCurrentItemTop);
			int mCurrentViewPagerPosition = savedInstanceState
					.getInt("position");
			bannerView.setCurrentPosition(mCurrentViewPagerPosition);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered here and removed in onDestroyView, so registration lasts as long as the views
		// it updates.
		NetworkService.getInstance().addListener(protocolCallback);
		View view = inflater.inflate(R.layout.view_loading_listview, null);
		bannerView = (SubjectBannerView) inflater.inflate(
				R.layout.view_recomm_banner, null);
		horiScrollContainer = inflater.inflate(R.layout.view_horiscroll_container, null);
		leftShadow = (ImageView) horiScrollContainer.findViewById(R.id.left_shandow);
		rightShadow = (ImageView) horiScrollContainer.findViewById(R.id.right_shandow);
		sourceScroll = (HoriScrollSourceView) horiScrollContainer.findViewById(R.id.horiscroll_source);
		sourceScroll.setScrollListener(new ShadowToggleListener(this));
		listView = (LoadingListView) view;
		listView.initLoadingView();
		listView.setOnLoadingListener(new SubjectRefreshListener(this));
		subjectAdapter = new HotSubjectAdapter(getActivity());
		// setupListView uses bannerView, horiScrollContainer and subjectAdapter, so it runs after
		// all three are created.
		setupListView(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		sourceScroll.detach();
		// The listener is removed before bannerView and listView are set to null; SubjectCallback
		// uses both without null checks.
		NetworkService.getInstance().removeListener(protocolCallback);
		if (bannerView != null) {
			bannerView.release();
		}
		bannerView = null;
		listView = null;
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (listView != null) {
			int mListViewCurrentItem = ((ListView) listView.getRefreshableView())
					.getFirstVisiblePosition();
			// The scroll position is saved only when the list has a first child to measure the
			// offset from.
			if (listView.getChildAt(0) != null) {
				int mListViewCurrentItemTop = listView.getChildAt(0).getTop();
				outState.putInt("firstitem", mListViewCurrentItem);
				outState.putInt("firstItemtop", mListViewCurrentItemTop);
			}
		}
		if (bannerView != null) {
			outState.putInt("position", bannerView.getCurrentPosition());
		}
		super.onSaveInstanceState(outState);
	}
}
