/*
 * Runs 500 ms after a reserve tap and sets reserveEnabled back to true on the LiveItemView.
 */
package com.netease.xone.itemview;

class LiveClickResetTask implements Runnable {
    final LiveClickListener owner;

    LiveClickResetTask(LiveClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.reserveEnabled = true;
    }
}
