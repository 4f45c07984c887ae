/*
 * Calls hide(true) on its PopupTip when run.
 */
package com.netease.xone.widget.popup;

/**
 * Hides a PopupTip once its display time is over.
 */
class HideTask implements Runnable {
    final PopupTip tip;

    HideTask(PopupTip tip) {
        this.tip = tip;
    }

    @Override
    public void run() {
        tip.hide(true);
    }
}
