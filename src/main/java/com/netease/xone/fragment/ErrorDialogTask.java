/*
 * Runnable that LoginFragment.bindViews posts 500 ms after binding when a login error code
 * arrived; it removes the current user unless a delete tag is set, then shows an error dialog.
 */
package com.netease.xone.fragment;

import android.app.AlertDialog;

import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;

class ErrorDialogTask implements Runnable {
	final LoginFragment loginFragment;

	ErrorDialogTask(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public void run() {
		int resId = 0;

		// RegisterProtocolCallback sets this tag after it has already removed the account, so here
		// the tag is only consumed.
		if(DataStore.getInstance().get("acc_delete_tag")==null)
		{
			UserAccountManager.getInstance().removeUserById(UserAccountManager.getInstance().getCurrentUserId());
		}
		else
		{
			//如果用户帐号被封了，不用删除帐号
			DataStore.getInstance().remove("acc_delete_tag");
		}
		// Code 24837 picks eccexption_locked; any other code picks eccexption_acc_pw_error.
		resId = loginFragment.globalErrCode == 24837 ? R.string.eccexption_locked
				: R.string.eccexption_acc_pw_error;
		if(loginFragment.getActivity() == null || loginFragment.getActivity().isFinishing()) return; 
		loginFragment.errorDialog = new AlertDialog.Builder(
				loginFragment.getActivity()).setTitle(R.string.tip)
				.setMessage(resId)
				.setPositiveButton(R.string.sure, new ErrorDialogClickListener(this))
				.show();

	}
}
