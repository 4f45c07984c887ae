/*
 * Consumes the back key's release on a dialog so it is not cancelled; every other key event goes
 * to the dialog's normal handling.
 */
package com.netease.framework.b;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialog,
			int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK))
            return true;
        return false;
    }
}
