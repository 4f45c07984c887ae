/*
 * Shows one action handed over in the host activity's intent and lets the user turn its remind on
 * or off. onCreateView runs loadAction, then bindViews, which registers the listeners and fills
 * the views through refreshView. A tap released on the remind switch goes through toggleAlarm to a
 * network set or cancel request. The SetRemindCallback and CancelRemindCallback dispatchers then
 * update the package-private action, alarmSwitch and timeView fields. The dispatchers stay
 * registered with NetworkService from bindViews until onDestroyView.
 */
package com.netease.xone.xy2.calendar.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.util.PlatformUtil;
import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.xy2.calendar.CalendarCache;
import com.netease.xone.xy2.calendar.util.StringUtil;
import com.netease.xone.xy2.calendar.util.UrlUtil;
import com.netease.xone.xy2.calendar.view.TipsDialog;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ActionVO;

public class ActionDetailFragment extends AudioFragment implements
		View.OnClickListener, View.OnTouchListener {

	private TextView titleView;

	/**
	 * Package-private so the remind callbacks can redraw the time text after a successful set or
	 * cancel.
	 */
	TextView timeView;

	private TextView introductionView;

	private TextView alarmTipsView;

	private TextView detailUrlView;

	/**
	 * Package-private so the callbacks can force the checked state to match the server's answer.
	 */
	CheckBox alarmSwitch;

	private RelativeLayout detailContainer;

	private RelativeLayout alarmContainer;

	/**
	 * Shared with both callbacks, which flip its remind flag; null when the intent carried no
	 * action.
	 */
	ActionVO action;

	/**
	 * Each dispatcher holds this fragment, so it must be removed in onDestroyView or it keeps the
	 * fragment reachable.
	 */
	private ResponseDispatcher setRemindCallback = new SetRemindCallback(this);

	private ResponseDispatcher cancelRemindCallback = new CancelRemindCallback(
			this);

	private void bindViews(View v) {
		titleView = (TextView) v.findViewById(R.id.val_actiondetail_title);
		timeView = (TextView) v.findViewById(R.id.val_actiondetail_time);
		introductionView = (TextView) v
				.findViewById(R.id.val_actiondetail_introduction);

		alarmSwitch = (CheckBox) v
				.findViewById(R.id.input_actiondetail_alarm_switcher);
		alarmTipsView = (TextView) v
				.findViewById(R.id.val_activitydeatil_alarm_tips);
		detailUrlView = (TextView) v
				.findViewById(R.id.lbl_actiondetail_detail_url);

		detailContainer = (RelativeLayout) v
				.findViewById(R.id.actiondetail_detail_container);
		alarmContainer = (RelativeLayout) v
				.findViewById(R.id.actiondetail_alarm_container);

		// Listeners are registered before refreshView, so the dispatchers are added even when
		// action is null.
		registerListeners();
		refreshView();
	}

	private void loadAction() {
		// Read from the activity's intent, not the fragment arguments; DayActionsFragment stores
		// it under the same "action" key.
		this.action = (ActionVO) getActivity().getIntent().getParcelableExtra("action");
		if (action == null) {
			TipsDialog.showTips(getActivity(),
					R.string.tip_action_remind_action_no_exist);
			getActivity().finish();
		}
	}

	private void registerListeners() {
		alarmSwitch.setOnTouchListener(this);
		detailUrlView.setOnClickListener(this);
		NetworkService.getInstance().addListener(setRemindCallback);
		NetworkService.getInstance().addListener(cancelRemindCallback);
	}

	private void refreshView() {
		// When action is null, the remaining views are left unfilled and a tip that can finish the
		// screen is shown.
		if (action == null) {
			String tips = getString(R.string.tip_action_remind_action_no_exist);
			TipsDialog.showTipsFinishable(getActivity(), tips, true);

		} else {
			String detailUrl = action.getDetail();
			String infoId = action.getInfoId();

			titleView.setText(action.getTitle());
			timeView.setText(action.getTimeListText());
			introductionView.setText(action.getDescription());

			alarmSwitch.setChecked(action.isSetRemind());
			alarmSwitch.setEnabled(action.isCanSetRemind());

			alarmTipsView.setText(action.getTips(getActivity()));

			// The detail row is hidden only when both targets openDetailUrl could use are absent,
			// e.g. detail "" with infoId " 0 " trims to "0" and hides it.
			if (StringUtil.isEmpty(detailUrl) && 
					(StringUtil.isEmpty(infoId) || "0".equals(infoId.trim()))) {
				detailContainer.setVisibility(View.GONE);
			}

			// Actions without a remind hide the whole switch row, so toggleAlarm cannot be reached
			// for them.
			if (!action.isHasRemind()) {
				alarmContainer.setVisibility(View.GONE);
			}
		}
	}

	private void requestSetRemind() {
		TipsDialog.showSaving(getActivity());

		NetworkService.getInstance().requestSetActionRemind(action.getActionId(),
				action.getDateTime());
	}

	private void requestCancelRemind() {
		NetworkService.getInstance().requestCancelActionRemind(action.getActionId(),
				action.getDateTime());
	}

	private void toggleAlarm() {
		// Re-applies the enabled state from the action before any request is sent.
		alarmSwitch.setEnabled(action.isCanSetRemind());

		if (PlatformUtil.hasConnected(getActivity())) {
			if (CalendarCache.syncCalendar()) {
				// onTouch fires on ACTION_UP before the CheckBox toggles itself, so isChecked
				// still holds the old state: checked means cancel, unchecked means set.
				if (alarmSwitch.isChecked()) {
					requestCancelRemind();

				} else {
					requestSetRemind();
				}

			} else {
				// When syncCalendar returns false, no request is sent and the login screen is
				// opened instead.
				Intent intent = new Intent(getActivity(), ActivityLogin.class);
				getActivity().startActivity(intent);
			}

		} else {
			TipsDialog
					.showTips(getActivity(), R.string.tip_network_no_validated);
		}
	}

	/**
	 * A usable info id takes priority over the detail URL. The URL is opened only if
	 * UrlUtil accepts it.
	 */
	private void openDetailUrl() {
		String infoId = action.getInfoId();
		String detail = action.getDetail();

		if (!StringUtil.isEmpty(infoId) && !"0".equals(infoId.trim())) {
			Intent intent = new Intent(getActivity(), ActivityInfoDetail.class);
			// Only the info-detail intent gets FLAG_ACTIVITY_NEW_TASK; the browser path below
			// starts from the fragment.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("info_id", infoId);
			getActivity().startActivity(intent);

		} else if (!StringUtil.isEmpty(detail)
				&& UrlUtil.isValidUrl(detail)) {
			Intent intent = new Intent(getActivity(), ActivityBrowser.class);
			intent.putExtra("extra_path", detail);
			startActivity(intent);

		} else {
			TipsDialog.showTips(getActivity(),
					R.string.tip_action_remind_url_no_exist);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.lbl_actiondetail_detail_url) {
			openDetailUrl();

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_action_detail, container,
				false);
		// Must run before bindViews because refreshView reads action.
		loadAction();
		bindViews(v);
		return v;
	}

	@Override
	public void onDestroyView() {
		// Unregisters both dispatchers before the views go, so late responses no longer reach the
		// fragment's views.
		NetworkService.getInstance().removeListener(setRemindCallback);
		NetworkService.getInstance().removeListener(cancelRemindCallback);
		super.onDestroyView();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.input_actiondetail_alarm_switcher
				&& event.getAction() == MotionEvent.ACTION_UP) {
			toggleAlarm();
		}

		// Returning false lets the CheckBox still handle the touch and toggle, while the callbacks
		// later reset it to the real result.
		return false;
	}
}
