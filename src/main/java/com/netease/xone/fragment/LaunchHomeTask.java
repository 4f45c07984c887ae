package com.netease.xone.fragment;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;

import app.util.AppEnvironment;

/**
 * Posted 3000 ms after an empty recommend list arrives from the network. It closes the welcome
 * activity, opens the home screen chosen by isX2Home and sets ToutiaoFragment.shownOnce.
 */
class LaunchHomeTask implements Runnable {
    final SplashListener owner;

    LaunchHomeTask(SplashListener owner) {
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
