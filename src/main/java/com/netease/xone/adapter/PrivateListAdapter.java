/*
 * Binds PrivateList items to rows inflated from the private-list layout. Each new row keeps a
 * PrivateItemView as its holder in the tag, and every call rebinds it with the context and the
 * item at the position.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.PrivateItemView;
import com.netease.xone.xym.R;

import protocol.meta.PrivateList;

public class PrivateListAdapter extends BaseListAdapter<PrivateList> {

	private Context context;
	
	public PrivateListAdapter(Context context) {
		this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_private_list_item, null);
			// Storing the holder in the tag lets recycled rows skip inflation and view lookup.
			convertView.setTag(new PrivateItemView(convertView));
		}
		
		PrivateItemView holder = (PrivateItemView) convertView.getTag();
		holder.bind(context, getItem(position));
		return convertView;
	}
}
