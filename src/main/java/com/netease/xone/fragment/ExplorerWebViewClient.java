/*
 * Web view client that drives the explorer's overlay: a loading view when a page starts and an
 * error view on failure, both only during the first load, plus a connectivity check when a page
 * finishes.
 */
package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.LogUtil;

import com.netease.log.NTLog;
import com.netease.util.PlatformUtil;

class ExplorerWebViewClient extends WebViewClient {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerWebViewClient(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		NTLog.d(explorer.tag, LogUtil.getMethodName() + url);
		// For an http home URL with no connection, a finished page counts as failed: the error
		// shows, loading stops and the web view is hidden.
		if (explorer.homeUrl.startsWith("http") && ! PlatformUtil.hasConnected(explorer.getActivity())) {
			explorer.webView.showError();
			view.stopLoading();
			explorer.webView.getWebView().setVisibility(View.INVISIBLE);
		} else {
			explorer.webView.getWebView().setVisibility(View.VISIBLE);
		if(explorer.webView != null){
			explorer.webView.hideAll();
			// Clearing firstLoad means later navigations no longer show the loading or error
			// overlays.
			explorer.firstLoad = false;
		}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		NTLog.d(explorer.tag, LogUtil.getMethodName() + url);
		if (explorer.webView != null && explorer.firstLoad) {
			explorer.webView.showLoading();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		NTLog.d(explorer.tag, LogUtil.getMethodName() + description);
		if (explorer.webView != null && explorer.firstLoad) {
			explorer.webView.showError();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	
}
