/*
 * Listens for loop-back messages sent through NetworkService, and refreshes only the row that the
 * type names.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;

/**
 * Refreshes the settings list when another screen changed what it shows: loop-back type 1 (the
 * picture quality was chosen) and type 2 (the account changed).
 */
class SettingMainCallback extends ResponseDispatcher {

    final SettingMainFragment fragment;

    SettingMainCallback(SettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoopBack(int tid, Object data) {
        // Other payloads and other types, such as the tools tab's 14, are ignored.
        if (data instanceof LoopBack) {
            int type = ((LoopBack) data).mType;
            if (type == 1) {
                fragment.refreshPicQuality();
            } else if (type == 2) {
                fragment.refreshAccount();
            }
        }
    }
}
