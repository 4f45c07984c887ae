/*
 * Builds a cancelable date dialog titled with the birth string and preset to today's date. Its
 * date-set listener is null, so a chosen date is handled only by the confirm and cancel buttons,
 * whose listeners both get this fragment.
 */
package com.netease.xone.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.netease.xone.xym.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
	public static final String TAG = "FragmentDatePicker";
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
	    int year = c.get(Calendar.YEAR);
	    int monOfYear = c.get(Calendar.MONTH);
	    int dayOfMon = c.get(Calendar.DAY_OF_MONTH);

		// Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so the three
		// values pass straight through.
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), null, year, monOfYear, dayOfMon);
		dialog.setTitle(R.string.birth);
		dialog.setCancelable(true);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DateConfirmListener(this));
		
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DateCancelListener(this));
		
		return dialog;

	}
}
