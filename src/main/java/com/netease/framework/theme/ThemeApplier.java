/*
 * Sets the background only when both the view and the drawable exist; otherwise the view keeps the
 * background it has.
 */
package com.netease.framework.theme;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts themed drawables on views.
 */
class ThemeApplier {
    static void applyBackground(String name, View view, Drawable background) {
        if (view != null && background != null) {
            view.setBackground(background);
        }
    }
}
