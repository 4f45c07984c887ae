/*
 * Toggles recording on each tap, using the button's selected state as the recording flag. On stop,
 * a clip of at least minDurationMs is sent as a type-10 LoopBack with operate true and the audio
 * toolbar button is clicked. A shorter clip only shows a toast. Every tap refreshes the options
 * menu, and taps after release do nothing.
 */
package com.netease.xone.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class RecordButtonClickListener implements OnClickListener {
	
	final DiscussInputController controller;
	RecordButtonClickListener(DiscussInputController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		if(controller.rootView != null) { //点击录音按钮
			if(v.isSelected()) {
				v.setSelected(false);
				controller.toggleRecording(v.isSelected());
				// Cast to int before the check. For example, 1500 ms fails the 2000 ms minimum and
				// 2000 ms passes.
				int second = (int) controller.recorder.getDuration(); //录音时长(毫秒)
				if(controller.minDurationMs <= second) { //录音时间不少于2秒时调用
					LoopBack data = new LoopBack();
					data.mType = 10;
					MediaInfo media = new MediaInfo();
					media.operate = true; //true则为点击麦克风完成回调，false则为点击重新录制回调
					media.duration = second;
					media.path = controller.recorder.getFilePath();
					data.mData = media;
					
					NetworkService.getInstance().requestMessage(data);
					
					controller.rootView.findViewById(R.id.send_button_audio).performClick(); //模拟点击语音按钮
				} else {
					controller.fragment.showToast(R.string.discuss_voice_too_soon);
				}
			} else {
				v.setSelected(true);
				controller.toggleRecording(v.isSelected());
			}
			controller.fragment.getSherlockActivity().invalidateOptionsMenu();
		}
	}
}
