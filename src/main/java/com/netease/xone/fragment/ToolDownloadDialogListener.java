/*
 * Acts on ToolButtonListener's non-Wi-Fi dialog. On the positive button it reads the fragment's
 * state through the button listener: state 4 calls addTool and state 2 calls removeTool. Any other
 * button does nothing.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class ToolDownloadDialogListener implements DialogCallback{

	final ToolButtonListener owner;
	
	ToolDownloadDialogListener(ToolButtonListener owner){
		this.owner = owner;
	}
	
	// button states: 4 download, 2 update
	@Override
	public void onResult(DialogInterface dialog, int which,
			int id, View v) {
		if(which == DialogInterface.BUTTON_POSITIVE){
			if(owner.owner.buttonState == 4){
				owner.owner.addTool();
			}else if(owner.owner.buttonState == 2){
				owner.owner.removeTool();
			}
		}
	}

}
