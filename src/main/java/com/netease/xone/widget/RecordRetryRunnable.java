/*
 * Runs after RecordDialogCallback's 100 ms delay and clicks the audio toolbar button. It reads
 * rootView only when it runs.
 */
package com.netease.xone.widget;

import com.netease.xone.xym.R;

class RecordRetryRunnable implements Runnable {

	final RecordDialogCallback parent;
	RecordRetryRunnable(RecordDialogCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.controller.rootView.findViewById(R.id.send_button_audio).performClick();
	}
}
