/*
 * Click listener for a card's foot: a tap opens ActivityInfoDetail for the bound info's id, using
 * the tapped view's context.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

/** The foot of a card (its counts) opens the info's detail. */
class InfoCountClickListener implements View.OnClickListener {
    final InfoItemView owner;
    final AppInfo info;

    InfoCountClickListener(InfoItemView owner, AppInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed, so the detail screen shows what it loads for that id, not the
        // list item's copy.
        ActivityInfoDetail.open(view.getContext(), info.getInfoId());
    }
}
