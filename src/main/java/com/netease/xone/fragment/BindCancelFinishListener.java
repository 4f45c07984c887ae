/*
 * Finishes the WeiboBindFragment's host activity when the Weibo sign-on dialog is cancelled,
 * closing the bind screen without a result.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

class BindCancelFinishListener implements DialogInterface.OnCancelListener {
    
    final WeiboBindFragment fragment;
    
    BindCancelFinishListener(WeiboBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getActivity().finish();
    }
    
}
