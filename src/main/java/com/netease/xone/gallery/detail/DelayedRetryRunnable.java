/*
 * Passes a list response on to the fragment after the delay posted by
 * DetailResponseHandler.onGetList, unless the fragment has been destroyed in the meantime.
 */
package com.netease.xone.gallery.detail;

class DelayedRetryRunnable implements Runnable {
    final DetailResponseHandler parent;
    final Object data;
    
    DelayedRetryRunnable(DetailResponseHandler parent, Object data) {
        this.parent = parent;
        this.data = data;
    }
    
    @Override
    public void run() {
        // the fragment may have been destroyed during the delay
        if (!parent.fragment.mDestroied) {
            parent.fragment.onListLoaded(data);
        }
    }
}
