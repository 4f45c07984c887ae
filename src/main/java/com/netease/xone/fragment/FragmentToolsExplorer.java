/*
 * Hosts a tool web page in a CustomWebView and exposes native user, device and installed-app data
 * to it through the xOne bridge. newInstance stores the home URL, an init flag and a navigation
 * flag, which onCreate reads back. onCreateView runs initWebView, which builds the cookie, then
 * fetchUserInfo, which fills the encoded nickname and uid, and only then loadUrl4, so the first
 * load can carry all of them. The bridge calls back into postUserInfo, buildInitData,
 * checkInstalledApps and buildAuthInfoJson, and refreshAuth rebuilds the cookie and user data. The
 * back key either walks web history or lets the page handle it.
 */
package com.netease.xone.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.BaseApplication;
import app.util.AppEnvironment;

import com.google.gson.Gson;
import com.netease.framework.b.ToastUtil;
import com.netease.http.HttpEngine;
import com.netease.util.PlatformUtil;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class FragmentToolsExplorer extends BaseFragment implements  View.OnKeyListener {
	public final String tag = FragmentToolsExplorer.class.getSimpleName();
	private final String BRIDGE_NAME = "xOne";
	boolean firstLoad = true;
	/**
	 * Set from KEY_INI in onCreate and consumed only by the first loadUrl4 call.
	 */
	private boolean pendingInit;
	/**
	 * Built by buildCookieString as name='value' pairs joined by '&', or null when no cookie
	 * applies.
	 */
	String cookie = "";
	private String uid = "";
	private String nickname = "";
	private String username = "";
	String homeUrl = "";
    /**
     * Chooses how onKey goes back: native WebView history when true, or the page's own
     * x1client.history.back() when false.
     */
    boolean showNavigate;
	/**
	 * These mirror the to values that FragmentToolsExplorer$JsFunction.toView compares as
	 * literals.
	 */
	private final String ACTION_TO_SUPER_VIEW = "toSuperView";
	private final String ACTION_INFO_DETAIL = "infoDetail";
	private final String ACTION_USER_DETAIL = "userDetail";
	private final String ACTION_SRC_DETAIL = "srcDetail";
	private final String ACTION_SUBJECT_DETAIL = "subjectDetail";
	private final String ACTION_TOPIC_DETAIL = "topicDetail";
	private final String ACTION_VIDEO_PLAY = "videoPlay";
	private final String ACTION_AT_DETAIL = "atDetail";
	private final String ACTION_WRITE_DISCUSS = "writeDiscuss";

	public static final String KEY_HOME_URL = "home_url";
	public static final String KEY_INI = "ini";
	public static final String KEY_HAS_NAVIGATE = "hasNavigate";

	CustomWebView webView;
	private WebChromeClient chromeClient = new ExplorerChromeClient(FragmentToolsExplorer.this);
	private WebViewClient webViewClient = new ExplorerWebViewClient(FragmentToolsExplorer.this);

	/**
	 * Created without a Looper argument, so it runs posted work on the thread that constructed the
	 * fragment; bridge methods post here.
	 */
	Handler handler = new Handler();
	int pendingState = 0;

	PackageManager packageManager;

	public static FragmentToolsExplorer newInstance(String homeUrl,boolean ini, boolean hasNavigate) {
		FragmentToolsExplorer fragment = new FragmentToolsExplorer();
		Bundle args = new Bundle();
		args.putString(KEY_HOME_URL, homeUrl);
		args.putBoolean(KEY_INI,ini);
		args.putBoolean(KEY_HAS_NAVIGATE, hasNavigate);
		fragment.setArguments(args);
		return fragment;

	}

	/**
	 * 从URL中得到本地Cookie字符串
	 */
	public static String buildCookieString(String url) {
		String resultCookie = null;
		if (!TextUtils.isEmpty(url)) {
			try {
				URI tmp = new URI(url);
				String host = tmp.getHost();
				if (host.startsWith("www."))
					host = host.substring(4);

				List<Cookie> cookies = HttpEngine.getHttpCookies(url);

				if (cookies != null) {
					StringBuffer cookieString = new StringBuffer();
					for (Cookie cookie : cookies) {
						String domain = cookie.getDomain();
						if (!TextUtils.isEmpty(domain)   ) {
							if (domain.charAt(0) == '.') {
								if (("." + host).endsWith(domain)) {
									// 根据RFC规范, cookie domain以"."开头,
									// 若以domain结尾，则满足条件
									cookieString.append(cookie.getName()).append("='").append(cookie.getValue()).append("'&");
								}
							} else if (host.equals(domain)) {
								// 默认hostonly
								cookieString.append(cookie.getName()).append("='").append(cookie.getValue()).append("'&");
							}
						}
					}

					// Drops the trailing '&' left after the last pair.
					if (cookieString.length() > 0) {
						cookieString.deleteCharAt(cookieString.length() - 1);
						resultCookie = cookieString.toString();
					}
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return resultCookie;
	}

	final void loadUrl4(String url) {
		// On the first load, "page?a=1" becomes "page?a=1&" + cookie + "&username=" + nickname +
		// "&uid=" + uid, while "page" gets "?" instead. The username parameter carries the
		// nickname field.
		if (pendingInit) {
			//首次加载时附带cookie和用户参数
			url+=(url.indexOf("?") > 0 ? "&" : "?")  + cookie + "&username="+nickname +"&uid="+uid;
			// Cleared so that later calls, such as the javascript: back call from onKey, pass
			// through unchanged.
			pendingInit =false;
		}
        // webView is null after onDestroy, so late calls are dropped.
        if (null != webView) {
            webView.getWebView().loadUrl(url);
        }
	}


	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void initWebView(){
		webView = new CustomWebView(getActivity());
		webView.rebuild(false);
		webView.getWebView().requestFocus();
		webView.getWebView().setOnKeyListener(this);
		webView.getWebView().clearCache(true);
		webView.getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getWebView().setWebChromeClient(chromeClient);
		webView.getWebView().setWebViewClient(webViewClient);
		webView.getWebView().getSettings().setBuiltInZoomControls(false);
		webView.getWebView().getSettings().setSupportZoom(false);
		webView.getWebView().getSettings().setJavaScriptEnabled(true);

		try {
			webView.getWebView().getSettings().setAllowFileAccessFromFileURLs(true);
			webView.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(true);
		}catch (NoSuchMethodError err){
			/**
			 * 16以下没有file和js相互访问函数
			 */
		}
		webView.getWebView().getSettings().setDomStorageEnabled(true);
		// Sets an application cache limit of 1024*1024*8 = 8388608 bytes, stored in the activity's
		// cache directory.
		webView.getWebView().getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		webView.getWebView().getSettings().setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
		webView.getWebView().getSettings().setAllowFileAccess(true);
		webView.getWebView().getSettings().setAppCacheEnabled(true);
		webView.getWebView().setDownloadListener(new  ExplorerDownloadListener(this));
		// Makes the methods of FragmentToolsExplorer$JsFunction callable from the page as
		// xOne.<method>.
		webView.getWebView().addJavascriptInterface(new FragmentToolsExplorer$JsFunction(this),BRIDGE_NAME);
		
		// The cookie is built here so that it is ready when onCreateView calls loadUrl4.
		this.cookie = FragmentToolsExplorer.buildCookieString(XoneRequestFactory.getInstance().baseUrl);
	}
	final void postUserInfo(){
		// Posts ExplorerLoginRunnable to the handler; both getAuthInfo and fetchUserInfo go
		// through this path.
		handler.post(new ExplorerLoginRunnable(this));
	}
	final void fetchUserInfo(){
		UserInfo user = UserAccountManager.getInstance().getCurrentUser();
		// A missing user or empty field gives "". Each value is then URL-encoded, and postUserInfo
		// runs only if all three encode without an exception.
		nickname = user == null || TextUtils.isEmpty(user.nickname) ?"":user.nickname;
		username = user == null || TextUtils.isEmpty(user.account) ?"" :user.account;
		uid = user == null || TextUtils.isEmpty(user.userId) ?"" :user.userId;
		try {
			nickname = URLEncoder.encode(nickname, "utf-8");
			username = URLEncoder.encode(username, "utf-8");
			uid = URLEncoder.encode(uid, "utf-8");
			postUserInfo();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
	//生成客户端与设备信息JSON
	public String buildInitData(){
		FragmentToolsExplorer$ToolsInitData  initData = new  FragmentToolsExplorer$ToolsInitData(this);
		initData.appDisplayName = getResources().getString(R.string.app_name);
		initData.appName = "XOne";
		initData.appVer = AppUtils.getAppVersion(BaseApplication.getInstance());
		initData.appOSModule = "AndroidPhone";
		initData.phoneModule = android.os.Build.MODEL;
		initData.osVer = android.os.Build.VERSION.RELEASE;
		initData.protocolVer =XoneRequestFactory.appVersionName;
		initData.deviceId = AppEnvironment.getDeviceId(BaseApplication.getInstance());
		initData.bundleid =  BaseApplication.getInstance().getPackageName();
		initData.channel = AppEnvironment.getChannel(BaseApplication.getInstance());
		initData.screenSize =  PlatformUtil.getResolution(BaseApplication.getInstance());
		Gson gson = new Gson();
		return gson.toJson(initData);
	}
	//填充已安装应用的版本号和安装状态
	public String checkInstalledApps(String jsonApps){
		Gson gson = new Gson();
		// Each entry's appid is looked up with packageManager, which onCreate sets, so this needs
		// onCreate to have run. Found packages get ver and installed=true, and a
		// NameNotFoundException leaves the entry as parsed. A null parse result serializes to
		// "null".
		FragmentToolsExplorer$AppList appList = gson.fromJson(jsonApps, FragmentToolsExplorer$AppList.class);
		if (appList != null) {
			List<FragmentToolsExplorer$AppInfo> apps = appList.list;
			if (apps != null) {
				for (FragmentToolsExplorer$AppInfo fo : apps) {
					try {
						fo.ver = packageManager.getPackageInfo(fo.appid, 0).versionName;
						fo.installed = true;

					} catch (PackageManager.NameNotFoundException e) {
					}
				}
			}
		}
		String jsonObject = gson.toJson(appList);
		return  jsonObject;
	}
	public String buildAuthInfoJson(){
		FragmentToolsExplorer$AuthInfo result =new  FragmentToolsExplorer$AuthInfo(this);
		UserInfo user = UserAccountManager.getInstance().getCurrentUser();
		// nickname and username are raw values from the user, while uid and cookie are the fields
		// prepared by fetchUserInfo and buildCookieString. So uid arrives URL-encoded here and the
		// names do not.
		result.nickname =   user == null || TextUtils.isEmpty(user.nickname) ? "" : user.nickname;
		result.username =   user == null || TextUtils.isEmpty(user.account) ?"":user.account;
		result.uid = uid;
		result.cookie = cookie;
		Gson gson = new Gson();
		String jsonObject = gson.toJson(result);
		return  jsonObject;
	}
	public void refreshAuth() {
		// The cookie is rebuilt before fetchUserInfo posts the login runnable, so anything reading
		// the cookie field afterwards sees the new value.
		cookie =  buildCookieString(XoneRequestFactory.getInstance().baseUrl);
		fetchUserInfo();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle args = getArguments();
		if (args != null) {
			homeUrl = args.getString(KEY_HOME_URL);
			pendingInit = args.getBoolean(KEY_INI);
            showNavigate = args.getBoolean(KEY_HAS_NAVIGATE);
		}
		// An empty or missing home URL shows an error toast and finishes the activity, yet
		// onCreate still goes on to fetch packageManager.
		if (TextUtils.isEmpty(homeUrl)) {
				ToastUtil.showToast(getActivity(),R.string.error_data_failed_retry);
				getActivity().finish();
		}
		packageManager = getActivity().getPackageManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//先初始化本地webview
		initWebView();
		//再查看本地需要取得的用户信息
		fetchUserInfo();
		// Must follow initWebView and fetchUserInfo, because with pendingInit the first URL
		// carries the cookie, nickname and uid they prepare.
		loadUrl4(this.homeUrl);
		// Paired with removeListener in onDestroy.
		NetworkService.getInstance().addListener(listener);
		return webView;
	}

	@Override
	public void onDestroy() {
		// The web view is destroyed before the reference to it is dropped.
		webView.destroyWebView();
		chromeClient = null;
		webViewClient = null;
		webView = null;
		NetworkService.getInstance().removeListener(listener);
		listener = null;
		super.onDestroy();
	}

	private long lastBackTime = 0;
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-up is handled, and a second press within 300 ms always leaves. Otherwise, with
		// no history it leaves at once without updating lastBackTime. With history, showNavigate
		// goes back natively, or else the page is asked to go back. For presses at 0 ms and 250 ms
		// on a page with history, the first goes back and the second leaves.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (System.currentTimeMillis() - lastBackTime < 300) {
				handleHomeUp();
			} else {
                if (showNavigate){
                    if (!webView.getWebView().canGoBack()) {
                        handleHomeUp();
                        return true;
                    } else {
                        webView.getWebView().goBack();
                    }
                } else {
                    if(!webView.getWebView().canGoBack()) {
                        handleHomeUp();
                        return true;
                    }else{
                        loadUrl4("javascript:x1client.history.back()");
                    }
                }
				lastBackTime = System.currentTimeMillis();
				}
				return true;
			
		}
		return false;
	}



    /**
     * Registered with NetworkService in onCreateView and released in onDestroy.
     */
    private ResponseDispatcher	listener = new  ExplorerUserCallback(FragmentToolsExplorer.this);

}
