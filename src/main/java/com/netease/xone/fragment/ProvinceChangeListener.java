/*
 * Keeps the edit page's city picker in step with its province picker.
 */
package com.netease.xone.fragment;

import android.view.View;

import net.simonvt.numberpicker.NumberPicker;

/**
 * A new province in the region picker shows its cities (the city picker hides for a province without
 * any).
 */
class ProvinceChangeListener implements NumberPicker.OnValueChangeListener {
    final EditProfileFragment fragment;
    final String[] provinces;

    ProvinceChangeListener(EditProfileFragment fragment, String[] provinces) {
        this.fragment = fragment;
        this.provinces = provinces;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is an index into provinces, so the array must list the province picker's values
        // in the same order.
        String[] cities = fragment.cityDataManager.getCitiesOf(provinces[newVal]);
        NumberPicker cityPicker = fragment.cityPicker;
        // The old names go first, so the picker never holds fewer names than its range.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        if (cities != null && cities.length > 0) {
            // For example, a province with 3 cities gets the range 0 to 2 and starts on the first
            // city.
            cityPicker.setMaxValue(cities.length - 1);
            cityPicker.setDisplayedValues(cities);
            cityPicker.setValue(0);
            cityPicker.setVisibility(View.VISIBLE);
        } else {
            // A province with no cities gets a range of one value and a hidden picker. INVISIBLE
            // keeps the picker's space, so the layout does not shift.
            cityPicker.setMaxValue(0);
            cityPicker.setVisibility(View.INVISIBLE);
        }
    }
}
