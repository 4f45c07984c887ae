/*
 * Handles the unbind dialog's negative button. It does nothing, so the dialog simply closes and
 * the bind stays.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

class UnbindCancelListener implements DialogInterface.OnClickListener {
    final WeiboBindListFragment fragment;
    
    UnbindCancelListener(WeiboBindListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
