/*
 * Hides the soft keyboard for the touched view and returns false, so the touch still reaches the
 * view's own handling, such as scrolling.
 */
package com.netease.xone.guess.center;

import android.view.MotionEvent;
import android.view.View;

import com.netease.xone.guess.share.KeyboardUtil;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final CenterContentHolder holder;

    HideKeyboardTouchListener(final CenterContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(v);
        return false;
    }
}
