/*
 * Loading image view for the anchored preview. When a load finishes, it hides the owner's progress
 * bar and then shows either a failure icon or the bitmap.
 */
package com.netease.xone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

class InsidePreviewImageView extends LoadingImageView {
    final ImagePreviewPopup owner;

    InsidePreviewImageView(ImagePreviewPopup owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(int resId) {
        owner.progressBar.setVisibility(View.GONE);
        setImageDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_image_fail));
    }

    @Override
    public void onUiGetImage(int productId, Bitmap bitmap) {
        owner.progressBar.setVisibility(View.GONE);
        // The placeholder background is cleared before the parent class shows the bitmap.
        setBackgroundDrawable(null);
        super.onUiGetImage(productId, bitmap);
    }
}
