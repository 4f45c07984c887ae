/*
 * Embedded web browser. newInstance packs the URL, toolbar flag, dialog flag and optional title
 * into arguments; onCreate reads them and normalizes the URL; onCreateView inflates the layout and
 * starts loading. Page events pass through BrowserChromeClient and BrowserWebViewClient, which
 * call back into this fragment to switch loading and error states, set the title and refresh the
 * back/forward buttons. The static helpers build an extended ad-click URL with device details and
 * open it with an intent. onDestroy tears down the web view, after which the clients find webView
 * null and skip their view updates.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.util.PlatformUtil;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

import java.net.URLEncoder;

public class WebBrowserFragment extends BaseFragment2 implements View.OnClickListener{

    /**
     * Log tag, also used by the client classes.
     */
    public final String tag = WebBrowserFragment.class.getSimpleName();

    CustomWebView webView;
    private String path;
    private boolean withToolbar;
    private boolean forDialog;
    TextView titleView;
    /**
     * First known title, from the TITLE argument or the first page title; BrowserChromeClient
     * fills it only while it is null.
     */
    String title;
    
    private WebChromeClient chromeClient = new BrowserChromeClient(this);
    private WebViewClient webViewClient = new BrowserWebViewClient(this);
    private ImageView backButton,forwardButton,reloadButton;
    
    
    
    private DownloadListener downloadListener = new DownloadListenerImpl(this);
    /**
     * Shorter overloads default to no title and not-for-dialog; each one passes through to the
     * four-argument version.
     */
    public static WebBrowserFragment newInstance(String url,boolean withToolbar){
    	return newInstance(url, withToolbar, null);
    }
    public static WebBrowserFragment newInstance(String url,boolean withToolbar, String title){
    	return newInstance(url,withToolbar,false,title);
    	
    }
     
    public static WebBrowserFragment newInstance(String url,boolean withToolbar, boolean forDialog, String title){
    	 WebBrowserFragment f = new WebBrowserFragment();
    	 Bundle args = new Bundle();
    	 
    	 args.putString("extra_path", url);
    	 args.putBoolean("WITH_TOOLBAR", withToolbar);
    	 args.putBoolean("FOR_DIALOG", forDialog);
    	 
    	 args.putString("TITLE", title);
    	 
    	 f.setArguments(args);
    	 return f;
    }
    
    /**
     * Returns the default display size as width*height, for example 1080*1920, used as the
     * resolution parameter of the ad URL.
     */
    public static String getScreenSize(Context c) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm); 
	
		StringBuffer sb = new StringBuffer();
		sb.append(dm.widthPixels).append('*').append(dm.heightPixels);
		return sb.toString();
	}

	/**
	 * Toolbar visibility follows withToolbar, and loading starts here, so onCreate must already
	 * have set path. In dialog mode the action bar is shown with a close button and titleView is
	 * bound, which makes BrowserChromeClient write the first page title there instead of to the
	 * activity.
	 */
	private void bindViews(View _v){
    	if(_v != null){
    		
    		backButton = (ImageView)_v.findViewById(R.id.back);
    		forwardButton = (ImageView)_v.findViewById(R.id.forward);
    		reloadButton = (ImageView)_v.findViewById(R.id.reload);
    		webView = (CustomWebView)_v.findViewById(R.id.webview);
    		
    		View toolBar = _v.findViewById(R.id.toolbar);
    		if(withToolbar){
    			
    			toolBar.setVisibility(View.VISIBLE);
    		}
    		else{
    			toolBar.setVisibility(View.GONE);
    		}
    		
    		
    		backButton.setOnClickListener(this);
    		forwardButton.setOnClickListener(this);
    		reloadButton.setOnClickListener(this);
    		
    		loadUrl(path);
    		if(forDialog){
    			_v.findViewById(R.id.actionBar).setVisibility(View.VISIBLE);
    			_v.findViewById(R.id.backImg).setOnClickListener(new SuspensionCloseListener(this));
    			titleView = (TextView)_v.findViewById(R.id.titleText);
    			if(title!=null){
    				titleView.setText(title);
    			}
    		}
    	}
    }
    

	/**
	 * Back and forward are each enabled only when the WebView has history in that direction;
	 * clickable and enabled change together. The method returns early when the custom view or its
	 * inner WebView is gone.
	 */
	final void updateNavButtons() {
		if (null == webView) {
			return;
		}
		WebView wv = webView.getWebView();
		if (null == wv) {
			return;
		}
		
		// back button: enabled if back history exists
		if (wv.canGoBack()) {
			backButton.setClickable(true);
			backButton.setEnabled(true);
		} else {
			backButton.setClickable(false);
			backButton.setEnabled(false);
		}

		// forward button: enabled if forward history exists
		if (wv.canGoForward()) {
			forwardButton.setClickable(true);
			forwardButton.setEnabled(true);
		} else {
			forwardButton.setClickable(false);
			forwardButton.setEnabled(false);
		}
	}
	
	/**
	 * Handles only URLs that start with the ad access prefix and have more after it. The OS
	 * version, subscriber id, Wi-Fi MAC address, device model and screen size are appended with
	 * '&' as query parameters, and the result is opened with an ACTION_VIEW intent. Returns true
	 * only in that case; null arguments and any other URL return false.
	 */
	public static boolean handleAdClick(Context c,String url){
		if((null == c)||(null == url)){
			return false;
		}
		if(url.startsWith("http://ads.example/mmad/access")){
			if(url.length() > "http://ads.example/mmad/access".length()){
				//还得有后面的参数
				StringBuffer sb = new StringBuffer();
				sb.append(url);
				sb.append("&os=");
				// URLEncoder.encode with no charset uses the platform default encoding, and the
				// space in "Android x" becomes '+'.
				sb.append(URLEncoder.encode("Android "+PlatformUtil.getOSVersion()));	
				sb.append("&isp=");
				// The subscriber id is read twice, once for the emptiness check and once for the
				// value; a null id becomes an empty parameter.
				sb.append(TextUtils.isEmpty(getSubscriberId(c)) ? "" : getSubscriberId(c));
				sb.append("&mac=");
				sb.append(PlatformUtil.getWifiMacAddress(c));
				
				sb.append("&model=");
				sb.append(URLEncoder.encode(PlatformUtil.getMobileName()));
				
				sb.append("&resolution=");
				sb.append(getScreenSize(c));
				Uri uri = Uri.parse(sb.toString());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				c.startActivity(intent);
				return true;
			}
		}
		return false;
		
	}
 

	/**
	 * Reads the subscriber id from TelephonyManager; the returned value can be null.
	 */
	public static String getSubscriberId(Context c){
		TelephonyManager tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		String s2 = tm.getSubscriberId();
 		return s2;
	}
	
	/**
	 * The chrome client, view client and download listener are attached before loading, so even
	 * the first page reports its start, title and finish. Nothing happens if the custom view has
	 * no inner WebView.
	 */
	private void loadUrl(final String url){
		if((null != webView) && (null != webView.getWebView())){
			webView.getWebView().setWebChromeClient(chromeClient);
			webView.getWebView().setWebViewClient(webViewClient);
			webView.getWebView().setDownloadListener(downloadListener);
			webView.getWebView().loadUrl(url);
		}
	}
	

	

	/**
	 * Steps back in the WebView history and returns true only if there was a page to go back to;
	 * false means nothing was done.
	 */
	public boolean goBack() {
		boolean handled = false;
		if (null != webView) {
			WebView wv = webView.getWebView();
			if (null != wv) {
				if (wv.canGoBack()) {
					wv.goBack();
					handled = true;
				}
			}
		}
		return handled;
	}


	/**
	 * Routes toolbar clicks by view id to back, forward or reload. History is not checked here;
	 * updateNavButtons disables the buttons that cannot act.
	 */
	@Override
	public void onClick(View _v) {
		WebView wv = webView.getWebView();
		if(null != wv){
		    switch(_v.getId()){
		        case R.id.back:
		        	wv.goBack();
		            break ;
		        case R.id.forward:
		        	wv.goForward();
		            break ;
		        case R.id.reload:
		        	wv.reload();
		            break ; 
		    }
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		path = this.getArguments().getString("extra_path"); 
		withToolbar = this.getArguments().getBoolean("WITH_TOOLBAR");
		forDialog = this.getArguments().getBoolean("FOR_DIALOG");
		title = this.getArguments().getString("TITLE");
		// An explicit title goes to the activity at once, and BrowserChromeClient then keeps it
		// because title is no longer null.
		if(title!=null){
			this.getActivity().setTitle(title);
		}
		if (!URLUtil.isNetworkUrl(path)) {
			if(!URLUtil.isValidUrl(path)){
				path = "http://" + path;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = View.inflate(this.getActivity(),R.layout.fragment_browser, null);
		bindViews(v);
		return v;
	}

	@Override
	public void onDestroy() {
		// The web view is destroyed and the button listeners cleared before super.onDestroy; the
		// clients and download listener are dropped afterwards, and any later callbacks find
		// webView null.
		if(webView != null){
			webView.destroyWebView();
		} 
		webView = null;
		if(null != backButton){
	    	backButton.setOnClickListener(null);					
		}
		backButton = null;
		
		if(null != forwardButton){
	    	forwardButton.setOnClickListener(null);					
		}
		forwardButton = null;
		
		if(null != reloadButton){
	    	reloadButton.setOnClickListener(null);					
		}
		reloadButton = null;
		super.onDestroy();
		chromeClient = null;
		webViewClient = null;
		downloadListener = null;
	}

	 
	 

	 
	 
}
