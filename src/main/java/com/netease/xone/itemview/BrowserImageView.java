/*
 * Zoomable image for the image browser that hides the browser's progress bar whether loading fails
 * or succeeds.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.image.ImageViewTouch;
import com.netease.xone.xym.R;

class BrowserImageView extends ImageViewTouch {
    final RenderImageBrowser browser;

    BrowserImageView(RenderImageBrowser owner, Context context) {
        super(context);
        browser = owner;
    }

    /**
     * On failure, centers a fixed error icon instead of scaling it.
     */
    @Override
    public void onImageLoadFailed(int requestCode) {
        browser.progressBar.setVisibility(View.GONE);
        setScaleType(ImageView.ScaleType.CENTER);
        setImageDrawable(ResourceManager.getInstance(null).getDrawable(
                R.drawable.icon_image_fail));
    }

    /**
     * MATRIX scaling is set and the background placeholder removed before the superclass takes the
     * bitmap.
     */
    @Override
    public void onUiGetImage(int requestCode, Bitmap image) {
        browser.progressBar.setVisibility(View.GONE);
        setBackgroundDrawable(null);
        setScaleType(ImageView.ScaleType.MATRIX);
        super.onUiGetImage(requestCode, image);
    }
}
