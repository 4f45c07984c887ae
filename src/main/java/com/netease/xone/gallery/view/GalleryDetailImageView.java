/*
 * Image view inside GalleryDetailItemView whose load callbacks hide the owner's progress bar on
 * both failure and success. A failed load shows the failure icon centered. A successful one clears
 * the placeholder background and switches to MATRIX scaling before handing the bitmap to the
 * superclass.
 */
package com.netease.xone.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.image.ImageViewTouch;
import com.netease.xone.xym.R;

class GalleryDetailImageView extends ImageViewTouch {
    final GalleryDetailItemView owner;

    GalleryDetailImageView(GalleryDetailItemView view, Context context) {
        super(context);
        owner = view;
    }

    @Override
    public void onImageLoadFailed(int errorCode) {
        owner.progressBar.setVisibility(View.GONE);
        setScaleType(ScaleType.CENTER);
        Context ctx = null;
        setImageDrawable(ResourceManager.getInstance(ctx).getDrawable(R.drawable.icon_image_fail));
    }

    @Override
    public void onUiGetImage(int errorCode, Bitmap bitmap) {
        owner.progressBar.setVisibility(View.GONE);
        setBackgroundDrawable(null);
        setScaleType(ScaleType.MATRIX);
        super.onUiGetImage(errorCode, bitmap);
    }
}
