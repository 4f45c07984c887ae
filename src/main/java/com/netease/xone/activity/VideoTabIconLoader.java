/*
 * A LoadingImageView subclass that passes each loaded bitmap to a separate ToolTabIconView instead
 * of showing it itself, so the image loading fills a tab icon. The session id of the load is
 * ignored.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.ToolTabIconView;

class VideoTabIconLoader extends LoadingImageView {
    
    final ActivityToolVideoDetail activity;
    final ToolTabIconView tabIcon;
    
    VideoTabIconLoader(ActivityToolVideoDetail activity, Context context, ToolTabIconView tabIcon) {
        super(context);
        this.activity = activity;
        this.tabIcon = tabIcon;
    }

    @Override
    public void onUiGetImage(int sessionId, Bitmap bitmap) {
        tabIcon.setImageBitmap(bitmap);
    }
    
}
