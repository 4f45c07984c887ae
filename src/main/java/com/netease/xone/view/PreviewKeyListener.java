/*
 * Dismisses the owner's popup on a Back key-down. Returning false leaves the key unconsumed, so
 * other handlers still see it.
 */
package com.netease.xone.view;

import android.view.KeyEvent;
import android.view.View;

class PreviewKeyListener implements View.OnKeyListener {
    final ImagePreviewPopup owner;

    PreviewKeyListener(ImagePreviewPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent ev) {
        if (ev.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (owner.popupWindow != null)
                    owner.popupWindow.dismiss();
            }
        }
        return false;
    }
}
