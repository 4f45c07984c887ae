package com.netease.xone.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ToolsRequestListener owner;
    /** CustomWebView's retry: loads the page again. */
    final CustomWebView webView;

    RetryClickListener(ToolsRequestListener requestListener) {
        owner = requestListener;
        webView = null;
    }

    RetryClickListener(CustomWebView view) {
        owner = null;
        webView = view;
    }

    @Override
    public void onClick(View v) {
        if (webView != null) {
            webView.showLoading();
            webView.getWebView().reload();
            return;
        }
        // Hides the no-network header and footer, then starts loading the list again.
        owner.toolsFragment.loadCompleteView.setVisibility(View.INVISIBLE);
        owner.toolsFragment.loadCompleteHeader.setVisibility(View.INVISIBLE);
        owner.toolsFragment.toolsList.startLoading();
    }
}
