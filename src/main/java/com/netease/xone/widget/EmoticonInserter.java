/*
 * Inserts an emoticon picked in the panel into the message field at the cursor, replacing any
 * selection, or sends a delete key press when the delete item is picked.
 */
package com.netease.xone.widget;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.netease.xone.xym.R;

class EmoticonInserter implements ChildClickListener {
	final MessageInputController owner;

	EmoticonInserter(MessageInputController controller) {
		owner = controller;
	}

	@Override
	public void onChildClick(String value) {
		EditText editText = (EditText) owner.rootView.findViewById(R.id.send_edit_postmessage);

		if ("[删除]".equals(value)) {
			editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			return;
		}

		int start = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		Editable editable = editText.getText();
		// min/max accepts a backward selection: a selection from 5 to 2 with a 4-character value
		// replaces 2..5, and the cursor then lands at 6.
		editable.replace(Math.min(start, end), Math.max(start, end), value);
		editText.requestFocus();
		editText.setSelection(Math.min(start, end) + value.length());
	}
}
