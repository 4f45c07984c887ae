/*
 * Image view for one coverflow page that drops its placeholder background once the bitmap arrives
 * and ignores load failures.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.xone.widget.LoadingImageView;

class GalleryImageView extends LoadingImageView {
	final ImageGalleryAdapter adapter;
	
	GalleryImageView(ImageGalleryAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

    @Override
    public void onUiGetImage(int transactionId, Bitmap bitmap) {
        super.setBackgroundDrawable(null);
        
        super.onUiGetImage(transactionId, bitmap);
    }

    /**
     * Empty body: a failed load keeps the placeholder background.
     */
    @Override
    public void onLoadFailed(int errorCode) {
    }
}
