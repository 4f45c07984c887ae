/*
 * Copies the picked province and city into the fragment's user, shows them on the location row,
 * and then dismisses the dialog.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * "OK" of the region picker: the chosen province and city go into the user and the region row.
 */
class CityConfirmClickListener implements DialogInterface.OnClickListener {
    final EditProfileFragment fragment;

    CityConfirmClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int provinceIndex = fragment.provincePicker.getValue();
        String province = fragment.cityDataManager.getProvince(provinceIndex);
        String city = null;
        // The city is read only while the city picker is visible. Otherwise user.city becomes
        // null, clearing any earlier city, and the row shows the province alone rather than
        // province and city joined by a space.
        if (fragment.cityPicker.getVisibility() == View.VISIBLE) {
            city = fragment.cityDataManager.getCity(provinceIndex, fragment.cityPicker.getValue());
        }
        fragment.user.province = province;
        fragment.user.city = city;
        fragment.locationView.setText(city == null ? province : province + " " + city);
        dialog.dismiss();
    }
}
