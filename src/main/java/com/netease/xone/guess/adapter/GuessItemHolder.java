/*
 * Caches the child views of one game row so GuessCenterAdapter can rebind recycled rows. bindViews
 * must run before the fields are read.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

class GuessItemHolder {
	TextView countView;
	ImageView typeView;
	TextView nameView;
	ImageView awardView;

	final GuessCenterAdapter adapter;

	GuessItemHolder(GuessCenterAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Fills each field from view by id; an id not found in view leaves that field null.
	 */
	public void bindViews(View view) {
		countView = (TextView) view.findViewById(R.id.guess_center_item_count);
		nameView = (TextView) view.findViewById(R.id.guess_center_item_name);
		typeView = (ImageView) view.findViewById(R.id.guess_center_item_type);
		awardView = (ImageView) view.findViewById(R.id.guess_center_item_award);
	}

}
