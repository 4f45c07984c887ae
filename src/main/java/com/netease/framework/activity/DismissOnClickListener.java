/*
 * Click handler placed on a popup's root view; it closes the activity's open popup and clears the
 * reference, and does nothing when none is open.
 */
package com.netease.framework.activity;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
	
    final ActivityBase activity;

    DismissOnClickListener(ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.popupWindow != null) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }
}
