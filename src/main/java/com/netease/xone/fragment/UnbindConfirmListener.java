/*
 * Handles the unbind dialog's positive button: clears the pending flag, then unbinds the
 * fragment's currently chosen bind.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
    
    final WeiboBindListFragment fragment;
    
    UnbindConfirmListener(WeiboBindListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.pendingUnbind = false;
        fragment.unbind();
    }
}
