/*
 * Touch listener for a whole list cell that hides the soft keyboard on every touch and returns
 * false, so the cell's own click still fires.
 */
package com.netease.xone.guess.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.netease.xone.guess.share.KeyboardUtil;

class ItemTouchKeyboardListener implements View.OnTouchListener {

    final GuessListAdapter adapter;

    ItemTouchKeyboardListener(GuessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(v);
        return false;
    }

}
