/*
 * A frame that stacks a WebView, a hidden error overlay with a retry label, and a hidden loading
 * overlay, and shows one overlay or neither on request. initViews builds all three; rebuild runs
 * it again after removing the old children and destroying the WebView, so the fields then point at
 * the new views. getWebView returns null between destroyWebView and the next rebuild.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class CustomWebView extends FrameLayout {
    WebView webView;

    private View errorView;
    private View loadingView;

    boolean forceRecreate = false;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public CustomWebView(Context context) {
        super(context);
        initViews(context);

    }

    private void initViews(Context context) {

        // The WebView holds the application context, not the context passed to this view.
        webView = new WebView(context.getApplicationContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Added first, so the overlays added later draw above it in the frame.
        addView(webView);

        errorView = View.inflate(context, R.layout.view_load_complete, null);
        ((TextView) errorView.findViewById(R.id.loading_text))
                .setText(R.string.error_no_network);
        TextView busyView = (TextView) errorView
                .findViewById(R.id.loading_text2);
        busyView.setVisibility(View.VISIBLE);
        busyView.setText(R.string.error_retry);
        // Tapping the retry label invokes a RetryClickListener bound to this view.
        busyView.setOnClickListener(new RetryClickListener(this));

        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        layoutParams1.gravity = Gravity.CENTER_VERTICAL;

        addView(errorView, layoutParams1);
        // Both overlays start hidden; showLoading, showError and hideAll set which one is visible.
        errorView.setVisibility(View.GONE);

        loadingView = View.inflate(context, R.layout.view_loading, null);
        TextView loadingView1 = (TextView) loadingView
                .findViewById(R.id.loading_text);
        loadingView1.setText(R.string.loading_default);

        LayoutParams layoutParams2 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;

        addView(loadingView, layoutParams2);
        loadingView.setVisibility(View.GONE);

    }

    public WebView getWebView() {

        return webView;
    }

    /**
     * Removes and destroys the current WebView and overlays, then runs initViews again; the fields
     * then point to the new ones.
     */
    public void rebuild(boolean init) {
        forceRecreate = init;
        // Children are detached before destroyWebView, so the WebView is already out of the
        // hierarchy when it is destroyed.
        removeAllViews();
        destroyWebView();
        initViews(getContext());

    }

    /**
     * Only the overlays change; the WebView stays beneath them.
     */
    public void showLoading() {

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

    }

    public void showError() {

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideAll() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Clears the clients and the download listener before destroy; with webView already null only
     * the field assignment runs, so repeat calls skip the teardown.
     */
    public void destroyWebView() {
        if (null != webView) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.removeAllViewsInLayout();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.setDownloadListener(null);
            webView.destroy();
        }
        webView = null;
    }

}
