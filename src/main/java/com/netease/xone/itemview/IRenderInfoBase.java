/*
 * Both overloads draw the same card part, one from a list's AppInfo and one from an AppInfoDetail.
 */
package com.netease.xone.itemview;

import android.content.Context;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

/**
 * A part of an info card (head, body block, foot) that draws itself from a list item or from a detail.
 */
public interface IRenderInfoBase {
    void renderView(Context context, AppInfo info);

    void renderView(Context context, AppInfoDetail info);
}
