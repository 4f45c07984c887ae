package com.netease.xone.fragment;

import protocol.NetworkService;

class PullRefreshListener2 implements com.handmark.pulltorefresh.library.aj{
    final ProfileFragment2 fragment ;
    PullRefreshListener2(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void a() {
        fragment.clearProfile();
    }

    @Override
    public void b() {
        // User info is requested only while profileRequestId is 0. onUserInfoError resets it to 0,
        // so a failed load is retried on the next b().
        if(fragment.profileRequestId == 0)
    		fragment.profileRequestId = NetworkService.getInstance().requestUserInfo(fragment.userId);
		fragment.setCurrentFragmentFirstData(false);
    }

    @Override
    public void c() {
		fragment.setCurrentFragmentFirstData(true);
    }
}
