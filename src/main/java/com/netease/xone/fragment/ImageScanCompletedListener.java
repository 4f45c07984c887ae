/*
 * Given to the media scanner after a save, it only writes a debug log line. The uri is null when
 * the scan failed, and is then logged as null.
 */
package com.netease.xone.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.netease.log.NTLog;

/**
 * Logs where the media scanner put a picture the image browser saved.
 */
class ImageScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageBrowserFragment fragment;

    ImageScanCompletedListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        NTLog.d("ImageBrowserFragment", "scanned " + path + " as " + uri);
    }
}
