/*
 * Shows the banner picture and switches to FIT_XY scaling once the bitmap arrives, so the
 * CENTER_INSIDE placeholder the fragment sets is replaced by a stretched banner.
 */
package com.netease.xone.guess.center;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.netease.xone.widget.LoadingImageView;

class BannerImageView extends LoadingImageView {

    private final GuessCenterFragment owner;

    BannerImageView(GuessCenterFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onUiGetImage(int transactionId, Bitmap bitmap) {
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        super.onUiGetImage(transactionId, bitmap);
    }   
}
