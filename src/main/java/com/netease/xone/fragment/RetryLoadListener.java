/*
 * Resends the path lookup when the retry link is tapped, replacing requestId so only the new reply
 * is handled, and shows the loading view in place of the error view.
 */
package com.netease.xone.fragment;

import android.view.View;

import protocol.NetworkService;

class RetryLoadListener implements View.OnClickListener {
    final LoadingContentFragment fragment;

    RetryLoadListener(LoadingContentFragment onFire) {
        this.fragment = onFire;
    }

    public void onClick(View v) {
        fragment.requestId = NetworkService.getInstance().requestSourceOrUser(fragment.path);
        fragment.errorView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
    }
}
