/*
 * Opens an image preview when the tapped view is clicked, passing the AppImage stored as that
 * view's tag and the owner's current userId and nickname.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.view.ImagePreviewPopup;

import protocol.meta.AppImage;

class InfoImageClickListener implements View.OnClickListener {

    final InfoItemView2 owner;

    InfoImageClickListener(InfoItemView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewPopup.showPreview(v.getContext(),
                (AppImage) v.getTag(), owner.userId, owner.nickname);
    }
}
