/*
 * Click handler holding one AppInfo; a click opens the info detail screen for that item's id,
 * started from the clicked view's context.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

class InfoClickListener2 implements View.OnClickListener {
    final InfoItemRenderer renderer;
    final AppInfo info;

    InfoClickListener2(final InfoItemRenderer source, final AppInfo info) {
        this.renderer = source;
        this.info = info;
    }

    public void onClick(View view) {
        ActivityInfoDetail.open(view.getContext(), info.getInfoId());
    }
}
