/*
 * Toggles the overlay around the image pager on each single tap by flipping owner.showTip. When it
 * is shown, the action bar and toolbar come back, and the caption area appears only if the current
 * image has a title or a description. When it is hidden, all three are gone.
 */
package com.netease.xone.gallery.detail;

import android.text.TextUtils;
import android.view.View;

import com.netease.xone.gallery.view.OnItemTapListener;

import protocol.meta.AppImage;

class ToggleOverlayListener implements OnItemTapListener {

    final GalleryDetailFragment owner;

    ToggleOverlayListener(GalleryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSingleTap() {
        owner.showTip = !owner.showTip;
        if (owner.showTip) {
            // show
            AppImage image = (AppImage) owner.images.get(owner.pager.getCurrentItem());
            // An image with neither title nor description keeps the caption area hidden even
            // though the bars are shown.
            if (TextUtils.isEmpty(image.getTitle()) && TextUtils.isEmpty(image.getDesc())) {
                owner.tipContainer.setVisibility(View.GONE);
            } else {
                owner.tipContainer.setVisibility(View.VISIBLE);
            }

            owner.actionBarContainer.setVisibility(View.VISIBLE);
            owner.toolbarRow.setVisibility(View.VISIBLE);
        } else {
            // hide
            owner.tipContainer.setVisibility(View.GONE);
            owner.actionBarContainer.setVisibility(View.GONE);
            owner.toolbarRow.setVisibility(View.GONE);
        }
    }
}
