/*
 * Holds one row's views, looked up once and kept for reuse. The view fields stay null until the
 * row is filled in.
 */
package com.netease.xone.fragment;

import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;

/**
 * The views of one recommended-app row.
 */
class RecommAppHolder {

    final MoreAppFragment fragment;
    TextView name;
    TextView description;
    LoadingImageView icon;
    TextView button;

    RecommAppHolder(MoreAppFragment fragment) {
        this.fragment = fragment;
    }
}
