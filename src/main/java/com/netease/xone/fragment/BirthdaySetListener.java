/*
 * Date-set callback for the birthday dialog built in EditProfileFragment.showBirthdayPicker; it
 * writes the chosen date into the fragment's birthday label and its birthdayCalendar.
 */
package com.netease.xone.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.netease.xone.xym.R;

import java.util.GregorianCalendar;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final EditProfileFragment fragment;
    
    BirthdaySetListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // The date is read back from the picker, replacing the callback arguments; the month is
        // zero-based, so a date in May is month 4 and prints as 5.
        year = view.getYear();
        monthOfYear = view.getMonth();
        dayOfMonth = view.getDayOfMonth();
        String birthdayString = String.format(fragment.getResources().getString(R.string.birthday), 
                year, monthOfYear + 1, dayOfMonth);
        fragment.birthdayView.setText(birthdayString);
        fragment.birthdayCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
    }
}
