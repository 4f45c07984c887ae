/*
 * Turns a horizontal fling into a swipe callback on the owning view's swipeListener, unless the
 * finger has drifted too far vertically. onDown stores the starting Y and clears the moved flag.
 * onScroll sets moved once the vertical drift from that Y passes 80dp. onFling then calls
 * onSwipeRight for a positive X velocity, or onSwipeLeft otherwise, but only when moved is still
 * false and horizontal speed beats vertical.
 */
package com.netease.xone.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.netease.x3.gametutorials.util.SizeFormatUtil;

class HoriGestureListener implements GestureDetector.OnGestureListener {
    final HoriGestureView gestureView;
    /**
     * Set by onScroll when the vertical drift passes the limit, and stays set until the next
     * onDown clears it.
     */
    private boolean moved;
    private int downY;

    HoriGestureListener(HoriGestureView view) {
        gestureView = view;
        moved = false;
        downY = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        moved = false;
        // This value is truncated to an int and compared against the raw Y of later events in the
        // same gesture.
        downY = (int) e.getY();

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // For example, with moved false, velocityX -900 and velocityY 300 give onSwipeLeft. Equal
        // magnitudes give false.
        if (!moved && Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
                return gestureView.swipeListener.onSwipeRight();
            } else {
                return gestureView.swipeListener.onSwipeLeft();
            }
        } else {
            return false;

        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // a vertical move beyond 80dp disables the horizontal fling
        if (Math.abs(e2.getY() - downY) > SizeFormatUtil.dpToPx(gestureView.getContext(), 80.0F)) {
            moved = true;
        }

        // A scroll event can also report a swipe, but only when its action is ACTION_UP and its
        // step was mostly horizontal. distanceX is the previous X minus the current X, so a
        // negative value means the finger moved right.
        if (Math.abs(distanceX) > Math.abs(distanceY) && e2.getAction() == MotionEvent.ACTION_UP) {
            if (distanceX < 0) {
                return gestureView.swipeListener.onSwipeRight();
            } else {
                return gestureView.swipeListener.onSwipeLeft();
            }
        } else {
            return false;

        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
