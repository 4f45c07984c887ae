/*
 * Shows the actions of one calendar day inside a ViewFlipper whose children are a loading/error
 * page, an empty page and the list. newInstance packs the date, the action list and a loading
 * status into the arguments. onCreate unpacks them, and onCreateView calls bindViews, which picks
 * the page from the status. The retry text broadcasts a reload for the selected month. Tapping a
 * row opens the detail screen with that action.
 */
package com.netease.xone.xy2.calendar.actions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.SherlockFragment;
import app.BaseApplication;
import com.netease.xone.xy2.calendar.adapter.ActionListAdapter;
import com.netease.xone.xy2.calendar.activity.ActivityActionDetail;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.receiver.LoadActionsReceiver;
import com.netease.xone.xy2.calendar.view.PagerListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.meta.ActionVO;

public class DayActionsFragment extends SherlockFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * These indices must follow the child order of the fragment_action layout; the error state
	 * reuses the loading page.
	 */
	private static final int VIEW_LOADING = 0;

	private static final int VIEW_EMPTY = 1;

	private static final int VIEW_LIST = 2;

	private ViewFlipper viewFlipper;

	private TextView loadingTipText;

	private TextView retryTipText;

	private ProgressBar loadingProgress;

	private PagerListView actionListView;

	private ImageView loadingFaceImage;

	private CalendarDay selectedDate;

	private ArrayList<ActionVO> currentDayActions;

	/**
	 * A status outside -1, 0, 1 and 2 matches no case in bindViews, so the flipper keeps its
	 * default first child.
	 */
	private int status;

	public static DayActionsFragment newInstance(CalendarDay selectedDate,
			ArrayList<ActionVO> currentDayActions, int loadingStatus) {
		Bundle bundle = new Bundle();
		DayActionsFragment fragment = new DayActionsFragment();

		// onCreate reads the values back with these same keys and casts, so the keys and types
		// must stay in step.
		bundle.putSerializable("selected_date", selectedDate);
		bundle.putSerializable("current_day_actions",
				currentDayActions);
		bundle.putInt("status", loadingStatus);
		fragment.setArguments(bundle);

		return fragment;
	}

	protected void showActions() {
		if (this.isEmpty()) {
			this.switchView(VIEW_EMPTY);

		} else {
			// A new adapter is built on every call from the current list.
			ActionListAdapter adapter = new ActionListAdapter(getActivity(),
					this.currentDayActions);
			actionListView.setAdapter(adapter);
			actionListView.setOnItemClickListener(this);

			this.switchView(VIEW_LIST);
		}
	}

	protected void switchView(int page) {
		// Guards against calls before bindViews has assigned the flipper.
		if (this.viewFlipper != null) {
			this.viewFlipper.setDisplayedChild(page);
		}
	}

	protected void bindViews(View v) {
		// The inflated root itself is cast, so the layout's root element must be a ViewFlipper.
		viewFlipper = (ViewFlipper) v;

		loadingFaceImage = (ImageView) v.findViewById(R.id.img_loading_actions);
		loadingProgress = (ProgressBar) v.findViewById(R.id.progress_loading);
		loadingTipText = (TextView) v.findViewById(R.id.tip_loading_actions);
		retryTipText = (TextView) v.findViewById(R.id.tip_loading_retry);
		actionListView = (PagerListView) v.findViewById(R.id.action_listview);

		// -1: error, 0 and 2: show actions, 1: loading
		switch (status) {
		case -1:
			showNetworkError();
			break;

		case 0:
		case 2:
			showActions();
			break;

		case 1:
			showLoading();
			break;
		}
	}

	protected void showLoading() {
		loadingFaceImage.setBackgroundResource(R.drawable.loading_face_happy);
		loadingProgress.setVisibility(View.VISIBLE);
		loadingTipText.setText(R.string.tip_loading);
		retryTipText.setVisibility(View.GONE);

		this.switchView(VIEW_LOADING);

	}

	protected void showNetworkError() {
		loadingFaceImage.setBackgroundResource(R.drawable.loading_face_sad);
		loadingProgress.setVisibility(View.GONE);
		loadingTipText.setText(R.string.tip_network_invalidated);
		retryTipText.setVisibility(View.VISIBLE);
		// The retry listener is attached only when the error state is shown.
		retryTipText.setOnClickListener(this);

		this.switchView(VIEW_LOADING);
	}

	protected void showListView() {
		this.switchView(VIEW_LIST);
	}

	protected boolean isEmpty() {
		// A null list and an empty list both count as empty and lead to the empty page.
		return currentDayActions == null || currentDayActions.size() == 0;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tip_loading_retry) {
			// Reloads the whole month of the selected date; selectedDate must be set, since its
			// getters are called unguarded.
			Intent intent = LoadActionsReceiver.createLoadIntent(
					selectedDate.getYear(), selectedDate.getMonth());
			BaseApplication.getInstance().sendBroadcast(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			this.selectedDate = (CalendarDay) args
					.getSerializable("selected_date");
			this.currentDayActions = (ArrayList<ActionVO>) args
					.getSerializable("current_day_actions");
			// Without arguments status stays 0 and the list null, so bindViews shows the empty
			// page.
			this.status = args.getInt("status");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_action, container, false);
		bindViews(v);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ActionVO action = currentDayActions.get(position);
		action = currentDayActions.get(position);

		Intent intent = new Intent(getActivity(), ActivityActionDetail.class);
		// Cast to Parcelable so ActionDetailFragment can read it back with getParcelableExtra.
		intent.putExtra("action", (Parcelable) action);
		startActivity(intent);
	}
}
