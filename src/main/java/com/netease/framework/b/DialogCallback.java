/*
 * Receives a dialog button click together with its key and view.
 */
package com.netease.framework.b;

import android.content.DialogInterface;
import android.view.View;

public interface DialogCallback {
	public void onResult(DialogInterface dialog, int which, int key, View view);
}
