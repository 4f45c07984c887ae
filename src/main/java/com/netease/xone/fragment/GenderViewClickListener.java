/*
 * Holds the edit fragment and passes a tap on the row to its showGenderPicker; the tapped view
 * itself is ignored.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * The gender row of the edit page: opens the gender choice.
 */
class GenderViewClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    GenderViewClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showGenderPicker();
    }
}
