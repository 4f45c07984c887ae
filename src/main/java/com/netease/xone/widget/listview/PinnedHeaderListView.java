/*
 * A ListView that draws a header view over its top rows, driven by an adapter that reports a
 * scroll state for each position. onMeasure sizes the header with the list's own specs. onLayout
 * places the header at the top and calls updatePinnedHeader, and dispatchDraw draws it after the
 * rows so it covers them. updatePinnedHeader treats state 0 as hidden, 1 as pinned at the top and
 * opaque, and 2 as pushed up and faded by the first row's bottom edge.
 */
package com.netease.xone.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

	/**
	 * Full alpha; states 1 and 2 scale the header's alpha from this value.
	 */
	private static final int OPAQUE_ALPHA = 0xFF;

	private View pinnedHeader;

	private ScrollStateListener pinnedAdapter;

	private int pinnedHeaderWidth;
	private int pinnedHeaderHeight;

	private boolean pinnedHeaderVisible;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Needs an adapter set through setAdapter before any header is set, because pinnedAdapter is
	 * read here without a null check.
	 */
	public void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedHeader == null) {
			return;
		}

		// 获取当前top的position的状态 pinned或none
		int scrollState = pinnedAdapter.getScrollStateFor(firstVisibleItem);
		switch (scrollState) {
		case (0): {
			pinnedHeaderVisible = false;
			break;
		}
		case (1): {
			// set alpha
			pinnedAdapter.onScroll(pinnedHeader, firstVisibleItem, OPAQUE_ALPHA);
			if (pinnedHeader.getTop() != 0) {
				pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
			}
			pinnedHeaderVisible = true;
			break;
		}
		case (2): {
			// 取firstVisibleChild
			View firstVisibleChild = getChildAt(0);
			int top = firstVisibleChild.getBottom();
			int sectionHeight = firstVisibleChild.getHeight();
			int pinnedHeight = pinnedHeader.getHeight();
			int headerHeight = 0;
			int alpha = OPAQUE_ALPHA;
			// push the header up by the overlap and fade it by its still visible share
			if (top < pinnedHeight) {
				// Example: with a 40 px header and the first row's bottom at 30, headerHeight is
				// -10, left is 30, and alpha is 255 * 30 / 40 = 191. The header is then laid out
				// from -10 to 30.
				headerHeight = top - pinnedHeight;
				int left = headerHeight + pinnedHeight;
				alpha = OPAQUE_ALPHA * left / pinnedHeight;
			}
			pinnedAdapter.onScroll(pinnedHeader, firstVisibleItem, alpha);
			// Relaying only on change avoids a layout call on every scroll step.
			if (pinnedHeader.getTop() != headerHeight) {
				pinnedHeader.layout(0, headerHeight, pinnedHeaderWidth, pinnedHeaderHeight + headerHeight);
			}
			pinnedHeaderVisible = true;

			break;
		}
		}
	}

	public void setPinnedHeader(View view) {
		pinnedHeader = view;

		if (pinnedHeader != null) {
			// Setting a header also turns off the list's fading edges.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedHeaderVisible) {
			// Drawn after the rows, so the header covers them.
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeader != null) {
			// Reset to the top first, then moved by the current scroll state.
			pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			pinnedHeaderWidth = pinnedHeader.getMeasuredWidth();
			pinnedHeaderHeight = pinnedHeader.getMeasuredHeight();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter must implement ScrollStateListener, because any other type makes this cast
		// throw ClassCastException.
		pinnedAdapter = (ScrollStateListener) adapter;
	}

}
