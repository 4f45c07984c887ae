/*
 * Click handler bound to one banner cell: opens that banner's action URL in ActivityBrowser, using
 * the activity of the square fragment it reaches through the owning protocol listener.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityBrowser;

import protocol.meta.BannerVO;

class BannerClickListener implements View.OnClickListener {

    final SquareProtocolListener owner;
    final BannerVO banner;

    BannerClickListener(SquareProtocolListener squareprotocollistener, BannerVO bannervo) {
        owner = squareprotocollistener;
        banner = bannervo;
    }

    @Override
    public void onClick(View view) {
        ActivityBrowser.start(owner.squareFragment.getActivity(), banner.getActionUrl());
    }
}
