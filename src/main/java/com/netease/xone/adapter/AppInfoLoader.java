/*
 * Parses an AppInfo from a JSON string on a background thread, then renders it into a list row
 * found by the hash of that same string. The constructor reads the row position and the JSON from
 * the Bundle's "position" and "value" keys. loadInBackground does the parsing, and deliverResult
 * passes the result to applyResult. applyResult renders it, logs how long that took, then drops
 * its references to the JSON and the view map.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.netease.log.NTLog;

import app.util.LogUtil;
import protocol.meta.AppInfo;

public class AppInfoLoader extends AsyncTaskLoader<AppInfo> {

	private String valueJson;

	private SparseArray<View> viewMap;

	private int position;

	/**
	 * Passed through to render together with autoLoad; neither flag changes after construction.
	 */
	private boolean isSelf = false;
	
	private boolean autoLoad = true;

	public AppInfoLoader(Context context, Bundle args, SparseArray<View> map, boolean isSelf, boolean nAutoLoad) {
		super(context);
		this.isSelf = isSelf;
		autoLoad = nAutoLoad;
		position = args.getInt("position");
		valueJson = args.getString("value");
		viewMap = map;
	}

	@Override
	public AppInfo loadInBackground() {
		return parseAppInfo();
	}

	public AppInfo parseAppInfo() {
		NTLog.d(InfoCursorAdapter.TAG, LogUtil.getMethodName());
		long time1 = System.currentTimeMillis();

		AppInfo obj = new Gson().fromJson(valueJson, AppInfo.class);

		long time2 = System.currentTimeMillis();
		// The logged time is the parse time in milliseconds, tagged with the row position so slow
		// rows can be found.
		NTLog.d(InfoCursorAdapter.TAG, LogUtil.getMethodName() + " position=" + position + " time1=" + (time2 - time1));
		return obj;
	}

	public void applyResult(AppInfo info) {
		NTLog.d(InfoCursorAdapter.TAG, LogUtil.getMethodName());
		long time1 = System.currentTimeMillis();

		// the target view is registered under the hash of its json value
		View view = viewMap.get(valueJson.hashCode());

		// The row may be gone or hold another kind of tag, so binding happens only when the tag is
		// an InfoHolder.
		if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof InfoHolder)) {
			((InfoHolder) view.getTag()).infoView.render(getContext(), info, isSelf, autoLoad);
		}

		long time2 = System.currentTimeMillis();
		NTLog.d(InfoCursorAdapter.TAG, LogUtil.getMethodName() + " position=" + position + " time1=" + (time2 - time1));
		// applyResult is meant to run once per loader, because after this valueJson is null and
		// the hashCode lookup above would throw.
		valueJson = null;
		viewMap = null;
	}

	@Override
	public void deliverResult(AppInfo data) {
		// The parsed object is rendered straight away through applyResult rather than passed to
		// the base class delivery.
		applyResult(data);
	}

}
