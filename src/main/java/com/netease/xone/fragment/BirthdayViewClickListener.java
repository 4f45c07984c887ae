/*
 * Hands a click on the birthday row to EditProfileFragment.showBirthdayPicker and keeps no state.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * The birthday row of the edit page: opens the date picker.
 */
class BirthdayViewClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    BirthdayViewClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showBirthdayPicker();
    }
}
