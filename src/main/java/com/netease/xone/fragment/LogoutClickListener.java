/*
 * Shows the logout confirmation dialog for AccountManagerFragment, picking its message from the
 * account cursor and passing the confirm and cancel buttons to dedicated listeners.
 */
package com.netease.xone.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.netease.xone.xym.R;

class LogoutClickListener implements View.OnClickListener {
    final AccountManagerFragment fragment;

    LogoutClickListener(AccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        int strId = R.string.acc_logout_anomyous_msg;
        // A cursor with more than one row uses the normal message; a null cursor, or one with 0 or
        // 1 rows, keeps the anonymous one.
        if (fragment.cursor != null && fragment.cursor.getCount() > 1) {
            strId = R.string.acc_logout_dlg_msg;
        }
        new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.acc_logout_dlg_tip)
                .setMessage(strId).setPositiveButton(R.string.sure, new LoginDialogListener(this))
                .setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
    }
}
