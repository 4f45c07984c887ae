/*
 * Focus handler for the password field: losing focus hides its clear badge, and gaining focus sets
 * the same text again and puts the cursor at its end.
 */
package com.netease.xone.fragment;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {

    final LoginFragment loginFragment;

    PasswordFocusListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            loginFragment.passwordClearBadge.hide();
        } else {

            // Setting the text fires the fragment's password watcher, which shows the badge again
            // if the field is not empty.
            loginFragment.passwordInput.setText(loginFragment.passwordInput
                    .getEditableText().toString());
            loginFragment.passwordInput.setSelection(loginFragment.passwordInput
                    .getEditableText().toString().length());
        }
    }
}
