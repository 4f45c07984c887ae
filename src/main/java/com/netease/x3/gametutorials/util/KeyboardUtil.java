/*
 * Holds only the static toggle of the soft keyboard; the class is never instantiated.
 */
package com.netease.x3.gametutorials.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper of the search page.
 */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    /**
     * Shows the soft keyboard for the view's window when it is hidden, hides it when it shows.
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached, or it has no window token. HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open (SHOW_FORCED) on screen.
        imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
