/*
 * Handles the confirmation dialogs opened by the comment and forward menus and by other callers.
 * On the positive button it starts the request matching the dialog's action code and records the
 * returned transaction id. Any nonzero id goes into requestIds, so CancelRequestListener can
 * cancel the newest one.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;

class RequestDialogListener implements DialogCallback {
    final InfoDetailFragment fragment;

    RequestDialogListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DialogInterface dialog, int button, int action, View view) {
        int i = 0;
        // -1 is the value of DialogInterface.BUTTON_POSITIVE; any other button leaves i at 0, and
        // nothing is recorded.
        if (button == -1)
            switch (action) {
                case 0:
                    i = NetworkService.getInstance().requestRemove(fragment.infoId, fragment.source);
                    // The transaction id is mapped to the comment id, so the response can be
                    // matched to the row that was removed.
                    fragment.tabTitles.put(i, fragment.source);
                    break;
                case 1:
                    i = NetworkService.getInstance().requestQuery(fragment.infoId, fragment.summary);
                    // Action 1 comes from ForwardMenuListener, with summary holding the forward's
                    // infoId.
                    fragment.tabSubtitles.put(i, fragment.summary);
                    break;
                case 2:
                    i = NetworkService.getInstance().requestQuery(fragment.infoId, (String) null);
                    fragment.pageIndex = i;
                    break;
            }

        if (i != 0)
            fragment.requestIds.add(Integer.valueOf(i));

    }
}
