/*
 * Click handler on the underlined forgot-password text; it opens a fixed password-recovery web
 * page through an ACTION_VIEW intent, so a browser or other handler shows it.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ForgotPasswordListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    ForgotPasswordListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://reg.account.example/getpasswd/RetakePassword.jsp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        loginFragment.startActivity(intent);
    }
}
