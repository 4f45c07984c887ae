/*
 * Posted by onClick 100 ms after the smile button is pressed. It toggles the emoticon panel, then
 * selects the position equal to the item count in the fragment's list.
 */
package com.netease.xone.widget;

import android.widget.ListView;

import com.netease.xone.xym.R;

class ScrollToEmoticonTask implements Runnable {
	final MessageInputController owner;

	ScrollToEmoticonTask(MessageInputController controller) {
		owner = controller;
	}

	@Override
	public void run() {
		owner.switchPanel(R.id.send_emoticonView);
		((ListView) owner.fragment.listView.getRefreshableView()).setSelection(((ListView) owner.fragment.listView.getRefreshableView()).getAdapter()
				.getCount());
	}
}
