/*
 * Handles a dialog button using the mode and text it was built with. A positive mode stores the
 * text as the pending account and logs in, either as the stored other user or, when there is none,
 * with a default login shown behind a progress dialog. Zero or a negative mode removes the user
 * whose id is the text.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import com.netease.xone.xym.R;
import protocol.NetworkService;

class LoginDialogListener2 implements DialogInterface.OnClickListener {

	final AccountDeleteClickListener owner;
	final int mode;
	final String text;

	LoginDialogListener2(AccountDeleteClickListener f, int mode, String text) {
		owner = f;
		this.mode = mode;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mode > 0) {
			owner.fragment.fragment.pendingAccount = text;

			UserInfo info = UserAccountManager.getInstance().getOtherUser(false);
			if (null != info)
				owner.fragment.fragment.login(info.type, info.account, info.password, info.nickname);
			else {
				owner.fragment.fragment.showDialog(owner.fragment.fragment.getActivity(),
						new StringBuilder("\u6e38\u5ba2")
								.append(owner.fragment.fragment.getString(R.string.logining)).toString(),
						owner.fragment.fragment.loginCancelListener);

				owner.fragment.fragment.loginRequestId = NetworkService.getInstance().requestDefaultLogin();
			}
		} else {
			UserAccountManager.getInstance().removeUserById(text);
		}
	}
}
