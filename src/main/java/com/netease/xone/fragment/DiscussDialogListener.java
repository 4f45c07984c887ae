/*
 * Answers the leave-draft dialog shown by DiscussFragment.handleBack. The positive button rebuilds
 * the fragment's AppInfo and saves it through FeatureFlags, while any other button deletes the
 * temp files kept under the discussion id. Either way the host activity is finished.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import app.data.account.FeatureFlags;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.widget.DiscussInputController;

class DiscussDialogListener implements DialogCallback {
    final DiscussFragment host;

    DiscussDialogListener(DiscussFragment discussFragment) {
        this.host = discussFragment;
    }

    @Override
    public void onResult(DialogInterface dialog, int which,
            int button, View checkbox) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            host.collectInfo();
            FeatureFlags.saveInfo(host.info);
        } else {
            DiscussInputController.deleteTempFiles(host.discussId);
        }
        host.getActivity().finish();
    }
}
