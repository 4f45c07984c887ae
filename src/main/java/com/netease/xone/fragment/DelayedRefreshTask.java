/*
 * Refreshes the owning fragment's button state when run, but skips the update once that fragment
 * is flagged destroyed.
 */
package com.netease.xone.fragment;

class DelayedRefreshTask implements Runnable {
    final ToolAvatarListener owner;

    DelayedRefreshTask(ToolAvatarListener onFire) {
        this.owner = onFire;
    }

    public void run() {
        if (!owner.owner.destroyed) {
            owner.owner.updateButtonState();
        }
    }
}
