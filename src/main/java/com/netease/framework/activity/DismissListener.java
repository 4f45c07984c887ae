/*
 * Popup dismiss callback that clears the owning activity's popup reference so that showPopup sees
 * no open popup.
 */
package com.netease.framework.activity;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    
    final ActivityBase activity;

    DismissListener(ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow = null;
    }
}
