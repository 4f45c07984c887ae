/*
 * Caches the child views of one bet row so MyGuessAdapter can rebind a recycled row without
 * looking the views up again. bindViews must run before any field is read, and the adapter stores
 * the holder as the row's tag.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

class BetItemHolder {

	LoadingImageView image;
	TextView typeView;
	TextView nameView;
	TextView statView;
	TextView noticeView;
	
	/**
	 * Date header block, which the adapter hides when this row falls on the same day as the row
	 * above.
	 */
	View timeLayout;
	TextView timeView;
	
	final MyGuessAdapter adapter;
	
	BetItemHolder(MyGuessAdapter adapter){
		this.adapter = adapter;
	}
	
	public void bindViews(View view) {
		timeLayout = view.findViewById(R.id.head_time_layout);
		timeView = (TextView) view.findViewById(R.id.head_item_time);
		
		image = (LoadingImageView) view.findViewById(R.id.layout_main_image);
		typeView = (TextView) view.findViewById(R.id.layout_main_type);
		nameView = (TextView) view.findViewById(R.id.layout_main_name);
		noticeView = (TextView) view.findViewById(R.id.layout_main_notice);
		statView = (TextView) view.findViewById(R.id.layout_main_stat);
	}
	
}
