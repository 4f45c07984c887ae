/*
 * Opens the source detail screen for one Source when its view is clicked. It passes the source's
 * id and name, with a fixed string resource as the title.
 */
package com.netease.xone.view;

import android.view.View;

import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.xym.R;

import protocol.meta.Source;

class SourceClickListener implements View.OnClickListener {
    final HoriScrollSourceView view;
    final Source source;

    SourceClickListener(HoriScrollSourceView sourceView, Source sourceItem) {
        view = sourceView;
        source = sourceItem;
    }

    @Override
    public void onClick(View v) {
        ActivitySourceDetail.launchWithTitle(view.context, source.sourceId,
                source.sourceName, view.context.getString(R.string.newest_source));
    }
}
