/*
 * View holder that caches the text and icon views of one search tip row; SearchTipAdapter keeps it
 * in the row's tag for reuse.
 */
package com.netease.x3.gametutorials.appdetail;

import android.widget.ImageView;
import android.widget.TextView;

class TipHolder {

    final SearchTipAdapter      adapter;

    TextView text;
    ImageView icon;
    TipHolder(SearchTipAdapter adapter) {
        this.adapter = adapter;
    }

}
