/*
 * Registered by the push settings screen. On a settings reply it ignores the tid and the data, and
 * redraws the switches from what is stored.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.APPSetting;

/**
 * Shows the switches again once the settings read from the server are stored.
 */
class PushSettingCallback extends ResponseDispatcher {

    final PushSettingFragment fragment;

    PushSettingCallback(PushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettings(int tid, APPSetting setting) {
        fragment.refreshSwitches();
    }
}
