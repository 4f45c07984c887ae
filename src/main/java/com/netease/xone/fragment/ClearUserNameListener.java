/*
 * Click handler for the user-name clear badge; emptying the field makes UserNameWatcher rebuild
 * suggestions and hide the badge.
 */
package com.netease.xone.fragment;

import android.view.View;

class ClearUserNameListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    ClearUserNameListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        loginFragment.userNameInput.setText("");
    }
}
