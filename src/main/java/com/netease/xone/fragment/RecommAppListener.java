/*
 * Receives the recommended apps response and replaces the adapter's contents with it, or shows the
 * error text as a toast. Results that arrive before the adapter exists are dropped.
 */
package com.netease.xone.fragment;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.RecommAppInfo;

class RecommAppListener extends ResponseDispatcher {
    final MoreAppFragment fragment;

    RecommAppListener(MoreAppFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onRecommApps(int reqId, List<RecommAppInfo> arg) {
        if (fragment.adapter != null) {
            fragment.adapter.clear();
            fragment.adapter.addAllLast(arg);
        }

    }

    @Override
    public void onRecommAppsError(int reqId, int errcode, String arg) {
        fragment.showToast(arg);
    }
}
