/*
 * Handles the answer to the mobile-data warning that startDownloadCheck shows. The positive button
 * calls startDownload for the tool given at construction. The negative button, and any other
 * result, leaves the tool untouched.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.dataMgr.ToolItem;

class DownloadConfirmListener implements DialogCallback {
    final HomeFragment2 fragment;
    final ToolItem tool;

    DownloadConfirmListener(HomeFragment2 fragment, ToolItem k) {
        this.fragment = fragment;
        this.tool = k;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int id, View contentView) {
        switch (which) {
        case DialogInterface.BUTTON_NEGATIVE:
            break;
        case DialogInterface.BUTTON_POSITIVE:
            fragment.startDownload(tool);
            break;
        }
    }

}
