/*
 * Shows a guide web page the first time the guess feature is opened, and otherwise forwards
 * straight to GuessMainActivity. The first-use flag is cleared as soon as the guide is shown. The
 * page is loaded with caching off and the web view hidden, and a button hands off to
 * GuessGuideEnterListener.
 */
package com.netease.xone.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.BaseApplication;
import app.settings.SettingsStore;
import app.util.AppEnvironment;

import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

/**
 * 竞猜引导界面
 * 
 */
public class GuessGuideActivity extends GuessShareBaseActivity {
	
	/**
	 * Base address that buildGuideUrl adds query parameters to.
	 */
	public static String aboutUrl = "http://guess.example/guessing/about.html";
	
	private Button webViewButton;
	CustomWebView webView;
	private WebChromeClient chromeClient = new GuessGuideChromeClient(this);
	private WebViewClient viewClient = new GuessGuideWebViewClient(this);
	/**
	 * Flag with package access, never set by the code in this file.
	 */
	boolean loaded = false;
    String guideId;
	
    /**
     * Sets animkey to false, so the base class skips the exit animation. It also passes on the id
     * that onCreate forwards to GuessMainActivity.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, GuessGuideActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("Guess_content_animkey", false);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}        
        context.startActivity(intent);	
    }

	/**
	 * Does nothing if the custom view or its inner WebView is missing. The clients are attached
	 * before loadUrl so they receive the first page events.
	 */
	private void loadGuideUrl(String url) {
		if (webView != null && webView.getWebView() != null) {
			webView.getWebView().setWebChromeClient(chromeClient);
			webView.getWebView().setWebViewClient(viewClient);
			webView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			// The view is hidden before loading starts; nothing in this method makes it visible
			// again.
			webView.getWebView().setVisibility(View.GONE);
			webView.getWebView().loadUrl(url);
		}
	}
	/**
	 * Builds aboutUrl followed by "?channel=<channel>&bundleid=<package name>&native=1", using the
	 * application singleton rather than an activity context.
	 */
	public static String buildGuideUrl(){
	    String pkgName = BaseApplication.getInstance().getPackageName();
        String channel = AppEnvironment.getChannel(BaseApplication.getInstance());
        return aboutUrl + "?channel=" + channel + "&bundleid=" + pkgName + "&native=1";		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		guideId = getIntent().getStringExtra("id");
		// Returning right after finish keeps setContentView and the page load from running for a
		// screen that is closing.
		if(!SettingsStore.isFirstUseOfGuess(this)){
			GuessMainActivity.start(this, guideId);
			finish();
			return;
		}else{
			// The flag is cleared before the page loads, so any later launch skips the guide even
			// if this one is left early.
			SettingsStore.setFirstUseOfGuess(this, false);
		}
		setContentView(R.layout.guess_activity_guide_main);
		webView = (CustomWebView) findViewById(R.id.webview);
        webViewButton = (Button) findViewById(R.id.webview_button);	
		loadGuideUrl(buildGuideUrl());		
		webViewButton.setOnClickListener(new GuessGuideEnterListener(this));
	}
}
