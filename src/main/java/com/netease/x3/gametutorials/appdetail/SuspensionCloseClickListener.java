/*
 * Click handler whose only action is the static SuspensionWindowActivity.sendSearchInfo call;
 * neither the clicked view nor the stored fragment is consulted.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;

class SuspensionCloseClickListener implements View.OnClickListener {
    final ToolNewsFragment toolNewsFragment;

    SuspensionCloseClickListener(ToolNewsFragment toolNewsFragment) {
        this.toolNewsFragment = toolNewsFragment;
    }

    @Override
    public void onClick(View v) {
        SuspensionWindowActivity.sendSearchInfo();
    }
}
