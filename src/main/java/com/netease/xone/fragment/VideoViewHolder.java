/*
 * Holds a row's thumbnail, hot-level text and title views so bindView avoids repeated lookups.
 */
package com.netease.xone.fragment;

import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;

class VideoViewHolder {
    final VideoListAdapter adapter;

    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    LoadingImageView thumbnail;
    TextView         hotText;
    TextView         titleText;
}
