/*
 * Deferred step that applies a loaded page to the detail fragment, skipped if the fragment was
 * destroyed before the delayed run.
 */
package com.netease.x3.gametutorials.appdetail;

class DetailRefreshTask implements Runnable {

    final DetailCallback owner;

    final Object data;

    DetailRefreshTask(DetailCallback owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // The destroyed check matters because the task runs 100 ms after the response and the
        // screen may be gone by then.
        if (!owner.fragment.destroyed) {
            owner.fragment.onPageLoaded(data);
        }
    }

}
