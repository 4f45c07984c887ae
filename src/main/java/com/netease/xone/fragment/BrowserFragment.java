/*
 * In-app browser screen. newInstance stores the URL in the arguments, onCreate normalizes it, and
 * onCreateView inflates the layout, wires the back, forward and reload buttons, and loads the page
 * through a CustomWebView with this fragment's chrome, page and download clients. Those helper
 * clients read package-visible fields such as webView, and updateNavButtons syncs the buttons with
 * the page history. onDestroy tears the web view down and clears the listeners and clients. Static
 * helpers add device details to an ad-access URL and open it with an external view intent.
 */
package com.netease.xone.fragment;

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

import com.netease.util.PlatformUtil;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

import java.net.URLEncoder;

public class BrowserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Instance field rather than static, so the helper clients log through fragment.TAG.
     */
    public final String TAG = BrowserFragment.class.getSimpleName();

    /**
     * Shared with the helper clients; null before onCreateView and after onDestroy, which is why
     * most uses check it.
     */
    CustomWebView webView;
    private String path;

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;

    private WebChromeClient chromeClient = new BrowserChromeClient(this);

    private WebViewClient webViewClient = new WebPageClient(this);

    private DownloadListener downloadListener = new BrowserDownloadListener(this);


    public static BrowserFragment newInstance(final String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("extra_path", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取屏幕信息
     **/
    public static String getScreenSize(Context context) {
        // Produces width*height in pixels, for example "720*1280".
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        StringBuffer sb = new StringBuffer();
        sb.append(metrics.widthPixels).append('*').append(metrics.heightPixels);
        return sb.toString();
    }

    private void initViews(View rtv) {
        if (rtv != null) {
            backButton = (ImageView) rtv.findViewById(R.id.back);
            forwardButton = (ImageView) rtv.findViewById(R.id.forward);
            reloadButton = (ImageView) rtv.findViewById(R.id.reload);
            webView = (CustomWebView) rtv.findViewById(R.id.webview);

            backButton.setOnClickListener(this);
            forwardButton.setOnClickListener(this);
            reloadButton.setOnClickListener(this);

            // The page loads as soon as the views exist, using the path that onCreate normalized.
            loadPage(path);
        }
    }

    public static boolean handleMmadAccess(Context context, final String url) {
        boolean isMmadAccess = false;
        // The URL must start with the ad-access prefix and be strictly longer than it; a null
        // context, a null URL or the bare prefix returns false with no side effects.
        if (context != null && url != null && url.startsWith("http://ads.example/access")
                && url.length() > "http://ads.example/access".length()) {
            StringBuffer sb = new StringBuffer();
            sb.append(url);
            // Each parameter is appended with a leading &, never ?, so all of them join whatever
            // query the incoming URL already carries.
            sb.append("&os=").append(URLEncoder.encode("Android " + PlatformUtil.getOSVersion()));
            String subscriberId = getSubscriberId3(context);
            // A null subscriber id becomes an empty isp value; appending null to a StringBuffer
            // would add the text "null".
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = "";
            }

            sb.append("&isp=").append(subscriberId);
            sb.append("&mac=").append(PlatformUtil.getWifiMacAddress(context));
            sb.append("&model=").append(URLEncoder.encode(PlatformUtil.getMobileName()));
            sb.append("&resolution=").append(getScreenSize(context));
            Uri uri = Uri.parse(sb.toString());

            // Opens the built URL with an ACTION_VIEW intent and then reports true.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            isMmadAccess = true;
        }

        return isMmadAccess;
    }

    public static String getSubscriberId3(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    private void loadPage(final String url) {
        // Loading is skipped when the wrapper or its inner WebView is missing.
        if (webView == null || webView.getWebView() == null) {
            return;
        }

        webView.getWebView().setWebChromeClient(chromeClient);
        webView.getWebView().setWebViewClient(webViewClient);
        webView.getWebView().setDownloadListener(downloadListener);
        webView.getWebView().loadUrl(url);
    }


    final void updateNavButtons() {
        if (webView == null) {
            return;
        }
        WebView wv = webView.getWebView();
        if (wv == null) {
            return;
        }
        // Each button is clickable and enabled exactly when the matching history step exists.
        if (wv.canGoBack()) {
            backButton.setClickable(true);
            backButton.setEnabled(true);
        } else {
            backButton.setClickable(false);
            backButton.setEnabled(false);
        }
        if (wv.canGoForward()) {
            forwardButton.setClickable(true);
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setClickable(false);
            forwardButton.setEnabled(false);
        }
    }

    /**
     * Returns true only when a back step was taken, so a caller can fall back to its own Back
     * handling otherwise.
     */
    public boolean goBackInWebView() {
        WebView wv = null;
        if (webView != null && (wv = webView.getWebView()) != null
                && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        final WebView wv = webView.getWebView();
        if (wv == null) {
            return;
        }
        // Clicks from any other view are ignored.
        switch (v.getId()) {

            case R.id.back:
                wv.goBack();
                break;

            case R.id.forward:
                wv.goForward();
                break;

            case R.id.reload:
                wv.reload();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        path = getArguments().getString("extra_path");
        if (!URLUtil.isNetworkUrl(path) && !URLUtil.isValidUrl(path)) {
            path = "http://" + path;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rtv = View.inflate(getActivity(), R.layout.fragment_browser, null);
        initViews(rtv);
        return rtv;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and the button listeners removed before super.onDestroy; the
        // client fields are cleared after it.
        if (webView != null) {
            webView.destroyWebView();
        }
        webView = null;
        if (backButton != null) {
            backButton.setOnClickListener(null);
        }
        backButton = null;
        if (forwardButton != null) {
            forwardButton.setOnClickListener(null);
        }
        forwardButton = null;
        if (reloadButton != null) {
            reloadButton.setOnClickListener(null);
        }
        reloadButton = null;
        super.onDestroy();
        chromeClient = null;
        webViewClient = null;
        downloadListener = null;
    }
}
