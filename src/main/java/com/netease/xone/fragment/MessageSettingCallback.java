/*
 * Registered by the message settings screen. On a settings reply it ignores the tid and the data,
 * and redraws the radio buttons from what is stored.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.APPSetting;

/**
 * Shows the choices again once the settings read from the server are stored.
 */
class MessageSettingCallback extends ResponseDispatcher {

    final MessageSettingFragment fragment;

    MessageSettingCallback(MessageSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettings(int tid, APPSetting setting) {
        fragment.refreshRadios();
    }
}
