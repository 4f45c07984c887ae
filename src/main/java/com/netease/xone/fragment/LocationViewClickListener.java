package com.netease.xone.fragment;

import android.view.View;

/**
 * The region row of the edit page: opens the province and city pickers.
 */
class LocationViewClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    LocationViewClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showCityPicker();
    }
}
