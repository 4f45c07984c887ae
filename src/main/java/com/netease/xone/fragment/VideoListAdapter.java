/*
 * Renders video rows from the cursor, where column 5 of each row holds an AppInfo as JSON. newView
 * inflates a row once, stores a VideoViewHolder in its tag and attaches the three click listeners.
 * bindView parses the JSON for each row, fills the holder's views and tags the clickable areas
 * with the AppInfo so the listeners can read it on click. The loader callbacks select the same
 * rows as VideoDetailFragment, ordered by time descending.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import protocol.meta.AppInfo;

class VideoListAdapter extends CursorAdapter implements
                                            LoaderManager.LoaderCallbacks {
    final VideoDetailFragment owner;
    private LayoutInflater inflater;

    public VideoListAdapter(VideoDetailFragment owner, Context context,
            Cursor c) {
        // false turns off automatic requery; new cursors arrive through swapCursor calls from the
        // fragment.
        super(context, c, false);
        this.owner = owner;
        inflater =
            (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Gives the click listeners the context the adapter was built with.
     */
    Context getContext() {
        return mContext;
    }

    public void onCursorReady(Loader<Cursor> cursorLoader, Cursor c) {
    }

    @Override
    public void bindView(View v, Context context, Cursor cursor) {
        // The holder is present because newView sets one on every row it creates.
        VideoViewHolder holder = (VideoViewHolder) v.getTag();

        String content = cursor.getString(5);
        Gson gson = new Gson();
        AppInfo info = gson.fromJson(content, AppInfo.class);
        // If the JSON does not parse to an object, nothing in the row is set.
        if (null != info) {
            // The hot level is the sum of comments, forwards and praises, for example 3 + 2 + 5 =
            // 10.
            holder.hotText.setText(owner.getString(R.string.video_hot_level,
                    info.commentCount + info.forwardCount + info.praiseCount));
            // The thumbnail is requested at 143 by 69 dp, converted to pixels for this device.
            holder.thumbnail.setResizeSize(SizeFormatUtil.dpToPx(mContext,
                    143.0F), SizeFormatUtil.dpToPx(mContext, 69.0F));
            if (info.videos != null && info.videos.size() > 0) {
                holder.thumbnail.loadImage(info.videos.get(0).getImageUrl());
            }
            holder.titleText.setText(info.slug);

            // Tags are set on each bind, because the listeners are attached only once in newView
            // and rows are reused for other cursor positions.
            FrameLayout layout = (FrameLayout) v.findViewById(R.id.left);
            layout.setTag(info);
            RelativeLayout layout2 = (RelativeLayout) v.findViewById(R.id.right);
            layout2.setTag(info);
            TextView join = (TextView) v.findViewById(R.id.join);
            join.setTag(info);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not database ids.
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_tool_video_item, null);
        VideoViewHolder holder = new VideoViewHolder(this);
        v.setTag(holder);

        holder.thumbnail = (LoadingImageView) v.findViewById(R.id.videoimage);
        holder.hotText = (TextView) v.findViewById(R.id.hot);
        holder.titleText = (TextView) v.findViewById(R.id.title);

        FrameLayout layout = (FrameLayout) v.findViewById(R.id.left);
        layout.setOnClickListener(new VideoPlayClickListener(this));
        RelativeLayout layout2 = (RelativeLayout) v.findViewById(R.id.right);
        layout2.setOnClickListener(new VideoInfoClickListener(this));
        TextView join = (TextView) v.findViewById(R.id.join);
        join.setOnClickListener(new VideoJoinClickListener(this));

        return v;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder builder = new StringBuilder();
        builder.append("infogroup").append("=")
                .append(15)
                .append(" AND ").append("sorttype")
                .append("=").append(owner.sortType)
                .append(" AND ").append("account")
                .append("='")
                .append(UserAccountManager.getInstance().getCurrentUserId())
                .append("'");
        StringBuilder sortOrder = new StringBuilder();
        // Newest rows first.
        sortOrder.append("time").append(" DESC");
        CursorLoader cl = new CursorLoader(owner.getActivity(),
                AppInfoColumns.contentUri, InfoTable.PROJECTION, builder
                        .toString(),
                null, sortOrder.toString());
        return cl;
    }

    @Override
    public void onLoaderReset(Loader arg0) {
    }

    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        onCursorReady(arg0, (Cursor) arg1);
    }
}
