/*
 * Opens an image preview for the clicked view, whose tag must be an AppImage, with the special
 * renderer's userId and nickname read at click time.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.view.ImagePreviewPopup;

import protocol.meta.AppImage;

class SpecialImageClickListener implements View.OnClickListener {
    final RenderInfoSpecial special;
    SpecialImageClickListener(final RenderInfoSpecial special){
        this.special = special;
    }

    public void onClick(View v) {
        ImagePreviewPopup.showPreview(v.getContext(), (AppImage)v.getTag(), special.userId, special.nickname);
    }
}
