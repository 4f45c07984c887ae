/*
 * Login button handler that delegates to LoginFragment.submitLogin; onCreateView also fires it via
 * performClick when autoLogin is set.
 */
package com.netease.xone.fragment;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment loginFragment;

    LoginClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        loginFragment.submitLogin();
    }
}
