/*
 * A click starts ActivityDiscuss from the list view's context with a new ParcelableArgument of
 * TYPE_PRIMARY. Neither the clicked view nor the list's state is used.
 */
package com.netease.xone.widget.listview;

import android.view.View;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.dataMgr.ParcelableArgument;

/**
 * Send-now control of LoadingExpandableListView's no-content view: opens a new discussion.
 */
class SendNowListener implements View.OnClickListener {
    final LoadingExpandableListView view;

    SendNowListener(LoadingExpandableListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ActivityDiscuss.start(view.getContext(), new ParcelableArgument(ParcelableArgument.TYPE_PRIMARY));
    }
}
