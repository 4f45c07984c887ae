package com.netease.xone.widget.text.watcher;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.netease.xone.xym.R;

/**
 * After every edit, replaces the EditText's content with filter(content) whenever the two differ.
 */
public abstract class FilterTextWatcher implements TextWatcher {
	private EditText editText;
	
	/**
	 * Leaves editText null. detach() is then a no-op.
	 */
	public FilterTextWatcher() {}
	
	public FilterTextWatcher(EditText editText){
		this.editText = editText;
		this.editText.setTag(R.string.tag_text_watcher, this);
	}

	public abstract String filter(String in);
	
	public void detach() {
		if (editText != null) editText.removeTextChangedListener(this);
	}

	
	@Override
	public void afterTextChanged(Editable s) {
		String input = s.toString();
		String out = filter(input);
		// Replacing the text re-enters afterTextChanged. This equals check ends the loop once filter returns
		// its input unchanged, and the cursor is moved to the end.
		if(!input.equals(out)){
			s.replace(0, s.length(), out);
			Selection.setSelection(s, s.length());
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
