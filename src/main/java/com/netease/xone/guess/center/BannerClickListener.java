/*
 * Opens the banner's action URL in the in-app browser when the banner is tapped, and does nothing
 * if the URL is null.
 */
package com.netease.xone.guess.center;

import android.view.View;

import com.netease.xone.activity.ActivityBrowser;

class BannerClickListener implements View.OnClickListener {

    private final GuessCenterFragment fragment;
    final String url;

    BannerClickListener(GuessCenterFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (url != null) {
            ActivityBrowser.start(fragment.getSherlockActivity(), url);            
        }
    }
}
