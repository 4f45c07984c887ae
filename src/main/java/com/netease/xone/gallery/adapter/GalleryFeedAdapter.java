/*
 * Backs a gallery feed list from a cursor whose column 5 holds each item's AppInfo as JSON.
 * newView inflates an item layout and tags it with a ViewHolder. bindView reads the JSON, parses
 * it with Gson on the calling thread and fills the holder through bindFeedItem, which
 * AppInfoLoader also uses for its background path. The adapter also acts as loader callbacks: it
 * creates an AppInfoLoader over its itemViews map, and onLoadFinished forwards to an empty
 * onAppInfoLoaded. One GalleryItemClickListener per bind goes to the row, the image scroll view
 * and its setImages call.
 */
package com.netease.xone.gallery.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.util.LogUtil;
import app.util.TimeFormatter;

import com.google.gson.Gson;
import com.netease.log.NTLog;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppImage;
import protocol.meta.AppInfo;

public class GalleryFeedAdapter extends CursorAdapter implements
		LoaderManager.LoaderCallbacks {

	private static final boolean DEBUG = false;
	static final String TAG = GalleryFeedAdapter.class.getSimpleName();

	private int loaderId = TAG.hashCode();

	private SparseArray<View> itemViews = null;

	public GalleryFeedAdapter(Context context, Cursor c) {
		// Passing false means the adapter does not requery the cursor itself when its content
		// changes.
		super(context, c, false);

	}

	private static View.OnClickListener createClickListener(Context context,
			AppInfo info, List<AppImage> data) {
		return new GalleryItemClickListener(data, context, info);
	}

	static void bindFeedItem(Context context, ViewHolder holder, AppInfo info) {
		// Any null argument skips binding entirely, so a recycled view keeps whatever it showed
		// before.
		if (context == null || holder == null || info == null)
			return;

		List<AppImage> images = info.getGallery();
		int picNum = images == null ? 0 : images.size();
		// The badge sums comments, forwards and praises, so 3 + 1 + 5 shows "9". All three counts
		// and the time must be non-null, because intValue and longValue are called on them.
		int commentNum = info.getCommentCount().intValue()
				+ info.getForwardCount().intValue()
				+ info.getPraiseCount().intValue();
		String timeExpress = TimeFormatter.describeTime(context, info.getTime()
				.longValue());
		View.OnClickListener clickListener = GalleryFeedAdapter.createClickListener(
				context, info, images);

		holder.titleView.setText(info.getTitle());

		holder.commentView.setText(String.valueOf(commentNum));

		holder.timeView.setText(timeExpress);

		holder.picNumView.setText(String.valueOf(picNum));

		holder.scrollView.setImages(images, clickListener);
		// Resets the horizontal scroll so a recycled row does not keep the previous item's offset.
		holder.scrollView.scrollTo(0, 0);
		holder.scrollView.setOnClickListener(clickListener);

		holder.itemView.setOnClickListener(clickListener);
	}

	public void onAppInfoLoaded(Loader<AppInfo> loader, AppInfo data) {
	}

	/**
	 * After this call, loaders created by onCreateLoader receive a null map.
	 */
	public void clearViews(){
		if(itemViews != null){
			itemViews.clear();
		}
		itemViews = null;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		int position = cursor.getPosition();

		NTLog.d(TAG, LogUtil.getMethodName() + " position="
				+ position);
		ViewHolder viewHolder = null;

		// If the view has no ViewHolder tag, viewHolder stays null and bindFeedItem returns
		// without binding.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof ViewHolder) {
			viewHolder = (ViewHolder) view.getTag();
			viewHolder.position = position;
		}

		long time1 = System.currentTimeMillis();
		// The timing logs around this line measure only the cursor read; the second log covers
		// read, parse and bind together.
		String json = cursor.getString(5);

		long time2 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time1="
				+ (time2 - time1));
		Gson gson = new Gson();
		AppInfo info = gson.fromJson(json, AppInfo.class);
		GalleryFeedAdapter.bindFeedItem(context, viewHolder, info);
		long time3 = System.currentTimeMillis();
		NTLog.d(TAG, LogUtil.getMethodName() + " time2="
				+ (time3 - time1));

	}

	@Override
	public Object getItem(int pos) {
		Cursor cursor = getCursor();
		// Returns a freshly parsed AppInfo on each call, or null when pos lies outside the cursor.
		return cursor.moveToPosition(pos) ? new Gson().fromJson(cursor.getString(5), AppInfo.class) : null;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = null;

		int position = cursor.getPosition();

		NTLog.d(TAG, LogUtil.getMethodName() + " position="
				+ position);

		view = View.inflate(context, R.layout.item_view_gallery_feed, null);

		// The holder records the position at inflation, and bindView overwrites it on every
		// rebind.
		ViewHolder viewHolder = new ViewHolder(position, view);
		view.setTag(viewHolder);

		return view;
	}

	@Override
	public Loader<AppInfo> onCreateLoader(int id, Bundle args) {
		Context context = this.mContext;

		// args must contain the "position" and "value" keys that AppInfoLoader reads in its
		// constructor.
		return new AppInfoLoader(context, args, itemViews);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onAppInfoLoaded(loader, (AppInfo) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

}
