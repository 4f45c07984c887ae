/*
 * Dialog button handler that logs in for the fragment held by a LogoutClickListener. It records
 * the last login account as pending, then logs in with the stored other user if there is one.
 * Otherwise it shows a progress dialog wired to the fragment's login cancel listener and requests
 * a default login, keeping the request id in loginRequestId.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

import com.netease.xone.xym.R;

import app.data.account.UserInfo;
import app.data.account.UserAccountManager;
import protocol.NetworkService;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final LogoutClickListener fragment;

    LoginDialogListener(LogoutClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String account = UserAccountManager.getLastLoginAccount();
        // A null last account leaves pendingAccount as it was.
        if (account != null) {
            fragment.fragment.pendingAccount = account;

        }
        UserInfo userInfo = UserAccountManager.getInstance().getOtherUser(false);
        // The stored user's type, account, password and nickname are passed through unchanged.
        if (userInfo != null) {
            fragment.fragment.login(userInfo.type, userInfo.account,
                    userInfo.password, userInfo.nickname);
        } else {
            fragment.fragment
                    .showDialog(
                            fragment.fragment.getActivity(),
                            "游客" + fragment.fragment.getString(R.string.logining),
                            fragment.fragment.loginCancelListener);
            fragment.fragment.loginRequestId = NetworkService.getInstance()
                    .requestDefaultLogin();
        }
    }

}
