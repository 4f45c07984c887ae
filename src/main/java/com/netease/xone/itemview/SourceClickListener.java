/*
 * Click listener for a source row: it keeps the Source and context given at binding, and a tap
 * opens ActivitySourceDetail with that source's id and name.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivitySourceDetail;

import protocol.meta.Source;

/** A source row (SourceViewHolder) opens the source's page. */
class SourceClickListener implements View.OnClickListener {
    final SourceViewHolder holder;
    final Context context;
    final Source source;

    SourceClickListener(SourceViewHolder holder, Context context, Source source) {
        this.holder = holder;
        this.context = context;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // The name goes along with the id, so the detail page gets both from the row.
        ActivitySourceDetail.launch(context, source.sourceId, source.sourceName);
    }
}
