/*
 * On a login response, it requests a share-binding sync for the current account and the settings.
 * When a user came back, it also clears the InfoTable entries stored under 13L and that user's id.
 * The two requests are sent even when user is null.
 */
package com.netease.xone.activity;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

import app.data.account.UserAccountManager;
import app.data.account.InfoTable;

class WelcomeUserCallback extends ResponseDispatcher {

    final ActivityWelcome activity;

    WelcomeUserCallback(ActivityWelcome activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(int id, User user) {
        NetworkService.getInstance().requestShareBindSync(UserAccountManager.getInstance().getCurrentAccount());
        NetworkService.getInstance().requestSettings();
        if (user != null) {
            InfoTable.clearInfos(13L, Long.valueOf(user.userId));
        }
    }
}
