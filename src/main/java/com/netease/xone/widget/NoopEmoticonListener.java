/*
 * Used by DiscussInputController as the default delete listener for its emoticon pager; both
 * callbacks do nothing.
 */
package com.netease.xone.widget;

import android.view.View;

class NoopEmoticonListener implements ChildSelectListener {

	final DiscussInputController controller;
	NoopEmoticonListener(DiscussInputController controller) {
		this.controller = controller;
	}
	
	public void onEmoticonPicked(View target, String activityId, String content) {
	}

	@Override
	public void deleteEmoticon() {
	}
	
}
