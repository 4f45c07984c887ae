/*
 * Cancel button of the download prompt: it detaches the prompt and clears downloadTipView, so a
 * later tool2 click can build a new prompt.
 */
package com.netease.x3.gametutorials.toolbox;

import android.view.View;

class ToolboxDismissListener implements View.OnClickListener{
    final FloatingWindowController manager;
    
    ToolboxDismissListener(FloatingWindowController m){
        manager = m;
    }

    @Override
    public void onClick(View v) {
        manager.windowManager.removeView(manager.downloadTipView);
        manager.downloadTipView = null;
    }

}
