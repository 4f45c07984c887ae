/*
 * On click, opens the login screen from the fragment's activity, passing false as the second
 * argument to ActivityLogin.open.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityLogin;

/**
 * "Add account" below the saved accounts: opens the login screen.
 */
class AddAccountClickListener implements View.OnClickListener {
    final AccountManagerFragment fragment;

    AddAccountClickListener(AccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLogin.open(fragment.getActivity(), false);
    }
}
