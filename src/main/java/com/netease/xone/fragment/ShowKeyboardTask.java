/*
 * Forces the soft keyboard open from a Timer thread. The task holds only the page and looks up its
 * activity when it runs, so it does nothing if the page has been detached by then.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Opens the soft keyboard for the page's focused field, run from a Timer shortly after the page starts.
 */
class ShowKeyboardTask extends TimerTask {
    final Fragment page;

    ShowKeyboardTask(Fragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        Activity activity = page.getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden on purpose; HIDE_IMPLICIT_ONLY
            // is used only if the toggle closes an open keyboard instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
