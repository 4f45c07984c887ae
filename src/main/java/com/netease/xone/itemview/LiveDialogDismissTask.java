/*
 * Runs 20 seconds after requestReserve. If a request is still pending, it dismisses the progress
 * dialog and leaves pendingRequestId at its pending value, so a late response can still be
 * matched.
 */
package com.netease.xone.itemview;

class LiveDialogDismissTask implements Runnable {
    final LiveItemView owner;

    LiveDialogDismissTask(LiveItemView view) {
        owner = view;
    }

    @Override
    public void run() {
        if (owner.pendingRequestId != -1) {
            int oldId = owner.pendingRequestId;
            if (owner.dialog != null) {
                owner.dialog.dismiss();
                owner.dialog = null;
            }
            owner.pendingRequestId = oldId;
        }
    }
}
