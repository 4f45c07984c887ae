/*
 * Connects pull-to-refresh events to ProfileFragment2: a refresh clears the profile, while loading
 * and loading more both request the current tab, with false and true respectively.
 */
package com.netease.xone.fragment;

import protocol.NetworkService;

class PullRefreshListener2 implements com.handmark.pulltorefresh.library.OnLoadingListener{
    final ProfileFragment2 fragment ;
    PullRefreshListener2(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onRefresh() {
        fragment.clearProfile();
    }

    @Override
    public void onLoading() {
        // A profileRequestId of 0 means no user info request is outstanding;
        // ProfileProtocolCallback resets it to 0 on a user info error, so the next load retries.
        if(fragment.profileRequestId == 0)
    		fragment.profileRequestId = NetworkService.getInstance().requestUserInfo(fragment.userId);
		fragment.requestCurrentTab(false);
    }

    @Override
    public void onLoadingMore() {
		fragment.requestCurrentTab(true);
    }
}
