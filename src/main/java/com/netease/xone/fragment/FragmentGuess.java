/*
 * Hosts a guessing web page in a GuessWebView and connects it to the native login state. onCreate
 * reads type, id and refId from the arguments; onCreateView registers the login listener and
 * builds the view. setupWebView registers the XoneGuess JavaScript bridge and loads a central,
 * detail or ref URL with the session cookie appended. Login changes are pushed into the page by
 * refreshLogin, and the back key is forwarded to the page unless it is pressed twice quickly.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.netease.analytics.AppConfig;
import com.netease.http.HttpEngine;

import app.data.account.UserAccountManager;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FragmentGuess extends BaseFragment implements  View.OnKeyListener {
	public final String logTag = FragmentGuess.class.getSimpleName();
	
	public static final int TYPE_CENTRAL = 0;
	public static final int TYPE_DETAIL = 1;
    public static final int TYPE_REF = 2;
	
	/**
	 * AppConfig.useTestEnv switches both page URLs to the test directory under the same base URL.
	 */
	private final String basePath = AppConfig.useTestEnv ? "xonestatic/guess_test/" : "xonestatic/guess/";
	private final String centralUrl = XoneRequestFactory.getInstance().baseUrl + basePath + "guessing_central.html";
	/**
	 * The URL ends with the guessingid parameter, so setupWebView appends guessId directly after
	 * it.
	 */
	private final String detailUrl = XoneRequestFactory.getInstance().baseUrl + basePath + "guessing_detail.html?guessingid=";

	private final String bridgeName = "XoneGuess";

	private int type;
	private String cookie = "";
	private String guessId = "";
    private String refId = "";

	private GuessWebView webView;
	private WebChromeClient chromeClient = new GuessWebChromeClient(FragmentGuess.this);
	private WebViewClient webViewClient = new GuessWebViewClient(FragmentGuess.this);

	Handler handler = new Handler();
	boolean ready = true;
	int loadState = 0;
	
	/**
	 * webView is null before onCreateView and after onDestroy, so calls made in those windows are
	 * dropped.
	 */
	void loadUrl(String url) {
		if (null != webView) {
			webView.loadUrl(url);
		}
	}
	
	private void setupWebView(){
		webView.setOnKeyListener(this);
		webView.clearCache(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new FragmentGuess$JsFunction(this), bridgeName);
		
		// The cookie string is read for the base URL and used as raw query text. For example,
		// cookie "a=1" with TYPE_DETAIL and guessId "5" gives detailUrl + "5&a=1".
		cookie = HttpEngine.getHttpCookie(XoneRequestFactory.getInstance().baseUrl);
        String url = "";
		if(!TextUtils.isEmpty(cookie)){
            if (type== TYPE_CENTRAL)
			    url = centralUrl + "?" + cookie;
            else if(type==TYPE_DETAIL)
			    url = detailUrl + guessId + "&" + cookie;
            else if(type==TYPE_REF){
                url = centralUrl + "?refId="+ refId + "&" + cookie;
            }
		}else{
			// Without a cookie, the central and detail pages load with no extra query text. A type
			// outside the three constants leaves url empty.
			if (type== TYPE_CENTRAL)
		    	url = centralUrl;
				else if(type==TYPE_DETAIL)
					    url = detailUrl + guessId;
                else if(type==TYPE_REF){
                    url = centralUrl + "?refId="+ refId + "&" + cookie;
                }
		}
		loadUrl(url);
	}
	
	private void notifyLoginSuccess(){
		// A missing nickname becomes "" and is URL-encoded before being spliced into the
		// javascript: call. If encoding throws, the unencoded value is used.
		String nickname = TextUtils.isEmpty(UserAccountManager.getInstance().getCurrentUser().nickname) ? "" : UserAccountManager.getInstance().getCurrentUser().nickname;
		try {
			nickname = URLEncoder.encode(nickname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Runs NativeBridge.loginSuccessOnNative inside the page with the nickname and the current
		// cookie field, so the cookie must be up to date before this call.
		String url = "javascript:NativeBridge.loginSuccessOnNative('" + nickname + "','" + cookie + "')";
		loadUrl(url);
	}
	
	private ResponseDispatcher loginListener = new GuessListener(FragmentGuess.this);

	public void refreshLogin() {
		// The cookie is refreshed before notifying because notifyLoginSuccess reads this field.
		cookie = HttpEngine.getHttpCookie(XoneRequestFactory.getInstance().baseUrl);
		notifyLoginSuccess();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getSherlockActivity().getSupportActionBar().hide();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle args = getArguments();
		if(args!=null){
			// A missing type yields 0, which is TYPE_CENTRAL; a missing id or refId is null.
			type = args.getInt("type");
			guessId = args.getString("id");
            refId = args.getString("refId");
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NetworkService.getInstance().addListener(loginListener);
		
		webView = new GuessWebView(FragmentGuess.this,getActivity());
		setupWebView();
		return webView;
	}

	@Override
	public void onDestroy() {
		// CookieManager is a process-wide singleton, so this clears every WebView cookie when the
		// fragment is destroyed.
		CookieManager.getInstance().removeAllCookie();
		chromeClient = null;
		webViewClient = null;
		webView = null;

		// Pairs with the addListener call in onCreateView.
		NetworkService.getInstance().removeListener(loginListener);
		loginListener = null;
		super.onDestroy();
	}
	private long lastBackTime = 0;
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-up is handled, so each press counts once. A second press within 300 ms calls
		// handleHomeUp: presses at 1000 and 1200 ms are 200 ms apart and leave. A single press
		// instead asks the page via NativeBridge.onReturnClick and starts the timer.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (System.currentTimeMillis() - lastBackTime < 300) {
				handleHomeUp();
			} else {
				loadUrl("javascript:NativeBridge.onReturnClick()");
				lastBackTime = System.currentTimeMillis();
			}
			return true;
		}
		return false;
	}

}
