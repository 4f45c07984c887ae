/*
 * When a suggestion is picked from the user-name drop-down, focus moves to the password field so
 * the password can be typed next.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.AdapterView;

class UserNameItemClickListener implements AdapterView.OnItemClickListener {

    final LoginFragment loginFragment;

    UserNameItemClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        loginFragment.passwordInput.requestFocus();
    }
}
