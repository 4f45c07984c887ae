/*
 * Hides the soft keyboard whenever the fragment's root view is touched; returning false leaves the
 * touch unconsumed so normal handling continues.
 */
package com.netease.xone.lottery.result;

import android.view.MotionEvent;
import android.view.View;

import com.netease.xone.guess.share.KeyboardUtil;

class KeyboardHideListener implements View.OnTouchListener {
    final LotteryResultFragment fragment;

    KeyboardHideListener(LotteryResultFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(v);
        return false;
    }
}
