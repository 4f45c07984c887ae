/*
 * The bar runs this task; it checks overlayText for null because the bar may have none, and sets
 * it GONE.
 */
package com.netease.xone.widget;

import android.view.View;

/**
 * Hides the big letter of an AlphabetIndexBar a while after the finger lifts.
 */
class HideOverlayTask implements Runnable {
    final AlphabetIndexBar bar;

    HideOverlayTask(AlphabetIndexBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        if (bar.overlayText != null) {
            bar.overlayText.setVisibility(View.GONE);
        }
    }
}
