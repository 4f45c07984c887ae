/*
 * Nickname submit button handler that delegates to LoginFragment.submitNickname, which validates
 * the nickname and sends it with the login fields.
 */
package com.netease.xone.fragment;

import android.view.View;

class SubmitNicknameListener2 implements View.OnClickListener {
    final LoginFragment loginFragment;

    SubmitNicknameListener2(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        loginFragment.submitNickname();
    }
}
