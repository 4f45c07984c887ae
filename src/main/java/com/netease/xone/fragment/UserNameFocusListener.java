/*
 * Focus handler for the user-name field: losing focus hides its clear badge, and gaining focus
 * sets the same text again and puts the cursor at its end.
 */
package com.netease.xone.fragment;

import android.view.View;

class UserNameFocusListener implements View.OnFocusChangeListener {

    final LoginFragment loginFragment;

    UserNameFocusListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            loginFragment.userNameClearBadge.hide();
        } else {

            // Setting the text fires UserNameWatcher, which rebuilds the suggestions and shows the
            // badge again if the field has text.
            loginFragment.userNameInput.setText(loginFragment.userNameInput
                    .getEditableText().toString());
            loginFragment.userNameInput.setSelection(loginFragment.userNameInput
                    .getEditableText().toString().length());
        }
    }
}
