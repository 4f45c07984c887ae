/*
 * Passes WebView title and progress events back into the owning WebBrowserFragment and reads and
 * writes its package-visible fields directly.
 */
package com.netease.x3.gametutorials.appdetail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.LogUtil;

import com.netease.log.NTLog;

class BrowserChromeClient extends WebChromeClient {
	private final WebBrowserFragment webBrowserFragment;

	BrowserChromeClient(WebBrowserFragment webBrowserFragment) {
		this.webBrowserFragment = webBrowserFragment;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		NTLog.d(this.webBrowserFragment.tag, LogUtil.getMethodName() + " Progress="
				+ progress);
		if (null != webBrowserFragment.webView) {
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		NTLog.d(this.webBrowserFragment.tag, LogUtil.getMethodName() + title);
		// 第一次获取到title时，将其显示在标题栏上
		if(webBrowserFragment.title == null){
			webBrowserFragment.title = title;
			if(webBrowserFragment.titleView!=null){
				webBrowserFragment.titleView.setText(title);
			}
			else{
				// titleView is bound only in dialog mode, so otherwise the activity title bar
				// shows the text.
				webBrowserFragment.getActivity().setTitle(title);
			}
		}
		if (null != webBrowserFragment.webView) {
			// 清除loading状态
			webBrowserFragment.webView.hideAll();
		}
	}

}
