/*
 * Callback for the start-game dialog. On the positive button it opens the stored url with the
 * owner's context and records the confirm event; any other button does nothing.
 */
package com.netease.analytics;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.guess.share.AppUtils;

class GameStartListener implements DialogCallback {
    final ToolActionHandler owner;
    final String url;

    GameStartListener(ToolActionHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onResult(DialogInterface dialog, int buttonId, int checkId, View checkBox) {
        if (buttonId == DialogInterface.BUTTON_POSITIVE) {
            AppUtils.openUrl(owner.context, url);
            owner.trackEvent2(TrackEvents.confirmStartGameEvent);
        }
    }
}
