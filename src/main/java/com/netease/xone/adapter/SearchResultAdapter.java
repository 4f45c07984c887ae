/*
 * Cursor adapter for global search rows whose column at index 5 holds an AppInfo as JSON. Each row
 * shows the title with the first occurrence of the current keyword coloured red. newView stores a
 * UserClickListener holder with the row's TextView, and bindView parses the JSON and sets the
 * highlighted title. The adapter also creates SearchResultLoaders that carry the same keyword, and
 * it acts as a scroll-state source that reports state 0 for every row.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.widget.listview.ScrollStateListener;
import com.netease.xone.xym.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.LogUtil;
import protocol.meta.AppInfo;

public class SearchResultAdapter extends CursorAdapter
		implements LoaderManager.LoaderCallbacks, ScrollStateListener {
	/**
	 * SearchResultLoader also logs under this tag.
	 */
	static final String TAG = SearchResultAdapter.class.getSimpleName();
	
	private boolean enabled = true;
	private boolean clickable = false;
	private int tagKey = TAG.hashCode();
	private DiscussListType fragment = null;
	private SparseArray<View> viewCache = null;
    /**
     * Starts empty, so titles show with no highlight until setKeyword is called.
     */
    private String keyword = "";
    private Context context;
	
	public SearchResultAdapter(Context context, Cursor cursor) {
		// The false flag turns off automatic requery, and the context is kept for looking up the
		// highlight colour.
		super(context, cursor, false);
		this.context = context;
	}
	
	public void clearViewCache() {
		if (viewCache != null)
			viewCache.clear();
		viewCache = null;
	}
	
	public void onSearchResult(Loader<AppInfo> loader, AppInfo result) {
	}
	
	public void setFragment(DiscussListType fragment) {
		this.fragment = fragment;
	}
	
	public void setKeyword(String keyword) {
        this.keyword = keyword;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setClickable(boolean flag) {
		this.clickable = flag;
	}
	
	@Override
    public void bindView(View view, Context context, Cursor cursor) {
		int position = cursor.getPosition();
		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + position);
		// The holder comes from newView. Its position is updated because a recycled row may now
		// show a different cursor row.
		UserClickListener holder = null;
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof UserClickListener) {
			holder = (UserClickListener) view.getTag();
			holder.position = position;
		}
		long time0 = System.currentTimeMillis();
		// column 5 holds the AppInfo as JSON
		String valueKey = cursor.getString(5);
		long time1 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time1=" + (time1 - time0));
		
		// A new Gson parses the JSON column on every bind.
		AppInfo info = (new Gson()).fromJson(valueKey, AppInfo.class);
		// keyword is quoted and matched as literal text, so characters like '.' or '(' carry no
		// pattern meaning.
		Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // Only the first match is coloured. For keyword "ab" and title "xabyab" the span covers
        // characters 1 to 3, and the later "ab" stays plain. An empty keyword matches at 0 with
        // zero length, so nothing visible changes.
        Matcher matcher = pattern.matcher(info.title);
        SpannableString ss = new SpannableString(info.title);
        if (matcher.find())
            ss.setSpan(
            		new ForegroundColorSpan(this.context.getResources().getColor(R.color.red)), 
            		matcher.start(), 
            		matcher.end(), 
            		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        
        holder.textView.setText(ss);
		long time2 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time2=" + (time2 - time0));
	}
	
	@Override
    public Object getItem(int position) {
		AppInfo result = null;
		Cursor cursor = getCursor();
		// Returns null when the cursor cannot move to the position.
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
		// The view tag holds the TextView so that bindView does not need to look it up again.
		View view = View.inflate(context, R.layout.item_global_search_info, null);
		TextView textView = (TextView) (view.findViewById(R.id.tip));
		UserClickListener holder = new UserClickListener();
		holder.position = position;
		holder.textView = textView;
		view.setTag(holder);
		return view;
	}

	@Override
	public Loader<AppInfo> onCreateLoader(int id, Bundle args) {
		// The loader copies the keyword at creation time; a later setKeyword call does not reach
		// it.
		SearchResultLoader loader = 
			new SearchResultLoader(context, args, viewCache, clickable, enabled);
		loader.setKeyword(keyword);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Casts the result to AppInfo and passes it to the empty onSearchResult hook.
		onSearchResult(loader, (AppInfo) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		
	}

	/** A pinned list shows no header over these rows (state 0). */
	@Override
	public int getScrollStateFor(int position) {
		return 0;
	}

	@Override
	public void onScroll(View view, int first, int second) {
	}
}
