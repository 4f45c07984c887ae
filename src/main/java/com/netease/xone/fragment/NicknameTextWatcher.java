/*
 * Caps a nickname field at the nicknameMaxLen resource by weighted length and truncates the text
 * as the user types. It can serve either NickAndPasswordFragment or WeiboBindFragment, and it
 * copies the field from the fragment when it is constructed, so that field must already be set.
 */
package com.netease.xone.fragment;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.xone.xym.R;

class NicknameTextWatcher implements TextWatcher {
		final Fragment owner;
		final EditText nicknameInput;
		
		NicknameTextWatcher(NickAndPasswordFragment nickandpassword_fragment) {
			super();
			owner = nickandpassword_fragment;
			nicknameInput = nickandpassword_fragment.nicknameInput;
		}

		NicknameTextWatcher(WeiboBindFragment fragment) {
			owner = fragment;
			nicknameInput = fragment.nicknameInput;
		}

		/**
		 * Counts characters in U+4E00–U+9FA5 as 2 and all others as 1, and cuts the text just
		 * before the character that pushes the total over the limit. With a limit of 4, "ab中c"
		 * counts 1, 2, 4, 5, so it becomes "ab中" with the cursor at the end. setText calls this
		 * method again, but the shorter text fits, so nothing more changes.
		 */
		public void afterTextChanged(Editable edit) {
			 CharSequence editString = edit;
			 int bytes = 0;
			 if(editString.length() != 0)
			 {
			 for (int i=0; i<editString.length(); i++) {
			 // Chinese characters count as two, everything else as one
			 if (Character.toString(editString.charAt(i)).matches("[\\u4E00-\\u9FA5]")) {
			 bytes += 2;
			 } else {
			 bytes += 1;
			 }
			 if (bytes > owner.getActivity().getResources().getInteger(
			 R.integer.nicknameMaxLen)) {
			 CharSequence subCharSequence = editString.subSequence(0, i);
			 String result = subCharSequence.toString();
			 nicknameInput.setText(result);
			 nicknameInput.setSelection(result.length());
			 break;
			 }
			 }
			 }
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
