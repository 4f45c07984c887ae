/*
 * After each edit, passes the text and the current selection to the data manager's
 * processEmoticons, which may rewrite the Editable and adjust the cursor slots. The selection is
 * reset only when either slot changed.
 */
package com.netease.xone.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.xone.dataMgr.DataManager;

/**
 * EmoticonEdit响应文字变化的类.
 */
class EmoticonEditTextWatcher implements TextWatcher {

	final EmoticonEdit editText;

	EmoticonEditTextWatcher(EmoticonEdit target) {
		editText = target;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int curSelStart = editText.getSelectionStart();
		int curSelEnd = editText.getSelectionEnd();
		// A two-slot array lets processEmoticons hand back moved start and end positions.
		int[] cursor = new int[] { curSelStart, curSelEnd };

		DataManager.getInstance(editText.getContext()).processEmoticons(s, cursor);

		if (cursor[0] != curSelStart || cursor[1] != curSelEnd) {
			editText.setSelection(cursor[0], cursor[1]);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
