/*
 * Sets renderer.canClick back to true when run. The wait comes from whoever posts this with a
 * delay.
 */
package com.netease.xone.itemview;

/** Half a second after a praise tap, InfoCountRenderer takes taps again. */
class AdConnectivityReceiver implements Runnable {
    final InfoCountRenderer renderer;

    AdConnectivityReceiver(InfoCountRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.canClick = true;
    }
}
