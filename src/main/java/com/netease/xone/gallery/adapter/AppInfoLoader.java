/*
 * Parses one feed item's JSON into an AppInfo on a background thread and binds it straight into
 * that item's view. The JSON and position come from the Bundle keys "value" and "position". The
 * view is looked up in a shared SparseArray by the JSON string's hash code, so whoever fills the
 * map must key it the same way. deliverResult binds the result instead of passing it on, and after
 * binding the loader drops its JSON and view-map references.
 */
package com.netease.xone.gallery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.util.SparseArray;
import android.view.View;

import app.util.LogUtil;

import com.google.gson.Gson;
import com.netease.log.NTLog;

import protocol.meta.AppInfo;

public class AppInfoLoader extends AsyncTaskLoader {

    private SparseArray<View> views = null;
    private String json = null;
    private int position;

    public AppInfoLoader(Context context, Bundle args, SparseArray<View> views) {
        super(context);

        this.position = args.getInt("position");
        this.json = args.getString("value");
        this.views = views;

    }

    public AppInfo loadAppInfo() {
        NTLog.d(GalleryFeedAdapter.TAG,
                LogUtil.getMethodName());
        Gson gson = new Gson();
        long time1 = System.currentTimeMillis();
        AppInfo info = gson.fromJson(json, AppInfo.class);

        long time2 = System.currentTimeMillis();
        NTLog.d(GalleryFeedAdapter.TAG,
                LogUtil.getMethodName() + " position="
                        + position + " time1="
                        + (time2 - time1));
        return info;
    }

    public void bindInfo(AppInfo info) {
        NTLog.d(GalleryFeedAdapter.TAG,
                LogUtil.getMethodName());
        long time1 = System.currentTimeMillis();

        View view = views.get(json.hashCode());
        // Only a view still tagged with a ViewHolder is bound; if the view is missing or tagged
        // differently, the parsed info goes unused.
        if (view != null && view.getTag() != null
                && view.getTag() instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            GalleryFeedAdapter.bindFeedItem(getContext(), viewHolder, info);
        }
        long time2 = System.currentTimeMillis();
        NTLog.d(GalleryFeedAdapter.TAG,
                LogUtil.getMethodName() + " position="
                        + position + " time1="
                        + (time2 - time1));
        // Releases the JSON and the view map once the result has been bound.
        json = null;
        views = null;
    }

    /**
     * Binds the loaded info to its item view instead of delivering it to the
     * client.
     */
    @Override
    public void deliverResult(Object data) {
        AppInfo info = (AppInfo) data;
        bindInfo(info);
    }

    @Override
    public Object loadInBackground() {

        // Runs on the loader's worker thread; Gson throws if the stored JSON is malformed.
        return loadAppInfo();
    }

}
