/*
 * Shows or hides the image browser's overlay on each single tap by flipping controlsVisible on the
 * fragment. When shown, the action bar comes back and the tip follows the same rule as
 * showImageInfo: it is visible only if the current image has a title or description and the mode
 * is not OPERATE_NO_TIP. When hidden, the action bar and the tip are both gone.
 */
package com.netease.x3.gametutorials.appdetail;

import android.text.TextUtils;
import android.view.View;

import com.netease.xone.itemview.RenderImageBrowser.MyGestureListener;

import protocol.meta.AppImage;

class ImageGestureListener implements MyGestureListener {
	private final ImageBrowserFragment imageBrowserFragment;

	ImageGestureListener(ImageBrowserFragment imageBrowserFragment) {
		this.imageBrowserFragment = imageBrowserFragment;
	}

	@Override
	public void onSingleTapUp() {
		imageBrowserFragment.controlsVisible = !imageBrowserFragment.controlsVisible;
		if(imageBrowserFragment.controlsVisible){
			imageBrowserFragment.actionBar.setVisibility(View.VISIBLE);
			AppImage image = imageBrowserFragment.images.get(imageBrowserFragment.pager.getCurrentItem());
			if(TextUtils.isEmpty(image.getTitle())&&TextUtils.isEmpty(image.getDesc())){
				imageBrowserFragment.tipView.setVisibility(View.GONE);
			}
			else{
				if (imageBrowserFragment.operateMode!=ImageBrowserFragment.OPERATE_NO_TIP) {
					imageBrowserFragment.tipView.setVisibility(View.VISIBLE);
				}
				else{
					imageBrowserFragment.tipView.setVisibility(View.GONE);
				}
			}
			
		}
		else{
			imageBrowserFragment.actionBar.setVisibility(View.GONE);
			imageBrowserFragment.tipView.setVisibility(View.GONE);
		}
	}
}
