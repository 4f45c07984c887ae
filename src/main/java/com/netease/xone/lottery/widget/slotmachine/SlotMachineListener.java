/*
 * Callbacks of a reel: started when it begins to spin, changed at each step, finished when it is
 * at rest.
 */
package com.netease.xone.lottery.widget.slotmachine;

/**
 * Told when a reel starts spinning, moves and comes to rest.
 */
public interface SlotMachineListener {
    void onScrollingStarted(SlotMachineView view);

    void onScrollingChanged(SlotMachineView view);

    void onScrollingFinished(SlotMachineView view);
}
