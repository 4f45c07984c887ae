/*
 * Hides the soft keyboard as soon as the user drags on the watched view, provided some view in the
 * activity holds focus.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final SearchFragment      fragment;

    HideKeyboardTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE
                && fragment.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) fragment.getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    fragment.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so the view still scrolls or handles the
        // touch as usual.
        return false;
    }

}
