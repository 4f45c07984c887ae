/*
 * Cursor adapter for rows whose column at index 5 holds an AppInfo as JSON. newView inflates the
 * base info layout, wraps it in an InfoItemView that carries the list type passed to setFragment,
 * and stores an InfoHolder in the tag. bindView parses the JSON and renders it through that holder
 * using the current clickable and enabled flags. setFragment must therefore be called before rows
 * are created for the list type to apply. The adapter also acts as LoaderCallbacks, building an
 * AppInfoLoader and handing its result to the empty onSearchResult hook.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.xym.R;

import app.util.LogUtil;
import protocol.meta.AppInfo;

public class InfoCursorAdapter extends CursorAdapter
		implements LoaderManager.LoaderCallbacks {
	static final String TAG = InfoCursorAdapter.class.getSimpleName();
	
	private static final boolean debug = false;
	private boolean enabled = true;
	private boolean clickable = false;
	/**
	 * Derived from the class name's hash; nothing in this class reads it.
	 */
	private int tagKey = TAG.hashCode();
	private DiscussListType fragment = null;
	/**
	 * Handed to each loader created in onCreateLoader; clearViewCache empties it and drops the
	 * reference.
	 */
	private SparseArray<View> viewCache = null;
	
	public InfoCursorAdapter(Context context, Cursor cursor) {
		// The false flag turns off automatic requery, so the cursor changes only when the caller
		// swaps it.
		super(context, cursor, false);
	}
	
	public void clearViewCache() {
		if (viewCache != null)
			viewCache.clear();
		viewCache = null;
	}
	
	/**
	 * Empty hook that receives every result passed to onLoadFinished.
	 */
	public void onSearchResult(Loader<AppInfo> loader, AppInfo result) {
	}
	
	public void setFragment(DiscussListType fragment) {
		this.fragment = fragment;
	}
	
	public void setEnabled(boolean flag) {
		this.enabled = flag;
	}
	
	public void setClickable(boolean flag) {
		this.clickable = flag;
	}
	
	@Override
    public void bindView(View view, Context context, Cursor cursor) {
		int position = cursor.getPosition();
		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + position);
		InfoHolder holder = null;
		// The holder comes from the tag set in newView. Its position is refreshed because a
		// recycled row may now show a different cursor row.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof InfoHolder) {
			holder = (InfoHolder) view.getTag();
			holder.position = position;
		}
		long time0 = System.currentTimeMillis();
		// column 5 holds the AppInfo as JSON
		String valueKey = cursor.getString(5);
		long time1 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time1=" + (time1 - time0));
		
		// A new Gson parses the JSON column on every bind. The timing logs measure the read and
		// the parse plus render, both counted from time0.
		AppInfo info = (new Gson()).fromJson(valueKey, AppInfo.class);
		holder.infoView.render(context, info, clickable, enabled);
		long time2 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time2=" + (time2 - time0));
	}
	
	@Override
    public Object getItem(int position) {
		AppInfo result = null;
		Cursor cursor = getCursor();
		// Returns null when the cursor cannot move to the position, for example when it is past
		// the last row.
		if (cursor.moveToPosition(position)) {
			String valueKey = cursor.getString(5);
			result = (new Gson()).fromJson(valueKey, AppInfo.class);
		}
		
		return result;
	}
	
	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
		int position = cursor.getPosition();
		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + position);
		// The row's cursor position is recorded in the holder so it can be read before bindView
		// runs.
		View view = View.inflate(context,
                R.layout.item_view_info_base, null);
		InfoItemView infoView = new InfoItemView(view);
		infoView.setListType(fragment);
		InfoHolder holder = new InfoHolder();
		holder.position = position;
		holder.infoView = infoView;
		view.setTag(holder);
		return view;
	}

	@Override
	public Loader<AppInfo> onCreateLoader(int id, Bundle args) {
		// The loader receives the cache and the flags as they are at this moment; later setter
		// calls do not reach it.
		return new AppInfoLoader(mContext, args, viewCache, clickable, enabled);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Casts the untyped result to AppInfo and forwards it to onSearchResult.
		onSearchResult(loader, (AppInfo) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		
	}
}
