/*
 * Register button handler; it opens a fixed registration web page through an ACTION_VIEW intent
 * started from the login fragment, so a browser or other handler shows it.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RegisterClickListener2 implements View.OnClickListener {
    final LoginFragment loginFragment;

    RegisterClickListener2(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://reg.account.example/reg/regClient.jsp?product=easyread");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        loginFragment.startActivity(intent);
    }
}
