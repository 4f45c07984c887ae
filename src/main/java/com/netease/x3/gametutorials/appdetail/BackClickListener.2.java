package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;

/**
 * Back button handler. It closes through SuspensionWindowActivity.sendBack, the same as the
 * browser's dialog close.
 */
class BackClickListener implements View.OnClickListener {
	private final ImageBrowserFragment imageBrowserFragment;

	BackClickListener(ImageBrowserFragment imageBrowserFragment) {
		this.imageBrowserFragment = imageBrowserFragment;
	}
	@Override
	public void onClick(View v) {
		SuspensionWindowActivity.sendBack();
	}
}
