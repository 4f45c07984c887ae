/*
 * Cancel handler shared by the fragment's progress dialogs; it logs and cancels the transaction
 * whose id is in pendingRequestId, which always belongs to the latest request.
 */
package com.netease.xone.fragment;

import com.netease.log.NTLog;
import com.netease.xone.widget.CancelListener;
import protocol.NetworkService;

class LoginOperationListener implements CancelListener {
    final LoginFragment loginFragment;

    LoginOperationListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onCancel() {
        NTLog.v("FragmentLogin", "onCancel");
        NetworkService.getInstance().cancelTransaction(loginFragment.pendingRequestId);
    }
}
