package com.netease.x3.gametutorials.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler for view events
 * 
 */
class MiniWindowHandler extends Handler {

	/**
	 * Target window
	 */
	final MiniWindow window;

	/**
	 * Constructor
	 * 
	 * @param window
	 *            Toolbox view in mini state
	 * @param looper
	 *            Event looper
	 */
	MiniWindowHandler(MiniWindow window, Looper looper) {
		super(looper);
		this.window = window;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// 1000, 1001 and 1002 match MiniWindow's MSG_START_COUNTDOWN, MSG_REFRESH_COUNTDOWN and
		// MSG_STOP_COUNTDOWN.
		case 1000:
			// Start countdown with full opacity
			window.remainingSecond = MiniWindow.countdownSeconds;
			window.applyAlpha(1.0f);
			window.handler.sendEmptyMessage(1001);
			break;
		case 1002:
			// Stop countdown
			window.remainingSecond = -1;
			break;
		case 1001:
			// Countdown tick, fade out when finished
			if (window.remainingSecond > 0) {
				window.remainingSecond--;
				window.handler.sendEmptyMessageDelayed(1001, 1 * 1000);
			} else if (0 == window.remainingSecond) {
				window.applyAlpha(0.5f);
			}
		default:
			break;
		}

	}
}
