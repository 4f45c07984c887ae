/*
 * Turns cursor rows that hold praise JSON in column 5 into InfoPraise objects. newView inflates
 * the praise layout with a PraiseItemView holder, and bindView parses, binds and sets the shared
 * click listener.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.xone.itemview.PraiseItemView;
import com.netease.xone.xym.R;

import protocol.meta.InfoPraise;

public class PraiseCursorAdapter extends CursorAdapter {

	private View.OnClickListener clickListener;

	public PraiseCursorAdapter(Context context, Cursor c) {
		// The false argument turns off automatic requery.
		super(context, c, false);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		PraiseItemView v = (PraiseItemView) view.getTag();
		String json = cursor.getString(5);
		InfoPraise praise = new Gson().fromJson(json, InfoPraise.class);
		// Tells the holder whether this is the final row; with 4 rows, only position 3 passes
		// true.
		v.bind(mContext, praise, getCount()-1 == cursor.getPosition());
		view.setOnClickListener(clickListener);
	}

	@Override
	public Object getItem(int position) {
		Object data = null;
		Cursor cursor = getCursor();
		// A position the cursor can't move to gives null.
		if (cursor.moveToPosition(position)) {
			String json = cursor.getString(5);
			data = new Gson().fromJson(json, InfoPraise.class);
		}
		return data;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = View.inflate(mContext, R.layout.item_view_detail_praise, null);
		PraiseItemView holder = new PraiseItemView(view);
		view.setTag(holder);
		return view;
	}

}
