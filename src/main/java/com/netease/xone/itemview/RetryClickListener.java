/*
 * Click listener for a LoadingView: a tap calls the owner's onRetry.
 */
package com.netease.xone.itemview;

import android.view.View;

/** The retry link of a LoadingView runs its retry. */
class RetryClickListener implements View.OnClickListener {
    final LoadingView owner;

    RetryClickListener(LoadingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry();
    }
}
