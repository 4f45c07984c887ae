/*
 * Cancels the in-flight send on the fragment's share channel when the sending dialog is cancelled.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

class ShareCancelListener implements CancelListener {

    final ShareFragment fragment;

    ShareCancelListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onCancel() {
        fragment.shareChannel.cancel();
    }
}
