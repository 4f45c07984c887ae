/*
 * Only dismisses the dialog. No field of EditProfileFragment is read or written, so the user's
 * birthday is left untouched.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

/**
 * "Cancel" of the birthday picker: the birthday stays as it was.
 */
class BirthdayCancelClickListener implements DialogInterface.OnClickListener {
    final EditProfileFragment fragment;

    BirthdayCancelClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
