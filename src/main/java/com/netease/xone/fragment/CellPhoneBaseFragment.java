package com.netease.xone.fragment;

import android.app.Activity;

import com.netease.log.NTLog;

public abstract class CellPhoneBaseFragment extends BaseFragment2 {

	protected IndexChangeListener callback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement IndexChangeListener. Otherwise attaching fails with a
		// ClassCastException naming the activity.
		try {
			callback = (IndexChangeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement IFragCellPhone");
		}
		NTLog.i("FragCellPhoneBase", "onAttach");
	}
}
