/*
 * Receives set-remind responses and applies them to the fragment it was built with, writing its
 * action, alarmSwitch and timeView directly. On error the action is marked as not reminded and the
 * switch unchecked. On success both are set, the time text is redrawn, a tip is shown and a
 * broadcast with status 1 is sent.
 */
package com.netease.xone.xy2.calendar.actions;

import android.content.Intent;

import app.BaseApplication;
import com.netease.xone.xy2.calendar.receiver.SetActionRemindCallbackReceiver;
import com.netease.xone.xy2.calendar.view.TipsDialog;
import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class SetRemindCallback extends ResponseDispatcher {

	final ActionDetailFragment fragment;

	SetRemindCallback(ActionDetailFragment fragment) {
		super();

		this.fragment = fragment;
	}

	@Override
	public void onSetRemindError(int moduleID, int resultCode, String errStr) {
		// The user's tap has already checked the switch, so a failed set must undo it.
		this.fragment.action.setSetRemind(false);
		this.fragment.alarmSwitch.setChecked(false);
		TipsDialog.showTips(fragment.getActivity(),
				R.string.tip_action_remind_setup_error);
	}

	@Override
	public void onSetRemindSuccess(int moduleID) {
		this.fragment.action.setSetRemind(true);
		this.fragment.alarmSwitch.setChecked(true);
		// Text is read again after the flag changes so the view follows the new remind state.
		this.fragment.timeView.setText(this.fragment.action.getTimeListText());
		TipsDialog.showTips(fragment.getActivity(),
				R.string.tip_action_remind_setup_scuccess);

		// 1: remind has been set
		Intent intent = SetActionRemindCallbackReceiver.createRemindIntent(
				this.fragment.action, 1);
		// Sent through the application so it does not depend on the fragment's activity.
		BaseApplication.getInstance().sendBroadcast(intent);
	}

}
