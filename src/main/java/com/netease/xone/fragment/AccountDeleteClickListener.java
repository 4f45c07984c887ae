/*
 * Handles a tap on an account row's delete control: it reads the account name from the view's tag,
 * picks a warning message and opens a confirm dialog. The dialog's confirm button is handled by
 * LoginDialogListener2 and its cancel button by AccountDeleteCancelListener.
 */
package com.netease.xone.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;

class AccountDeleteClickListener implements View.OnClickListener {

    final AccountManageAdapter fragment;

    AccountDeleteClickListener(AccountManageAdapter accountManageAdapter) {
        fragment = accountManageAdapter;
    }

    @Override
    public void onClick(View v) {
        // With a null tag the click does nothing.
        final String account = (String) v.getTag();
        if (account != null) {
            // msgId stays 0 when several accounts exist and the one being removed is not the last
            // login, and then the dialog message is empty. A null cursor or at most one row
            // selects the anonymous message. The chosen msgId is handed to the confirm listener
            // together with the account.
            int msgId = 0;
            if (fragment.getCursor() == null || fragment.getCursor().getCount() <= 1) {
                msgId = R.string.acc_delete_anomyous_msg;
            } else {
                String last = UserAccountManager.getLastLoginAccount();
                if (last != null && last.equals(account)) {
                    msgId = R.string.acc_delete_dlg_msg;
                }
            }
            String msg = "";
            if (msgId > 0) {
                msg = fragment.fragment.getString(msgId);
            }
            new AlertDialog.Builder(fragment.fragment.getActivity()).setTitle(R.string.acc_delete_dlg_tip)
                    .setMessage(msg)
                    .setPositiveButton(R.string.sure,
                            new LoginDialogListener2(this, msgId, account))
                    .setNegativeButton(R.string.cancel,
                            new AccountDeleteCancelListener(this))
                    .show();
        }
    }
}
