/*
 * Builds list rows for UserAdvice items. Each row is reused when the list recycles it, and each
 * item is bound through an AdviceViewHolder kept in the row's tag.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.AdviceViewHolder;
import com.netease.xone.xym.R;

import protocol.meta.UserAdvice;

public class AdviceListAdapter extends BaseListAdapter<UserAdvice> {

	private Context context;

	public AdviceListAdapter(Context ctx) {
		context = ctx;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View supportView = convertView;
		// A new row gets its holder attached here, once, so the cast below holds for every row
		// this adapter creates.
		if (convertView == null) {
			supportView = View.inflate(context, R.layout.view_advice_list_item, null);
			supportView.setTag(new AdviceViewHolder(supportView));
		}

		AdviceViewHolder holder = (AdviceViewHolder) supportView.getTag();
		holder.bind(context, getItem(position));

		return supportView;
	}
}
