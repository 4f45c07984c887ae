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
        // requestId stays 0 for a non-positive button or an unknown type, so nothing is added to
        // requestIds.
        int requestId = 0;
        if (buttonState == DialogInterface.BUTTON_POSITIVE) {
            // dialog types: 0 comment, 1 forward, 2 the info itself
            switch (dialogType) {
            case 1:
                requestId = NetworkService.getInstance().deleteInfo(
                        fragment.infoId, fragment.shareTitle);
                // Maps the request id to the forward id so onDeleteInfo can find it by transid.
                fragment.subtitles.put(requestId, fragment.shareTitle);
                break;
            case 2:
                requestId = NetworkService.getInstance().deleteInfo(
                        fragment.infoId, null);
                // pendingCount holds the id of the request deleting the info itself. onDeleteInfo
                // compares against it to decide whether to close the page.
                fragment.pendingCount = requestId;
                break;
            case 0:
                requestId = NetworkService.getInstance().deleteComment(
                        fragment.infoId, fragment.shareContent);
                // onDeleteComment reads the comment id back from titles by transid.
                fragment.titles.put(requestId, fragment.shareContent);
                break;
            }
        }
        if (requestId != 0) {
            fragment.requestIds.add(requestId);
        }
    }

}
