package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppEnvironment;
import app.util.LogUtil;

import com.netease.log.NTLog;

class ExplorerWebViewClient extends WebViewClient {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerWebViewClient(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		NTLog.d(explorer.tag, LogUtil.getPrefix() + url);
		if (explorer.homeUrl.startsWith("http") && ! AppEnvironment.isNetworkConnected(explorer.getActivity())) {
			explorer.webView.showError();
			view.stopLoading();
			explorer.webView.getContentView().setVisibility(View.INVISIBLE);
		} else {
			explorer.webView.getContentView().setVisibility(View.VISIBLE);
		if(explorer.webView != null){
			explorer.webView.hideLoading();
			explorer.firstLoad = false;
		}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		NTLog.d(explorer.tag, LogUtil.getPrefix() + url);
		if (explorer.webView != null && explorer.firstLoad) {
			explorer.webView.showLoading();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		NTLog.d(explorer.tag, LogUtil.getPrefix() + description);
		if (explorer.webView != null && explorer.firstLoad) {
			explorer.webView.showError();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	
}
