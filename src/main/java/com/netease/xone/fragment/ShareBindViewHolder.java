/*
 * Holds the four child views of one bind list row, so getView avoids looking them up again.
 */
package com.netease.xone.fragment;

import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;

class ShareBindViewHolder {
    LoadingImageView headerPortrait;
    TextView weiboNameView;
    TextView usernameView;
    TextView actionButton;    
}
