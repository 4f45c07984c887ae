/*
 * Touch handler for the anchored preview: it closes the owner's popup on a touch outside it and
 * consumes events while the popup exists.
 */
package com.netease.xone.view;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener implements View.OnTouchListener {
    final ImagePreviewPopup owner;
    final View anchorView;

    PreviewTouchListener(ImagePreviewPopup owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        if (owner.popupWindow != null) {
            // Coordinates are relative to the touched view, so a negative value, or one at or past
            // the window's size, marks a down outside it.
            if ((ev.getAction() == MotionEvent.ACTION_DOWN)
                    && ((x < 0) || (x >= owner.popupWindow.getWidth()) || (y < 0) || (y >= owner.popupWindow
                            .getHeight()))) {
                owner.popupWindow.dismiss();
            } else if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                owner.popupWindow.dismiss();
            }
        } else {
            // Once onDismiss has cleared popupWindow, events go to anchorView's own touch handling
            // instead of being consumed.
            return anchorView.onTouchEvent(ev);
        }
        return true;
    }
}
