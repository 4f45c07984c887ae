/*
 * Handles taps on the record view, using its selected state as the recording flag: one tap starts
 * recording and the next stops it. A stopped clip at least minRecordDuration long is sent as a
 * type-3 PendingMessage with its path and duration. A shorter clip is deleted and a toast is
 * shown. Either way the audio button is then clicked, so onClick flips audio mode and the recorder
 * panel. Any exception from the options-menu refresh is swallowed.
 */
package com.netease.xone.widget;

import android.view.View;

import com.netease.xone.fragment.PendingMessage;
import com.netease.xone.xym.R;

import java.io.File;

class RecorderClickListener implements View.OnClickListener {
	final MessageInputController owner;

	RecorderClickListener(MessageInputController controller) {
		owner = controller;
	}

	@Override
	public void onClick(View v) {
		if(owner.rootView==null)
			return;
		
		if(v.isSelected()){
			v.setSelected(false);
			owner.toggleRecording(v.isSelected());
			
			int duration = (int)owner.audioRecorder.getDuration();
			if(owner.minRecordDuration <= duration){
				owner.recordPath = owner.audioRecorder.getFilePath();
				owner.fragment.sendMessage(new PendingMessage(owner.fragment, 3,
						null, owner.recordPath, duration));
			} else {
				new File(owner.audioRecorder.getFilePath()).delete();
				owner.fragment.showToast(R.string.discuss_voice_too_soon);
			}
			
			owner.rootView.findViewById(R.id.send_button_audio).performClick();
			
		} else {
			v.setSelected(true);
			owner.toggleRecording(v.isSelected());
		}
		
		try {
			owner.fragment.getSherlockActivity().invalidateOptionsMenu();
		} catch (Exception e) {
			
		}
	}
}
