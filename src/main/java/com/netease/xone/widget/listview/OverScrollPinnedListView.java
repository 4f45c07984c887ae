/*
 * List view with pinned headers that forwards its over-scroll movement to the pull-to-refresh
 * wrapper owning it. Each overScrollBy call first lets the platform compute its result, then
 * passes the deltas, scroll positions and touch flag with the wrapper to OverscrollHelper, and
 * returns the platform's result unchanged.
 */
package com.netease.xone.widget.listview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.OverscrollHelper;

/**
 * overScrollBy exists from API level 9, the level this annotation names.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
final class OverScrollPinnedListView extends PinnedHeaderListView { // gb

    final PullToRefreshPinnedHeaderListView refreshView;

    public OverScrollPinnedListView(PullToRefreshPinnedHeaderListView refreshView, Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.refreshView = refreshView;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
        OverscrollHelper.overScrollBy(refreshView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
        return returnValue;
    }
}
