/*
 * Holder for one share request: type, title, content, an image url or bitmap, and the activity it
 * belongs to.
 */
package com.netease.xone.guess;

import android.graphics.Bitmap;

public class GuessShareParams {
    int shareType;
    String title;
    String content;
    String imageUrl;
    Bitmap image;
    final GuessShareBaseActivity activity;

    public GuessShareParams(GuessShareBaseActivity a) {
        activity = a;
    }
}
