/*
 * Handles the re-record dialog shown by the audio button. On the positive button it sends a
 * type-10 LoopBack whose MediaInfo has operate false and carries the recorder's current duration
 * and path. It then clicks the audio button again after 100 ms; other buttons do nothing.
 */
package com.netease.xone.widget;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class RecordDialogCallback implements DialogCallback {

	final DiscussInputController controller;
	RecordDialogCallback(DiscussInputController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onResult(DialogInterface dialog, int which, int checkedItem, View rootLayout) {
		if (which == DialogInterface.BUTTON_POSITIVE) { //点击重新录制按钮
			LoopBack data = new LoopBack();
			data.mType = 10;
			MediaInfo media = new MediaInfo();
			media.operate = false; //true则为点击麦克风完成回调，false则为点击重新录制回调
			media.duration = (int) controller.recorder.getDuration();
			media.path = controller.recorder.getFilePath();
			data.mData = media;
			
			NetworkService.getInstance().requestMessage(data);
			
			controller.rootView.postDelayed(new RecordRetryRunnable(this), 100);
		}
	}	
}
