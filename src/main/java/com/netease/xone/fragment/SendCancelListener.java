/*
 * Serves as the cancel listener of InviteBlogFragment's sending dialog, cancelling the
 * ShareService transaction recorded in sendTaskId.
 */
package com.netease.xone.fragment;

import com.netease.share.ShareService;
import com.netease.xone.widget.CancelListener;

class SendCancelListener implements CancelListener {
    final InviteBlogFragment fragment;

    SendCancelListener(InviteBlogFragment f) {
        fragment = f;
    }

    @Override
    public void onCancel() {
        ShareService.getShareService().cancelTransaction(
                fragment.sendTaskId);
    }
}
