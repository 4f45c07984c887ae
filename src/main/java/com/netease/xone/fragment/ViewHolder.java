/*
 * Holds the child views of one picker row so that a reused row needs no new view lookups. Only
 * adapter is set by the constructor; every view field starts null and must be filled before use.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.LoadingImageView;

/**
 * The views of one @-picker row (item_view_tip_base1), kept as the row's tag.
 */
class ViewHolder {
    final ContactListAdapter adapter;
    RelativeLayout container;
    TextView firstLetter;
    CheckBox check;
    View subjectClickAvatar;
    LoadingImageView subjectAvatar;
    ProfileView avatar;
    TextView title;
    TextView content;

    ViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
