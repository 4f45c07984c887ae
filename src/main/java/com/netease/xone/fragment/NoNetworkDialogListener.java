/*
 * Callback for the first-use dialog in SplashListener; whatever button or flags it receives, it
 * finishes the fragment's activity.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class NoNetworkDialogListener implements DialogCallback {
    final SplashListener owner;

    NoNetworkDialogListener(SplashListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DialogInterface dlg, int which, int flags, View views) {
        owner.owner.getActivity().finish();
    }

}
