/*
 * Download button of the prompt: it removes it just as the cancel button does, then opens the
 * current game's assistant URL through AppUtils.openUrl.
 */
package com.netease.x3.gametutorials.toolbox;

import android.view.View;

import com.netease.xone.guess.share.AppUtils;

class ToolboxDownloadListener implements View.OnClickListener {
    final FloatingWindowController manager;
    
    ToolboxDownloadListener(FloatingWindowController m){
        manager = m;
    }

    @Override
    public void onClick(View v) {
        manager.windowManager.removeView(manager.downloadTipView);
        manager.downloadTipView = null;
        AppUtils.openUrl(manager.context, manager.gameInfo.getAssistantUrl());
    }
}
