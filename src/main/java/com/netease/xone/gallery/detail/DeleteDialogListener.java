/*
 * Sends the delete request once the user confirms one of the detail page's delete dialogs. It
 * records each request id where DetailResponseHandler will look for it later.
 */
package com.netease.xone.gallery.detail;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;

class DeleteDialogListener implements DialogCallback {
    final InfoDetailFragment fragment;

    DeleteDialogListener(InfoDetailFragment infoDetailFragment) {
        fragment = infoDetailFragment;
    }
    
    @Override
    public void onResult(DialogInterface dialog, int buttonState,
            int dialogType, View views) {
        // A requestId of 0 means nothing was sent, so a cancel press or an unknown dialog type
        // adds nothing to the pending list.
        int requestId = 0;
        if (buttonState == DialogInterface.BUTTON_POSITIVE) {
            // dialog types: 0 comment, 1 forward, 2 the info itself
            switch (dialogType) {
            case 1:
                requestId = NetworkService.getInstance().requestQuery(
                        fragment.mInfoId, fragment.mShareTitle);
                // Maps the request id to the forward's id so that onInfoDeleted can find which
                // forward to drop from the cache.
                fragment.mSubtitles.put(requestId, fragment.mShareTitle);
                break;
            case 2:
                requestId = NetworkService.getInstance().requestQuery(
                        fragment.mInfoId, null);
                // Marks this request as the one whose success closes the page.
                fragment.mPendingRespTotal = requestId;
                break;
            case 0:
                requestId = NetworkService.getInstance().requestRemove(
                        fragment.mInfoId, fragment.mShareContent);
                // Maps the request id to the comment id for onCommentDeleted.
                fragment.mTitles.put(requestId, fragment.mShareContent);
                break;
            }
        }
        if (requestId != 0) {
            // Only ids in this list are accepted by the response handler, so a request missing
            // from it would have its response ignored.
            fragment.mPendingRespList.add(requestId);
        }
    }

}
