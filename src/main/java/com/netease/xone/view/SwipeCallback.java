/*
 * One method per direction, each returning whether it acted on the swipe.
 */
package com.netease.xone.view;

/**
 * Told when a HoriGestureView is swiped sideways; true when the swipe was used.
 */
public interface SwipeCallback {
    boolean onSwipeLeft();

    boolean onSwipeRight();
}
