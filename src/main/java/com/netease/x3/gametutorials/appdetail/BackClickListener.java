package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.x3.gametutorials.util.KeyboardUtil;

/**
 * Back button handler of the search page and of the image browser. The image browser closes
 * through SuspensionWindowActivity.sendBack, the same as the browser's dialog close.
 */
class BackClickListener implements View.OnClickListener {

    final SearchFragment      fragment;
	private final ImageBrowserFragment imageBrowserFragment;

    BackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
        this.imageBrowserFragment = null;
    }

	BackClickListener(ImageBrowserFragment imageBrowserFragment) {
		this.fragment = null;
		this.imageBrowserFragment = imageBrowserFragment;
	}

    @Override
    public void onClick(View v) {
        if (imageBrowserFragment != null) {
            SuspensionWindowActivity.sendBack();
            return;
        }
        // The keyboard is toggled before leaving.
        KeyboardUtil.toggleSoftInput(v);
        // While the cast service's window shows, back is sent to SuspensionWindowActivity rather
        // than finishing this activity.
        if (CastService.getInstance().isWindowShowing()) {
            SuspensionWindowActivity.sendBack();
        } else {
            fragment.getActivity().finish();
        }
    }

}
