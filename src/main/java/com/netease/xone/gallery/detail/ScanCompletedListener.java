/*
 * Receives media-scanner completion callbacks and ignores them; the stored owner is not used here.
 */
package com.netease.xone.gallery.detail;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final GalleryDetailFragment owner;

    ScanCompletedListener(GalleryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // no-op
    }
}
