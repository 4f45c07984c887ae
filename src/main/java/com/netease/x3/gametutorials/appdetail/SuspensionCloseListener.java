/*
 * Close handler for the back icon shown when the web browser runs as a dialog; a click calls
 * SuspensionWindowActivity.sendBack and ignores the clicked view.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;

class SuspensionCloseListener implements View.OnClickListener {
	private final WebBrowserFragment webBrowserFragment;

	SuspensionCloseListener(WebBrowserFragment webBrowserFragment) {
		this.webBrowserFragment = webBrowserFragment;
	}

	@Override
	public void onClick(View v) {
		SuspensionWindowActivity.sendBack();
		
	}
}
