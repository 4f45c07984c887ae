/*
 * A ScrollView that, once touch handling is enabled, lets its first child be dragged past either
 * end and springs it back on release. onTouchEvent passes each event to handleTouch before normal
 * scrolling. A move at an edge saves the child's rest bounds and shifts the child by half the
 * finger movement. An up either restores the child with resetPosition or, when nothing was pulled,
 * checks whether the bottom is near.
 */
package com.netease.xone.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class TouchScrollView extends ScrollView {
	private View contentView;

	private float lastTouchY;
	/**
	 * Cleared only after an up that resets a pull. While it is false, the next move records the
	 * finger position without shifting the child.
	 */
	private boolean isPulling = false;
	private boolean touchEnabled = false;
	private Rect restRect = new Rect();

	private ScrollListener scrollListener;
	private ScrollStateListener edgeListener;

	public TouchScrollView(Context context) {
		this(context, null);
	}

	public TouchScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TouchScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void notifyScroll(int offset) {
	    if(null != scrollListener) {
	        int y = getScrollY();
	        // Subtracting the child's top reports how far the child is displaced. At scroll 0 with
	        // the child moved down 20 pixels, listeners get -20.
	        y -= contentView.getTop();
	        scrollListener.onScrolled(y);
	    }
	    
	    if(null != edgeListener) {
	        if(getScrollY() == 0) {
	            edgeListener.onTopPull(offset);
            } else {
                edgeListener.onBottomPull(offset);
            }
	    }
	}
	
	private void checkLoadMore() {
	    final int contentHeight = contentView.getMeasuredHeight();
        final int heightDiff = contentHeight - getHeight();
        // Content 2000 pixels tall in an 800 pixel view gives a maximum scroll of 1200, so
        // onBottomReached fires from scroll 1050 on. Content shorter than the view always fires.
        final int threshold = 150;
        if(null != edgeListener && getScrollY() >= heightDiff - threshold) {
            edgeListener.onBottomReached();
        }
	}
	
	/**
	 * reset to the rest position with animation
	 */
	public void resetPosition() {
        if (contentView.getTop() != restRect.top) {
            boolean pulledUp = contentView.getTop() > restRect.top;
            // The animation's deltas apply on top of the restored layout. With a rest top of 0,
            // the child glides from its dragged offset back to 0 over 200 ms.
            TranslateAnimation am = new TranslateAnimation(0, 0, contentView
                    .getTop(), restRect.top);
            Log.e("TouchScrollView", "弹回：" + contentView.getTop() + "==>" + restRect.top);
            am.setDuration(200);
            contentView.startAnimation(am);
            contentView.layout(restRect.left, restRect.top, restRect.right,
                    restRect.bottom);
            restRect.setEmpty();

            if (null != scrollListener) {
                scrollListener.onScrolled(getScrollY());
            }
            
            if(null != edgeListener) {
                if (pulledUp && getScrollY() == 0) {
                    edgeListener.onTopReleased();
                } else {
                    edgeListener.onBottomReached();
                }
            }
        } else {
            restRect.setEmpty();
        }
	}

	public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isPulled()) {
                    resetPosition();
                    isPulling = false;
                } else {
                    checkLoadMore();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final float preY = lastTouchY;
                float nowY = event.getY();
                // The offset is positive when the finger moves up. From y 100 to 140 it is -40,
                // and the child shifts down by 20 below.
                int offset = (int) (preY - nowY);
                if(!isPulling) offset = 0;
                lastTouchY = nowY;
                
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isAtEdge()) {
                    // The rest bounds are saved only on the first shift of a pull, so later moves
                    // keep the original position.
                    if (restRect.isEmpty()) {
                        // 保存正常的布局位置
                        restRect.set(contentView.getLeft(), contentView
                                .getTop(), contentView.getRight(), contentView
                                .getBottom());
                    }
                    // 移动布局
                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() - offset/2, contentView
                                    .getRight(), contentView.getBottom() - offset/2);
                    notifyScroll(offset);
                }
                
                isPulling = true;

                break;
            default:
                break;
		}
	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public void setEdgeListener(ScrollStateListener listener) {
		edgeListener = listener;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isPulled() {
		return !restRect.isEmpty();
	}

	public boolean isAtEdge() {
		final int contentHeight = contentView.getMeasuredHeight();
		
		final int heightDiff = contentHeight - getHeight();
		final int offset = getScrollY();
		// A child shorter than the view can only sit at scroll 0, so it always counts as at the
		// edge.
		return offset == 0 || offset == heightDiff;
	}

	/**
	 * the vertical offset of the content view
	 */
	public int getContentTop() {
	    return contentView.getTop();
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			// Only the first child is tracked. With no inflated child, contentView stays null and
			// onTouchEvent skips pull handling.
			contentView = getChildAt(0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (null != scrollListener) {
			scrollListener.onScrolled(t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (contentView != null && touchEnabled) {
			handleTouch(event);
		}
		// The event always continues to normal ScrollView handling, whether or not handleTouch
		// ran.
		return super.onTouchEvent(event);
	}
}
