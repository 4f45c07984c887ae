/*
 * Turns a download that the web page starts into an ACTION_VIEW intent for its URL, started from
 * the fragment. The app is left to whatever other app claims the URL.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.DownloadListener;

/**
 * A download link in the agreement or browser page opens in the app that views its URL.
 */
class DownloadListenerImpl implements DownloadListener {
    final Fragment fragment;

    DownloadListenerImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        try {
            // Only the URL is used; the user agent, disposition, mime type and length are ignored.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
