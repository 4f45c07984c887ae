/*
 * Posted by toggleKeyboard to focus the message editor and then toggle the soft keyboard. Because
 * toggleSoftInput flips the current state, it hides a keyboard that is already showing.
 */
package com.netease.xone.widget;

import android.view.inputmethod.InputMethodManager;

import com.netease.xone.xym.R;

class ShowKeyboardRunnable implements Runnable {

	final DiscussInputController controller;
	final InputMethodManager inputMethodManager;
	ShowKeyboardRunnable(DiscussInputController controller, 
			InputMethodManager inputMethodManager) {
		this.controller = controller;
		this.inputMethodManager = inputMethodManager;
	}
	
	@Override
	public void run() {
		controller.rootView.findViewById(R.id.send_edit_postmessage).requestFocus();
		
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
}
