/*
 * After each edit, the remaining count is worked out again from the length of the whole text.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts what is left of the weibo's length limit as the invitation is typed (no count without a limit).
 */
class InviteTextWatcher implements TextWatcher {
    final InviteBlogFragment fragment;

    InviteTextWatcher(InviteBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.maxLength > 0) {
            // With maxLength 140 and 150 characters typed, the count shown is -10; it goes below 0
            // rather than stopping there.
            fragment.updateRemainCount(fragment.maxLength - s.length());
        }
    }
}
