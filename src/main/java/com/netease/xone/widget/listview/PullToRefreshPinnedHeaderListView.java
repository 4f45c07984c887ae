/*
 * A pull-to-refresh wrapper whose inner view is a PinnedHeaderListView; on Gingerbread and later
 * that view is the over-scroll variant. Its five status-view factories return null, leaving
 * subclasses such as LoadingPinnedHeaderListView to supply the views. It always reports a vertical
 * scroll direction.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;

public class PullToRefreshPinnedHeaderListView extends X1LoadingAdapterViewBase<PinnedHeaderListView> {

	public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshPinnedHeaderListView(Context context, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public PullToRefreshPinnedHeaderListView(Context context, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode,
			com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}

	public PullToRefreshPinnedHeaderListView(Context context) {
		super(context);
	}

	/**
	 * createLoadingView() to createNoNetworkView() return no view here; subclasses such as LoadingPinnedHeaderListView supply them.
	 */
	@Override
	protected View createLoadingView() {
		return null;
	}

	@Override
	protected View createLoadingMoreView() {
		return null;
	}

	@Override
	protected View createNoContentView() {
		return null;
	}

	@Override
	protected View createErrorView() {
		return null;
	}

	@Override
	protected View createNoNetworkView() {
		return null;
	}

	@Override
	protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
		return createPinnedHeaderListView(context, attrs);
	}

	protected PinnedHeaderListView createPinnedHeaderListView(Context context, AttributeSet attrs) {
		PinnedHeaderListView pinnedHeaderListView;
		// From API 9 the OverScrollPinnedListView variant is built and given this wrapper as well;
		// older releases get the plain list.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			pinnedHeaderListView = new OverScrollPinnedListView(this, context, attrs);
		} else {
			pinnedHeaderListView = new PinnedHeaderListView(context, attrs);
		}
		// The inner list always carries android.R.id.list, as the other wrappers' inner lists do.
		pinnedHeaderListView.setId(android.R.id.list);
		return pinnedHeaderListView;
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		// Declared final, so subclasses cannot change the vertical direction.
		return Orientation.VERTICAL;
	}
}
