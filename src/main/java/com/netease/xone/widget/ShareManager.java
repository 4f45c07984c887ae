package com.netease.xone.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

/**
 * Wraps the Tencent SDK for sharing to QQ.
 */
public class ShareManager  {
	
	Activity activity;
	private Tencent tencent;
	
	private static ShareManager instance;


	public ShareManager(Activity activity) {
		this.activity = activity;
		
		// qq 分享
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
	}

	/**
	 * Lazy singleton: a call with a different activity replaces the instance with one bound to
	 * that activity. The public constructor can still make extra instances.
	 */
	public static ShareManager getInstance(Activity activity) {
		if (instance == null || instance.activity != activity) {
			instance = new ShareManager(activity);
		}
		return instance;
	}
	
	/**
	 * The hosting activity must forward its results here so the SDK receives the share outcome.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (tencent != null) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	  public void shareToQq(String title, String imageUrl, String summary, String appName, String targetUrl) {
	    final Bundle params = new Bundle();
	    params.putString("targetUrl", targetUrl);
	    params.putString("title", title);
	    params.putString("imageUrl", imageUrl);
	    params.putString("summary", summary);
	    params.putString("appName", appName);
	    // The site value is the app name with the app id appended.
	    params.putString("site", appName + "YOUR_QQ_APP_ID");
	    tencent.shareToQQ(activity, params, new ShareUiListener(this));
	  }
}
