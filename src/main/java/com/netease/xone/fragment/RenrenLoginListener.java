/*
 * Click handler for an external login entry; it starts ActivityExternalLogin with the fragment's
 * activity and the ShareType.Renren value. bindViews hides the entry in lite mode.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityExternalLogin;

class RenrenLoginListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    RenrenLoginListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ActivityExternalLogin.start(loginFragment.getActivity(), ShareType.Renren.value());
    }
}
