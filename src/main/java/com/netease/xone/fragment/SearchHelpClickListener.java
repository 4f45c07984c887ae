/*
 * When the help link under info search results is tapped, opens the discussion screen with an
 * argument built from 212 whose content is set to the search-help string.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.xym.R;

class SearchHelpClickListener implements View.OnClickListener {
	final InfoSearchFragment outer;

	SearchHelpClickListener(InfoSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onClick(View v) {
		String content = outer.getString(R.string.search_help_discuss);
		ParcelableArgument args = new ParcelableArgument(
				212);
		args.setContent(content);
		ActivityDiscuss.start(outer.getActivity(), args);
	}
}
