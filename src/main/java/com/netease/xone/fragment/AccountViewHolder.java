/*
 * Holds the five views of a row along with the fragment, so a recycled row can be rebound without
 * looking its views up again.
 */
package com.netease.xone.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;

/**
 * The views of one saved-account row (item_acc_mgr), kept as the row's tag.
 */
class AccountViewHolder {
    final AccountManagerFragment fragment;
    ImageView itemImage;
    ProfileView avatarView;
    TextView typeText;
    TextView itemText;
    TextView itemButton;

    AccountViewHolder(AccountManagerFragment fragment) {
        this.fragment = fragment;
    }
}
