/*
 * Switches the image browser between showing and hiding its action bar and info panel on each
 * single tap, writing the fragment's infoVisible flag and views directly.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;

import com.netease.xone.itemview.RenderImageBrowser;

import protocol.meta.AppImage;

class ImageBrowserGestureListener implements RenderImageBrowser.MyGestureListener {
    final ImageBrowserFragment fragment;

    ImageBrowserGestureListener(final ImageBrowserFragment imageBrowserFragment) {
        fragment = imageBrowserFragment;
    }

    @Override
    public void onSingleTapUp() {
        fragment.infoVisible = !fragment.infoVisible;
        if (fragment.infoVisible) {
            fragment.getSherlockActivity().getSupportActionBar().show();
            AppImage image = fragment.images.get(fragment.pager.getCurrentItem());
            // Applies the same panel rule as showImageInfo but changes only visibility, relying on
            // the texts showImageInfo has already set.
            if (TextUtils.isEmpty(image.getTitle()) && TextUtils.isEmpty(image.getDesc())) {
                fragment.tipView.setVisibility(View.GONE);
            } else {
                if (fragment.operateMode != ImageBrowserFragment.MODE_NO_TIP) {
                    fragment.tipView.setVisibility(View.VISIBLE);
                } else {
                    fragment.tipView.setVisibility(View.GONE);
                }
            }
        } else {
            fragment.getSherlockActivity().getSupportActionBar().hide();
            fragment.tipView.setVisibility(View.GONE);
        }

    }

}
