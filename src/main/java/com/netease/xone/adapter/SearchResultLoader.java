/*
 * Parses one search row's AppInfo JSON in the background and, when delivered, writes the
 * keyword-highlighted title into a cached row view. The constructor reads the row position and the
 * JSON string from the args bundle, and the view is looked up in the cache by the hash of that
 * JSON string. After one delivery the loader drops its JSON string and its cache.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.xone.xym.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.LogUtil;
import protocol.meta.AppInfo;

public class SearchResultLoader extends AsyncTaskLoader {
	private int position;
	private String valueKey;
	private SparseArray<View> viewCache;
	private boolean enabled = true;
	private boolean clickable = false;
	private String keyword = "";
    private Context context;
	/**
	 * args must carry an int under "position" and the JSON string under "value"; cache must be
	 * non-null by the time a result is delivered.
	 */
	public SearchResultLoader(Context context, Bundle args, SparseArray<View> cache, boolean clickable, boolean enabled) {
		super(context);
		this.clickable = clickable;
		this.enabled = enabled;
		position = args.getInt("position");
		valueKey = args.getString("value");
		viewCache = cache;
		this.context = context;
	}
	
	/**
	 * Runs on the loader's worker thread and logs how long the Gson parse took.
	 */
	public AppInfo loadAppInfo() {
		NTLog.d(SearchResultAdapter.TAG, LogUtil.getMethodName());
		long time1 = System.currentTimeMillis();
		AppInfo info = (new Gson()).fromJson(valueKey, AppInfo.class);
		long time2 = System.currentTimeMillis();
		NTLog.d(SearchResultAdapter.TAG, LogUtil.getMethodName() + " position=" + position + " time1=" + (time2 - time1));
		return info;
	}
	
	public void setKeyword(String keyword) {
        this.keyword = keyword;
	}
	
	public void showResult(AppInfo info) {
		NTLog.d(SearchResultAdapter.TAG, LogUtil.getMethodName());
		long time1 = System.currentTimeMillis();
		// Views are keyed by the hash of their JSON string. If no view matches, or its tag is not
		// a UserClickListener, the title is left unchanged.
		View convertView = viewCache.get(valueKey.hashCode());
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof UserClickListener) {
			UserClickListener holder = (UserClickListener) convertView.getTag();
			// The LITERAL flag matches the keyword as plain text, the same effect as the
			// Pattern.quote call in SearchResultAdapter.
			Pattern pattern = Pattern.compile(keyword, Pattern.LITERAL);
	        Matcher matcher = pattern.matcher(info.title);
	        SpannableString ss = new SpannableString(info.title);
	        if (matcher.find())
	            ss.setSpan(
	            		new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 
	            		matcher.start(), 
	            		matcher.end(), 
	            		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
	        
	        holder.textView.setText(ss);
		}
		long time2 = System.currentTimeMillis();
		NTLog.d(SearchResultAdapter.TAG, LogUtil.getMethodName() + " position=" + position + " time1=" + (time2 - time1));
		// Both references are cleared after this delivery, so the loader no longer holds the cache
		// or the JSON string.
		valueKey = null;
		viewCache = null;
		
	}
	
	@Override
	public void deliverResult(Object data) {
		showResult((AppInfo) data);
	}

	@Override
	public Object loadInBackground() {
		return loadAppInfo();
	}
}
