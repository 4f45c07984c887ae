/*
 * Handles a tap on the blue support area of a PK, voting with the id of item 0 in the list. After
 * the login check it sends the vote through NetworkService, stores the returned request id in the
 * renderer and shows its progress dialog; PkVoteCallback later resets the id.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.app.XoneApp;

import protocol.NetworkService;
import protocol.meta.AppPk;

class PkBlueVoteListener implements View.OnClickListener {
    final PkItemRenderer pkItemRenderer;
    final String infoId;
    final AppPk pk;

    PkBlueVoteListener(final PkItemRenderer source, final String infoId, final AppPk pk) {
        this.pkItemRenderer = source;
        this.infoId = infoId;
        this.pk = pk;
    }

    public void onClick(View view) {
        if(!XoneApp.getInstance().ensureLoggedIn(pkItemRenderer.root.getContext()))
        {
            return ;
        }
        // requestId -1 means no vote is pending, so taps during a request are ignored.
        if(pkItemRenderer.requestId != -1)
        {
            return ;
        }
        NetworkService.getInstance().addListener(pkItemRenderer.callback);
        pkItemRenderer.requestId = NetworkService.getInstance().requestAppAction(2, infoId, pk.getResId(), pk.getItemList().get(0).getItemId());
        pkItemRenderer.showDialog(pkItemRenderer.root.getContext());

    }
}
