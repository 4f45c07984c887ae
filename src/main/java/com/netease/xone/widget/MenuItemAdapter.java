/*
 * Renders each CustomMenuItem of a MenuDialog as a row inflated from the custom_menuitem layout.
 * The icon and text views are held in a MenuItemViewHolder stored as the row's tag, so recycled
 * rows skip the lookups.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.xym.R;

class MenuItemAdapter extends BaseListAdapter<CustomMenuItem> {

	Context context;
	final MenuDialog menu;

	public MenuItemAdapter(MenuDialog menu, Context context) {
		this.menu = menu;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.custom_menuitem, null);
			MenuItemViewHolder holderObj = new MenuItemViewHolder();
			holderObj.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
			holderObj.text = (TextView) convertView.findViewById(R.id.menu_text);
			convertView.setTag(holderObj);
		}
		// The holder is read back from the tag for both new and recycled rows, so the binding
		// below is the same for each.
		MenuItemViewHolder holderObj = (MenuItemViewHolder) convertView.getTag();
		CustomMenuItem item = getItem(position);
		// Only a positive resource id counts as an icon; zero or less removes the icon from the
		// layout.
		if (item.iconResId > 0) {
			holderObj.icon.setBackgroundResource(item.iconResId);
			holderObj.icon.setVisibility(View.VISIBLE);
		} else {
			holderObj.icon.setVisibility(View.GONE);
		}
		if (item.text != null) {
			holderObj.text.setText(item.text);
		}
		return convertView;
	}
}
