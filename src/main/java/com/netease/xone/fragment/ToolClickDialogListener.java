/*
 * Handles the answer to the download prompt from showDownloadDialog. The negative button passes
 * the tool back into handleToolClick, which repeats its tool-type and network checks, and the
 * positive button does nothing.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.dataMgr.ToolItem;

class ToolClickDialogListener implements DialogCallback {
	final HomeFragment2 fragment;
	final ToolItem tool;

	ToolClickDialogListener(HomeFragment2 fragment, ToolItem k) {
		this.fragment = fragment;
		this.tool = k;
	}

	@Override
	public void onResult(DialogInterface dialog, int which, int id, View contentView) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			fragment.handleToolClick(tool);
			break;
		case DialogInterface.BUTTON_POSITIVE:
			break;
		}
	}
}
