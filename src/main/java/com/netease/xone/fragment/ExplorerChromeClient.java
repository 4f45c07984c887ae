/*
 * Chrome client for the explorer fragment's web view: it logs load progress and page titles under
 * the fragment's tag and also shows JavaScript alerts as a toast.
 */
package com.netease.xone.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.LogUtil;

import com.netease.framework.b.ToastUtil;
import com.netease.log.NTLog;

class ExplorerChromeClient extends WebChromeClient {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerChromeClient(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		NTLog.d(explorer.tag, LogUtil.getMethodName() + "onJsAlert:" + message);
		ToastUtil.showToastMessage(explorer.getActivity(), "onJsAlert:" + message);
		// Returning false leaves the alert to the WebView's default handling as well, so the toast
		// comes on top of it.
		return false;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		NTLog.d(explorer.tag, LogUtil.getMethodName()+" Progress="+newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		NTLog.d(explorer.tag, LogUtil.getMethodName()+title);
	}

}
