/*
 * Posted task that switches the search screen to the tab index stored in settings and moves the
 * result pager to the same page so both agree. It then redraws the tips.
 */
package com.netease.xone.activity;

import app.settings.SettingsStore;

class SearchSelectTask implements Runnable {
    @Override
    public void run() {
        search.selectTab(SettingsStore.getIndexOfActivityInvite(search));
        search.resultPager.setCurrentItem(SettingsStore.getIndexOfActivityInvite(search));
        search.refreshTips();
    }

    SearchSelectTask(ActivityGlobalSearch search) {
        this.search = search;
    }

    final ActivityGlobalSearch search;
}
