/*
 * Opens the discussion screen from the search page with the search_help_discuss text set as the
 * argument's content.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.xym.R;

class DiscussHelpClickListener implements View.OnClickListener {

    final SearchFragment      fragment;

    DiscussHelpClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String content = fragment.getString(R.string.search_help_discuss);
        ParcelableArgument arg = new ParcelableArgument(212);
        arg.setContent(content);
        // The fragment's activity serves as the launching context.
        ActivityDiscuss.start(fragment.getActivity(),arg);
    }
    
}
