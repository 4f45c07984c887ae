/*
 * Click handler that opens the cell-phone login and registration screen by calling
 * ActivityCellPhoneLoginReg.start with the fragment's activity.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityCellPhoneLoginReg;

class CellPhoneLoginListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    CellPhoneLoginListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ActivityCellPhoneLoginReg.start(loginFragment.getActivity());
    }
}
