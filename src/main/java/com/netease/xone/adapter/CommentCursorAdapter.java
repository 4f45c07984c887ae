/*
 * Turns cursor rows that hold comment JSON in column 5 into InfoComment objects, both for drawing
 * rows and for getItem. newView inflates a row and attaches a CommentItemView holder to it.
 * bindView parses the row's JSON, binds it, records the cursor position on the holder and sets the
 * shared click listener.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.xone.itemview.CommentItemView;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

public class CommentCursorAdapter extends CursorAdapter {

	private View.OnClickListener clickListener;

	public CommentCursorAdapter(Context context, Cursor c) {
		// The false argument turns off automatic requery, so the cursor's contents change only
		// when a new cursor is supplied.
		super(context, c, false);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		CommentItemView v = (CommentItemView) view.getTag();
		String json = cursor.getString(5);
		InfoComment comment = new Gson().fromJson(json, InfoComment.class);
		v.bind(mContext, comment);
		// The listener set below is shared by every row, so the row index is kept on the holder.
		v.position = cursor.getPosition();
		view.setOnClickListener(clickListener);
	}

	@Override
	public Object getItem(int position) {
		Object data = null;
		Cursor cursor = getCursor();
		// A position the cursor can't move to gives null instead of an item.
		if (cursor.moveToPosition(position)) {
			String json = cursor.getString(5);
			data = new Gson().fromJson(json, InfoComment.class);
		}
		return data;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = View.inflate(mContext, R.layout.item_view_detail_comment, null);
		CommentItemView holder = new CommentItemView(view);
		view.setTag(holder);
		return view;
	}

}
