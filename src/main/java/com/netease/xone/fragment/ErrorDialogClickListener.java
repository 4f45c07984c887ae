/*
 * Positive-button handler of the login error dialog; its empty body means a press only closes the
 * dialog, as AlertDialog buttons do.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final ErrorDialogTask errorTask;

	ErrorDialogClickListener(ErrorDialogTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
