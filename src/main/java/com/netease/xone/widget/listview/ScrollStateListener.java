/*
 * Callback contract giving a scroll state per position, with idle, touch-scroll and fling as 0, 1
 * and 2, plus scroll updates.
 */
package com.netease.xone.widget.listview;

import android.view.View;

public interface ScrollStateListener {

    public static int STATE_IDLE = 0;

    public static int STATE_TOUCH_SCROLL = 1;

    public static int STATE_FLING = 2;

    public int getScrollStateFor(int position);

    public void onScroll(View view, int visibleItemCount, int totalItemCount);
}
