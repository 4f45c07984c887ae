/*
 * Image view for banners shown several to a row: when its bitmap arrives, the bitmap is drawn
 * unscaled through a matrix with a horizontal shift, and only then does the normal image handling
 * run.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.netease.xone.widget.LoadingImageView;

class BannerImageView extends LoadingImageView {

    final SquareProtocolListener owner;
    final int padding;

    BannerImageView(SquareProtocolListener squareprotocollistener, Context context, int i) {
        super(context);
        owner = squareprotocollistener;
        padding = i;
    }

    @Override
    public void onUiGetImage(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0F, 1.0F);
        // The shift is screenWidth/2 minus bitmap width minus padding, in integer math: with 720,
        // 300 and 10 the image moves 50 px right, and a wider bitmap gives a negative shift.
        matrix.postTranslate(owner.squareFragment.screenWidth / 2 - bitmap.getWidth() - padding, 0.0F);
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);
        super.onUiGetImage(i, bitmap);
    }
}
