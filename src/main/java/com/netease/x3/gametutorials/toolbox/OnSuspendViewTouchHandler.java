package com.netease.x3.gametutorials.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message handler to process suspend view messages.
 * 
 */
class OnSuspendViewTouchHandler extends Handler {

	/**
	 * Instance of overlayed view touch helper
	 */
	final OnSuspendViewTouch touch;

	/**
	 * Constructor
	 * 
	 * @param touch
	 *            OnSuspendViewTouch instance
	 * @param looper
	 *            Looper instance
	 */
	OnSuspendViewTouchHandler(OnSuspendViewTouch touch, Looper looper) {
		super(looper);

		this.touch = touch;
	}

	/**
	 * Handle message to control view behavior. Snap step will snap view in
	 * small steps; Snap done will reset dragging flags and save position.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case OnSuspendViewTouch.MSG_SNAP_STEP:
			touch.slideTowardEdge();
			break;
		case OnSuspendViewTouch.MSG_SNAP_DONE:
			// The flags are cleared before savePosition, because in MiniWindow savePosition
			// restarts the fade countdown.
			touch.dragging = false;
			touch.snapping = false;
			// Save new position
			touch.savePosition(touch.posX, touch.posY);
			break;
		default:
			break;
		}
	}

}
