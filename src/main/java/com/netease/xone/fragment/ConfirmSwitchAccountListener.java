/*
 * Positive-button handler of the switch dialog built by LoginFragment.handleAccountError; it logs
 * in as the other stored account it was given.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

import com.netease.xone.xym.R;
import app.data.account.UserInfo;
import protocol.NetworkService;

class ConfirmSwitchAccountListener implements DialogInterface.OnClickListener {

    final LoginFragment loginFragment;
    final UserInfo account;
    ConfirmSwitchAccountListener(LoginFragment loginFragment,UserInfo acc) {
        this.loginFragment = loginFragment;
        account = acc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	// The progress dialog comes first, so cancelling it reaches operationListener, which
    	// cancels pendingRequestId.
    	loginFragment.showDialog(loginFragment.getActivity(), loginFragment.getString(R.string.acc_logining_msg, account.nickname), loginFragment.operationListener);
    	// Storing the id lets LoginProtocolCallback.onLoginError act only on this request's
    	// errors.
    	loginFragment.pendingRequestId = NetworkService.getInstance().requestLogin(account.type, account.account, account.password);
    }
}
