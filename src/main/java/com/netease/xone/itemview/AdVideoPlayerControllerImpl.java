/*
 * Click listener for an info card: a tap passes the tapped view's context and the card's AppInfo
 * to the owning InfoItemView's openDiscuss, which opens the discuss screen.
 */
package com.netease.xone.itemview;

import android.view.View;

import protocol.meta.AppInfo;

/** The foot of a draft card (a discussion, comment or forward not sent) opens it again in the discuss screen. */
class AdVideoPlayerControllerImpl implements View.OnClickListener {
    final InfoItemView owner;
    final AppInfo info;

    AdVideoPlayerControllerImpl(InfoItemView owner, AppInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        owner.openDiscuss(view.getContext(), info);
    }
}
