/*
 * Opens ActivityInfoDetail for the AppInfo fixed at construction, starting it from the clicked
 * view's context. Each drawn discussion therefore needs its own listener instance.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

/** A discussion drawn inside another card (InfoContentRenderer with actions) opens its own detail. */
class AdPlayTask implements View.OnClickListener {
    final InfoContentRenderer renderer;
    final AppInfo info;

    AdPlayTask(InfoContentRenderer renderer, AppInfo info) {
        this.renderer = renderer;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ActivityInfoDetail.open(view.getContext(), info.getInfoId());
    }
}
