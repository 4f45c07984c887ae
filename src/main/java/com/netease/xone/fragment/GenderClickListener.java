/*
 * Applies the gender dialog's choice to the label and to user.gender, then closes the dialog.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

import com.netease.xone.xym.R;

class GenderClickListener implements DialogInterface.OnClickListener {
	final EditProfileFragment fragment;
	
	GenderClickListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Row 0 stores 3, not 0; showGenderPicker maps any value other than 1 and 2 back to row 0.
		switch (which) {
		case 0:
			fragment.genderView.setText(R.string.keep_secrect);
			dialog.dismiss();
			fragment.user.gender = 3;
			break;
		case 1:
			fragment.genderView.setText(R.string.male);
			dialog.dismiss();
			fragment.user.gender = 1;
			break;
		case 2: 
			fragment.genderView.setText(R.string.female);
			dialog.dismiss();
			fragment.user.gender = 2;
			break;
		default:
			break;
		}

	}
}
