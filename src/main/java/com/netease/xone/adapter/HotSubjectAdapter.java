/*
 * Binds Subject items to rows inflated from the hot-subject layout, using a view holder kept in
 * each row's tag. Every call, for a new or a recycled row, rebinds that holder to the subject at
 * the requested position.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.itemview.SubjectViewHolder;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

public class HotSubjectAdapter extends
		BaseListAdapter<Subject> {

	private Context context;
	
	public HotSubjectAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_hot_subject_item, null);
			// Keeping the holder in the tag lets a recycled row be rebound without inflating or
			// looking up its child views again.
			convertView.setTag(new SubjectViewHolder(convertView, true));
		}
		
		SubjectViewHolder holder = (SubjectViewHolder) convertView.getTag();
		holder.bind(context, getItem(position));
		
		return convertView;
	}
}
