/*
 * Acts only on the positive button of InfoDetailFragment's delete confirmations. It sends the
 * request for the given key, remembers which item that request id refers to, and adds the id to
 * requestIds. Any other button or an unknown key sends nothing.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;

/**
 * The delete confirmations of InfoDetailFragment, by key: 0 the comment whose id is in extraText,
 * 1 the forward whose id is in extraTitle, 2 the info itself (its request id is kept in counter).
 */
class DeleteDialogListener implements DialogCallback {
    final InfoDetailFragment fragment;

    DeleteDialogListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int key, View view) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        int requestId;
        switch (key) {
        case 0:
            requestId = NetworkService.getInstance().requestRemove(fragment.infoId, fragment.extraText);
            // The request id is mapped back to the comment id because extraText can be overwritten
            // by another tap before the answer arrives.
            fragment.textCache.put(requestId, fragment.extraText);
            break;
        case 1:
            requestId = NetworkService.getInstance().requestQuery(fragment.infoId, fragment.extraTitle);
            fragment.textCache2.put(requestId, fragment.extraTitle);
            break;
        case 2:
            requestId = NetworkService.getInstance().requestQuery(fragment.infoId, null);
            // counter holds only the latest such id.
            fragment.counter = requestId;
            break;
        default:
            return;
        }
        fragment.requestIds.add(requestId);
    }
}
