/*
 * Handles clicks on AudioFragment's action-bar audio view by toggling the host activity's panel;
 * the host is cast to ActivityX1Base, so any other host type fails with ClassCastException.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityX1Base;

import app.util.LogUtil;

class AudioClickListener implements View.OnClickListener {
    final AudioFragment fragment;

    AudioClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        NTLog.d(AudioFragment.TAG, LogUtil.getMethodName());
        ActivityX1Base activity = (ActivityX1Base) fragment.getActivity();
        activity.togglePanel();
    }
}
