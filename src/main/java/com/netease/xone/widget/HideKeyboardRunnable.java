/*
 * Posted by toggleKeyboard to hide the soft keyboard for the root view's window. rootView is read
 * when the runnable runs, not when it is posted.
 */
package com.netease.xone.widget;

import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
	
	final DiscussInputController controller;
	final InputMethodManager inputMethodManager;
	HideKeyboardRunnable(DiscussInputController controller, 
			InputMethodManager inputMethodManager) {
		this.controller = controller;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void run() {
		inputMethodManager.hideSoftInputFromWindow(controller.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
}
