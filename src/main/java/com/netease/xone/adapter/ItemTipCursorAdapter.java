/*
 * Backs a tip list whose row kind is fixed by viewType at construction. newView creates the
 * matching item view and, for user and source rows, passes userTips or sourceTips to it through
 * setCheckedItems. The same maps are exposed by getUserTips and getSourceTips. bindView gives each
 * row the cursor and the AlphabetIndexer, and getItem parses the row's column 6 JSON into the
 * object for that view type. release clears both maps and drops the indexer.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;

import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.xone.itemview.ItemViewTipBase;
import com.netease.xone.itemview.ItemViewTipSource;
import com.netease.xone.itemview.ItemViewTipSubject;
import com.netease.xone.itemview.ItemViewTipTopic;
import com.netease.xone.itemview.ItemViewTipUser;

import java.util.HashMap;

import app.util.LogUtil;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

public class ItemTipCursorAdapter extends CursorAdapter {

	private static final String TAG = ItemTipCursorAdapter.class.getSimpleName();

	/**
	 * Stays -1 only until the constructor sets it.
	 */
	private int viewType = -1;

	/**
	 * Null until setIndexer is called; bindLetter receives whatever is set at bind time.
	 */
	private AlphabetIndexer indexer = null;

	private HashMap<Integer, Object> userTips = new HashMap<Integer, Object>();

	private HashMap<Integer, Object> sourceTips = new HashMap<Integer, Object>();

	public HashMap<Integer, Object> getUserTips() {
		return userTips;
	}

	public void setIndexer(AlphabetIndexer indexer) {
		this.indexer = indexer;
	}

	public HashMap<Integer, Object> getSourceTips() {
		return sourceTips;
	}

	public ItemTipCursorAdapter(Context context, Cursor c, int viewType) {
		super(context, c, false);
		this.viewType = viewType;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + cursor.getPosition());
		// Rows that aren't ItemViewTipBase are left unbound.
		if (view instanceof ItemViewTipBase) {
			((ItemViewTipBase) view).bindCursor(cursor);
			((ItemViewTipBase) view).bindLetter(cursor, indexer);
		}
	}

	/**
	 * After this the getters return null, and a later newView for types 0, 1 or 4 would pass a
	 * null map, so release belongs at the end of the adapter's use.
	 */
	public void release() {
		if (userTips != null) {
			userTips.clear();
			userTips = null;
		}
		if (sourceTips != null) {
			sourceTips.clear();
			sourceTips = null;
		}
		indexer = null;
	}

	@Override
	public Object getItem(int position) {
		Object data = null;
		Cursor cursor = getCursor();
		// A closed cursor gives null for any position.
		if (!cursor.isClosed()) {
			cursor.moveToPosition(position);
			String json = cursor.getString(6);
			Gson gson = new Gson();
			// view types 0 and 4 show users, 1 sources, 2 topics, 3 subjects
			switch (viewType) {
			case 0:
			case 4:
				data = gson.fromJson(json, User.class);
				break;
			case 1:
				data = gson.fromJson(json, Source.class);
				break;
			case 2:
				// Topic rows use the plain string in column 5 instead of parsing the JSON.
				data = cursor.getString(5);
				break;
			case 3:
				data = gson.fromJson(json, Subject.class);
				break;
			// Any other view type leaves the item null.
			default:
				break;
			}
		}
		return data;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + cursor.getPosition());
		View view = null;
		switch (viewType) {
		case 0:
		case 4:
			view = new ItemViewTipUser(context, viewType);
			((ItemViewTipBase) view).setCheckedItems(userTips);
			break;
		case 1:
			view = new ItemViewTipSource(context, viewType);
			((ItemViewTipBase) view).setCheckedItems(sourceTips);
			break;
		case 2:
			view = new ItemViewTipTopic(context, viewType);
			break;
		case 3:
			view = new ItemViewTipSubject(context, viewType);
			break;
		// An unknown view type gives a null view.
		default:
			break;
		}
		return view;
	}

}
