/*
 * Click handler for the password clear badge; emptying the field makes the fragment's password
 * watcher hide the badge.
 */
package com.netease.xone.fragment;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    ClearPasswordListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        loginFragment.passwordInput.setText("");
    }
}
