/*
 * On click, switches the owning fragment from its load-complete view back to its loading view and
 * re-requests the tool detail for its toolId, storing the new id in detailRequestId so the reply
 * can be matched.
 */
package com.netease.xone.fragment;

import android.view.View;

import protocol.NetworkService;

class ReloadClickListener implements View.OnClickListener {
    final ToolProtocolListener owner;

    ReloadClickListener(ToolProtocolListener onFire) {
        this.owner = onFire;
    }

    public void onClick(View v) {
        owner.owner.loadingView.setVisibility(View.VISIBLE);
        owner.owner.loadCompleteView.setVisibility(View.GONE);
        owner.owner.detailRequestId = NetworkService.getInstance().requestToolDetail(owner.owner.toolId);
    }
}
