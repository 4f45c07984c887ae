/*
 * Mutable holder of one row's views and its group string. It is filled when the row is inflated
 * and read back from the row's tag when the row is reused.
 */
package com.netease.xone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;

/**
 * The views of one invite-friends row (item_invite_friends), kept as the row's tag, and its section.
 */
class ViewHolder {
    View view;
    TextView nickname;
    TextView sign;
    LinearLayout fansButton;
    TextView fansButtonText;
    LinearLayout inviteButton;
    ProfileView avatar;
    CheckBox check;
    LinearLayout itemLayout;
    /**
     * The row's group label, kept next to its views.
     */
    String group;
}
