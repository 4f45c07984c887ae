/*
 * Click handler for the image browser's download button; each tap asks the fragment to save the
 * image now on screen.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	private final ImageBrowserFragment imageBrowserFragment;

	DownloadClickListener(ImageBrowserFragment imageBrowserFragment) {
		this.imageBrowserFragment = imageBrowserFragment;
	}
	@Override
	public void onClick(View v) {
		this.imageBrowserFragment.saveImage();
	}
}
