/*
 * Touch listener for the bet toolbar's expand button that hides the soft keyboard on each touch
 * and returns false, so the button's click still fires.
 */
package com.netease.xone.guess.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.netease.xone.guess.share.KeyboardUtil;

class ButtonTouchKeyboardListener implements View.OnTouchListener {

    final GuessListAdapter adapter;

    ButtonTouchKeyboardListener(GuessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(v);
        return false;
    }

}
