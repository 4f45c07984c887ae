/*
 * Only dismisses the dialog. The fragment's user is not touched, so province and city keep their
 * earlier values.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

/**
 * "Cancel" of the region picker: province and city stay as they were.
 */
class CityCancelClickListener implements DialogInterface.OnClickListener {
    final EditProfileFragment fragment;

    CityCancelClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
