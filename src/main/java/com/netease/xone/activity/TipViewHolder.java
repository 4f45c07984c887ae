/*
 * Caches a tip row's text and icon views so a reused row needs no new view lookups; it also keeps
 * the adapter that made it.
 */
package com.netease.xone.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a tip row, kept in the row's tag.
 */
class TipViewHolder {
    final SearchTipsAdapter adapter;
    TextView tipText;
    ImageView tipIcon;

    TipViewHolder(SearchTipsAdapter adapter) {
        this.adapter = adapter;
    }
}
