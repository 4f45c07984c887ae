/*
 * Drives a scroll animation one frame per message: each message advances the owner's scroller,
 * passes the change since the previous frame to the spin callback, and reposts itself until the
 * scroller finishes.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final SlotMachineScroller owner;
    
    ScrollHandler(SlotMachineScroller owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message message) {
        owner.scroller.computeScrollOffset();
        int scrollY = owner.scroller.getCurrY();
        // Positive when the scroller's Y decreased since the previous frame.
        int delta = owner.lastScrollY - scrollY;
        owner.lastScrollY = scrollY;
        
        if (delta != 0) {
            owner.spinCallback.onScrolled(delta);
        }
        
        // Snaps to the end once within one pixel, so the loop cannot stall just short of it.
        if (Math.abs(scrollY - owner.scroller.getFinalY()) < 1) {
            scrollY = owner.scroller.getFinalY();
            owner.scroller.forceFinished(true);
        }
        if (!owner.scroller.isFinished()) {
            owner.handler.sendEmptyMessage(message.what);
        } else if (message.what == 0) {
            owner.finishSpin();
        } else {
            owner.stopSpin();
        }
    }
}
