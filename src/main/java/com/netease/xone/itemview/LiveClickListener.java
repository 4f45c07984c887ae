/*
 * Handles taps on a live row's video button while the live can still be reserved. After a login
 * check it either asks for confirmation before cancelling an existing reservation or sends a new
 * reservation request.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

class LiveClickListener implements View.OnClickListener {
    final LiveItemView owner;

    LiveClickListener(LiveItemView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        XoneApp app = XoneApp.getInstance();
        if (!app.ensureLoggedIn(v.getContext())) {
            return;
        }

        Context context = v.getContext();

        // The checkbox is not clickable by the user, so its checked state reflects the reservation
        // state set by code.
        boolean flag = owner.checkBox.isChecked();
        // Taps are ignored while a request is still in flight (pendingRequestId is not -1) or
        // while reserveEnabled is false.
        if (owner.pendingRequestId == -1 && owner.reserveEnabled) {
            // After 500 ms, LiveClickResetTask sets reserveEnabled back to true.
            v.postDelayed(new LiveClickResetTask(this), 500);
            if (flag) {
                // already reserved: confirm before cancelling
                AlertHelper.showDialog(context,
                        0,
                        -1,
                        R.string.info_live_alert_title,
                        -1,
                        R.string.discuss_voice_del,
                        R.string.cancel,
                        new LiveAlertCallback(this));
            } else {
                owner.requestReserve(true);
            }
        }
    }
}
