/*
 * Thumbnail used by GalleryFeedHoriScrollView. A failed load shows the failure icon centered. A
 * successful one removes the grey background and switches to CENTER_CROP before the superclass
 * shows the bitmap, so the image fills the fixed item size.
 */
package com.netease.xone.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

class GalleryFeedImageView extends LoadingImageView {
    final GalleryFeedHoriScrollView owner;

    GalleryFeedImageView(GalleryFeedHoriScrollView view, Context context) {
        super(context);
        owner = view;
    }

    @Override
    public void onLoadFailed(int errorCode) {
        setScaleType(ScaleType.CENTER);
        Context ctx =  null;
        setImageDrawable(ResourceManager.getInstance(ctx).getDrawable(R.drawable.icon_image_fail));
    }

    @Override
    public void onUiGetImage(int errorCode, Bitmap bitmap) {
        setBackgroundDrawable(null);
        setScaleType(ScaleType.CENTER_CROP);
        super.onUiGetImage(errorCode, bitmap);	
    }
}
