/*
 * Turns a WebView download into an ACTION_VIEW intent for the URL, ignoring the user agent,
 * content disposition, mime type and length.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download the page starts to the app that views its url.
 */
class BrowserDownloadListener implements DownloadListener {

    final BrowserFragment fragment;

    BrowserDownloadListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        // If no app can open the URL, startActivity throws ActivityNotFoundException; the catch
        // only logs it, so the page stays open.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
