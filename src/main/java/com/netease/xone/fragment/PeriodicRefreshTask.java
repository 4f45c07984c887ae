package com.netease.xone.fragment;

import com.netease.util.PlatformUtil;
import protocol.NetworkService;
import app.util.AppEnvironment;

class PeriodicRefreshTask implements Runnable {
    final MainPageFragment fragment;
    PeriodicRefreshTask(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    // Polls the server while the view exists, then reschedules itself.
    @Override
    public void run() {
        if (fragment.mainContainer != null) {
            // Offline runs send nothing but still reschedule. It reposts fragment.refreshTask, so
            // the loop ends after onDestroy nulls the container.
            if (PlatformUtil.hasConnected(fragment.getActivity())) {
                NetworkService.getInstance().requestCount();
                NetworkService.getInstance().requestMessageCount(127, 2);
            }
            fragment.mainContainer.postDelayed(fragment.refreshTask, fragment.refreshInterval);
        }
    }    
}
