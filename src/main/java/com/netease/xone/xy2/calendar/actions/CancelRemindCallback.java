/*
 * Receives cancel-remind responses and applies them to the fragment it was built with, writing its
 * action, alarmSwitch and timeView directly. On error the action is marked as still reminded and
 * the switch rechecked. On success both are cleared, the time text is redrawn, a tip is shown and
 * a broadcast with status 2 is sent.
 */
package com.netease.xone.xy2.calendar.actions;

import android.content.Intent;

import app.BaseApplication;
import com.netease.xone.xy2.calendar.receiver.SetActionRemindCallbackReceiver;
import com.netease.xone.xy2.calendar.view.TipsDialog;
import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class CancelRemindCallback extends ResponseDispatcher {

	final ActionDetailFragment fragment;

	CancelRemindCallback(ActionDetailFragment fragment) {
		super();

		this.fragment = fragment;
	}

	@Override
	public void onCancelRemindError(int moduleID, int resultCode, String errStr) {
		// The user's tap has already unchecked the switch, so a failed cancel must restore it.
		this.fragment.action.setSetRemind(true);
		this.fragment.alarmSwitch.setChecked(true);
		TipsDialog.showTips(fragment.getActivity(),
				R.string.tip_action_remind_cancel_error);
	}

	@Override
	public void onCancelRemindSuccess(int moduleID) {
		this.fragment.action.setSetRemind(false);
		this.fragment.alarmSwitch.setChecked(false);
		// Text is read again after the flag changes so the view follows the new remind state.
		this.fragment.timeView.setText(this.fragment.action.getTimeListText());
		TipsDialog.showTips(fragment.getActivity(),
				R.string.tip_action_remind_cancel_scuccess);

		// 2: remind has been cancelled
		Intent intent = SetActionRemindCallbackReceiver.createRemindIntent(
				this.fragment.action, 2);
		// Sent through the application so it does not depend on the fragment's activity.
		BaseApplication.getInstance().sendBroadcast(intent);
	}

}
