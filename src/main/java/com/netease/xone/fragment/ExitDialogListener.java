/*
 * Whatever button closed the dialog, sends a type-16 LoopBack message through the NetworkService
 * and then finishes the activity that holds the fragment reached through the ToolProtocolListener.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class ExitDialogListener implements DialogCallback {
    final ToolProtocolListener activity;

    ExitDialogListener(ToolProtocolListener onFire) {
        this.activity = onFire;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int clickType, View view) {
        LoopBack msg = new LoopBack();
        msg.mType = 16;
        NetworkService.getInstance().requestMessage(msg);
        activity.owner.getActivity().finish();
    }
}
