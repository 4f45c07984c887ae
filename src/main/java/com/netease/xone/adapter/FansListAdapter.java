/*
 * Builds user rows for a fans list through a UserItemView holder. The adapter's highlight flag and
 * keyword are pushed into the holder on every bind.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.UserItemView;
import com.netease.xone.xym.R;

import protocol.meta.User;

public class FansListAdapter extends BaseListAdapter<User> {

	private Context context;

	private boolean highlighted = false;

	/**
	 * Starts empty rather than null, so a holder bound before setKeyword still gets a string.
	 */
	private String keyword = "";

	public FansListAdapter(Context ctx) {
		context = ctx;
	}

	public void setKeyword(String str) {
		keyword = str;
	}

	public void setHighlighted(boolean bool) {
		highlighted = bool;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View supportView = convertView;
		UserItemView holder;

		if (supportView == null) {
			supportView = View.inflate(context, R.layout.view_fans_list_item, null);
			holder = new UserItemView(supportView);
			supportView.setTag(holder);
		} else {
			holder = (UserItemView) supportView.getTag();
		}

		// A recycled holder may still carry settings from its earlier row, so both values are set
		// again before bind.
		holder.setHighlightName(highlighted);
		holder.setKeyword(keyword);
		holder.bind(context, getItem(position));
		return supportView;
	}
}
