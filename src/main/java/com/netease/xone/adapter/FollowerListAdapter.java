/*
 * Builds user rows with a FriendViewHolder. Each holder is told which FriendListType list it
 * belongs to before an item is bound to it.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.fragment.FriendListType;
import com.netease.xone.itemview.FriendViewHolder;
import com.netease.xone.xym.R;

import protocol.meta.User;

public class FollowerListAdapter extends BaseListAdapter<User> {

	private Context context;

	private FriendListType listType;

	public FollowerListAdapter(Context ctx, FriendListType nListType) {
		context = ctx;
		listType = nListType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View supportView = convertView;
		if (supportView == null) {
			supportView = View.inflate(context, R.layout.view_fans_list_item, null);
			supportView.setTag(new FriendViewHolder(supportView));
		}

		FriendViewHolder holder = (FriendViewHolder) supportView.getTag();
		// The list type is fixed at construction but is set again on every bind, because the
		// holder may be new or recycled.
		holder.setFrom(listType);
		holder.bind(context, getItem(position));
		return supportView;
	}
}
