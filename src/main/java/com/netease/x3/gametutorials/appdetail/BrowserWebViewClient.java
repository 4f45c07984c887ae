/*
 * Drives the fragment's loading, error and navigation UI from WebView page lifecycle callbacks. A
 * page start shows the loading view, a finish hides it and an error shows the error view. All
 * three then refresh the back and forward buttons from the WebView history. URL overrides are left
 * to the default WebViewClient behaviour.
 */
package com.netease.x3.gametutorials.appdetail;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.LogUtil;

import com.netease.log.NTLog;

class BrowserWebViewClient extends WebViewClient {
	private final WebBrowserFragment webBrowserFragment;

	BrowserWebViewClient(WebBrowserFragment webBrowserFragment) {
		this.webBrowserFragment = webBrowserFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		NTLog.d(this.webBrowserFragment.tag, LogUtil.getMethodName() + url);
		if (webBrowserFragment.webView != null) {
			// 页面加载完毕，loading提示消失
			webBrowserFragment.webView.hideAll();
		}
		// History has changed by the time a page finishes, so the button states are worked out
		// again; updateNavButtons returns early once the web view is gone.
		webBrowserFragment.updateNavButtons();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		NTLog.d(this.webBrowserFragment.tag, LogUtil.getMethodName() + url);
		if (webBrowserFragment.webView != null) {
			webBrowserFragment.webView.showLoading();
		}
		webBrowserFragment.updateNavButtons();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		NTLog.d(this.webBrowserFragment.tag, LogUtil.getMethodName() + description);
		if (webBrowserFragment.webView != null) {
			webBrowserFragment.webView.showError();
		}
		webBrowserFragment.updateNavButtons();
	}
}
