/*
 * Posted by onClick 100 ms after the audio button is pressed. It toggles the recorder panel, then
 * selects the position equal to the item count in the fragment's list.
 */
package com.netease.xone.widget;

import android.widget.ListView;

import com.netease.xone.xym.R;

class ScrollToRecorderTask implements Runnable {
	final MessageInputController owner;

	ScrollToRecorderTask(MessageInputController controller) {
		owner = controller;
	}

	@Override
	public void run() {
		owner.switchPanel(R.id.recorder_container);
		((ListView) owner.fragment.listView.getRefreshableView()).setSelection(((ListView) owner.fragment.listView.getRefreshableView()).getAdapter()
				.getCount());
	}
}
