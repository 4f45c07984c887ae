/*
 * Handles login replies for FragmentGuess, using its loadState as the id of the pending account
 * sync. A matching success refreshes the fragment's login state. A matching success or failure
 * resets loadState to 0, so SyncStateRunnable can start another sync.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.User;

class GuessListener extends ResponseDispatcher {
    final FragmentGuess fragment;

    GuessListener(FragmentGuess fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginError(int requestId, int resultCode, String resultDesc) {
        if (fragment.loadState == requestId) {
            fragment.loadState = 0;
        }
    }

    @Override
    public void onLogin(int requestId, User result) {
        if (fragment.loadState == requestId) {
            fragment.refreshLogin();
            fragment.loadState = 0;
        }
    }

}
