/*
 * Cuts the nickname field while the user types, so its weighted length stays within the
 * nicknameMaxLen resource.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.xone.xym.R;

class NicknameLengthWatcher implements TextWatcher {
    final LoginFragment loginFragment;

    NicknameLengthWatcher(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0)
            return;

        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            String temp = Character.toString(s.charAt(i));
            // Characters from U+4E00 to U+9FA5 count 2 and all others count 1; with a limit of 5,
            // two such characters and then two Latin letters reach 2, 4, 5, 6, so at index 3 the
            // text is cut to its first 3 characters.
            if (temp.matches("[\\u4E00-\\u9FA5]")) {
                len = len + 2;
            } else {
                len = len + 1;
            }
            if (len > loginFragment.getActivity().getResources()
                    .getInteger(R.integer.nicknameMaxLen)) {
                loginFragment.showToast(R.string.nicknameLenOverCeiling);
                String newStr = s.subSequence(0, i).toString();
                // setText runs this watcher again on the shorter text, which fits and passes the
                // loop without another cut; the cursor then moves to the end.
                loginFragment.nicknameInput.setText(newStr);
                loginFragment.nicknameInput.setSelection(newStr.length());
                break;
            }
        }

    }

}
