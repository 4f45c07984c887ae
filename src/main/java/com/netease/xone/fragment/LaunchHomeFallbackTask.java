/*
 * Posted by SplashListener 3000 ms after the cached recommend list turns out empty; it finishes
 * the splash activity if present, starts the home screen chosen by AppEnvironment.isX2Home and
 * sets ToutiaoFragment.shownOnce.
 */
package com.netease.xone.fragment;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;

import app.util.AppEnvironment;

class LaunchHomeFallbackTask implements Runnable {
    final SplashListener owner;

    LaunchHomeFallbackTask(SplashListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() != null) {
            owner.owner.getActivity().finish();
        }
        if (AppEnvironment.isX2Home()) {
            ActivityX2Home.start(owner.owner.getActivity());
        } else {
            ActivityMain.start(owner.owner.getActivity());
        }
        ToutiaoFragment.shownOnce = true;
    }
};
