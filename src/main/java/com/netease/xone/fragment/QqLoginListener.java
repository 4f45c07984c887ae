/*
 * Click handler for an external login entry; it starts ActivityExternalLogin with the fragment's
 * activity and the ShareType.Qqmblog value. bindViews hides the entry in lite mode.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityExternalLogin;

class QqLoginListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    QqLoginListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ActivityExternalLogin.start(loginFragment.getActivity(), ShareType.Qqmblog.value());
    }
}
