/*
 * Static helper that hides the soft keyboard through InputMethodManager. Any view attached to the
 * keyboard's window will do, since only its context and window token are used.
 */
package com.netease.xone.guess.share;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of the guess screens' bet inputs.
 */
public class KeyboardUtil {

    /**
     * Hides the soft keyboard shown for the window the view belongs to.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
