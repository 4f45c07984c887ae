/*
 * Takes part in one ImageManager load. It is told the transaction in getImage and asked about
 * redirects on the loader thread. On the main thread it is asked whether the result is still
 * wanted and shown.
 */
package com.netease.image;

import android.graphics.Bitmap;

import com.netease.image.task.ImageTransaction;

/**
 * Receiver of an image that ImageManager loads. All calls but startImageTransacion arrive on the
 * main thread.
 */
public interface ImageAsyncCallback {
    /** Told the transaction that loads the image, before it starts. */
    void startImageTransacion(ImageTransaction trans);

    /** False once the receiver wants another image: the result is then dropped. */
    boolean isValid(int transactionId);

    /** The URL to follow when the server redirects originalUrl to targetUrl. */
    String onRedirectUrl(String originalUrl, String targetUrl);

    /** Whether onUiGetImage should get this bitmap (null when the load failed). */
    boolean onPreUiGetImage(int transactionId, Bitmap bitmap);

    /**
     * The bitmap is null when the load failed, or when it was not attempted in text-only mode.
     */
    void onUiGetImage(int transactionId, Bitmap bitmap);
}
