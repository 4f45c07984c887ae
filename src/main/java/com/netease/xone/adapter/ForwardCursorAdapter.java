/*
 * Turns cursor rows that hold forward JSON in column 5 into InfoForward objects, both for drawing
 * rows and for getItem. newView inflates the same layout that comment rows use and attaches a
 * ForwardItemView holder.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.xone.itemview.ForwardItemView;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

public class ForwardCursorAdapter extends CursorAdapter {

	private View.OnClickListener clickListener;

	public ForwardCursorAdapter(Context context, Cursor c) {
		// The false argument turns off automatic requery of the cursor.
		super(context, c, false);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ForwardItemView v = (ForwardItemView) view.getTag();
		String json = cursor.getString(5);
		InfoForward forward = new Gson().fromJson(json, InfoForward.class);
		v.bind(mContext, forward);
		// Every row shares one click listener, so the row index is stored on the holder.
		v.position = cursor.getPosition();
		view.setOnClickListener(clickListener);
	}

	@Override
	public Object getItem(int position) {
		Object data = null;
		Cursor cursor = getCursor();
		// A position the cursor can't move to gives null.
		if (cursor.moveToPosition(position)) {
			String json = cursor.getString(5);
			data = new Gson().fromJson(json, InfoForward.class);
		}
		return data;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = View.inflate(mContext, R.layout.item_view_detail_comment, null);
		ForwardItemView holder = new ForwardItemView(view);
		view.setTag(holder);
		return view;
	}

}
