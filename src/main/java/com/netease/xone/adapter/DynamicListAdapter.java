/*
 * Builds list rows for UserDynamic items. When an item comes from the same user as the item above
 * it, its title is collapsed. The last row can hide its bottom line once setShowBottomLine(false)
 * has been called.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.DynamicItemView;
import com.netease.xone.xym.R;

import protocol.meta.User;
import protocol.meta.UserDynamic;

public class DynamicListAdapter extends BaseListAdapter<UserDynamic> {

	private Context context;
	
	private boolean showBottomLine;

	public DynamicListAdapter(Context ctx) {
		context = ctx;
		showBottomLine = true;
	}
	
	public void setShowBottomLine(boolean isShow){
		showBottomLine = isShow;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View supportView = convertView;

		if (supportView == null) {
			supportView = View.inflate(context, R.layout.view_dynamic_list_item, null);
			supportView.setTag(new DynamicItemView(supportView));
		}

		boolean collapseTitle = false;
		// Compares userId with the previous item. For example, with items by users 7, 7 and 9,
		// only position 1 collapses. A null userVO on either side keeps the title shown.
		if (position > 0) {
			User displayingUser = getItem(position - 1).userVO;
			User currentUser = getItem(position).userVO;
			if (displayingUser != null && currentUser != null && displayingUser.userId.equals(currentUser.userId)) {
				collapseTitle = true;
			}
		}
		
		boolean isLast = false;
		// Only the final position counts as last; with 5 items that is position 4.
		if(position == (getCount() -1)){
			isLast = true;
		}

		DynamicItemView itemView = (DynamicItemView) supportView.getTag();
		// The last-row flag is true only when the row is last and showBottomLine is false.
		itemView.bind(context, getItem(position), collapseTitle, isLast & !showBottomLine);
		return supportView;
	}
}
