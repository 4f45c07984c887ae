/*
 * If the guess fragment's ready flag is set, refreshes its login display once and clears the flag.
 * Otherwise, when no sync is pending (loadState 0), it starts an account sync and keeps its id in
 * loadState for GuessListener to match.
 */
package com.netease.xone.fragment;

import com.netease.xone.app.XoneApp;

class SyncStateRunnable implements Runnable {
    final FragmentGuess$JsFunction jsFunction;

    SyncStateRunnable(FragmentGuess$JsFunction jsFunction) {
        this.jsFunction = jsFunction;
    }

    @Override
    public void run() {
        if (jsFunction.fragment.ready) {
            jsFunction.fragment.refreshLogin();
            jsFunction.fragment.ready = false;
        } else {
            // Checking for 0 keeps a second sync from starting while one is still pending.
            if (jsFunction.fragment.loadState == 0)
                jsFunction.fragment.loadState = XoneApp.getInstance()
                        .syncAccount();
        }
    }
}
