/*
 * Rebuilds the user-name drop-down on every text change and shows or hides the clear badge after
 * each edit. Suggestions go into the fragment's emailSuggestions list, which is cleared first and
 * wrapped in a new ArrayAdapter each time.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.netease.xone.xym.R;

class UserNameWatcher implements TextWatcher {

    final LoginFragment loginFragment;

    UserNameWatcher(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        loginFragment.emailSuggestions.clear();
        String input = s.toString();
        if (input.indexOf("@") == -1) {
            if (loginFragment.isPhoneNumber(input)) {
                loginFragment.emailSuggestions.add(input);
            }
            for (String suffix : LoginFragment.EMAIL_SUFFIXES) {
                loginFragment.emailSuggestions.add(input + suffix);
            }
        } else if (input.indexOf(input.length() - 1) == '@') {
            for (String suffix : LoginFragment.EMAIL_SUFFIXES) {
                loginFragment.emailSuggestions.add(input + suffix);
            }
        } else {
            int index = input.indexOf("@");
            String suffix = input.substring(index + 1);
            String prefix = input.substring(0,index);
            for (String sf : LoginFragment.EMAIL_SUFFIXES) {
                if(sf.indexOf(suffix)!=-1)
                	loginFragment.emailSuggestions.add(prefix + sf);
            }

        }
        int dropDownItemResourceId =  R.layout.dropdown_item;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                loginFragment.getActivity(), dropDownItemResourceId,
                loginFragment.emailSuggestions);
        // A new adapter is set on every change because the list was refilled in place.
        loginFragment.userNameInput.setAdapter(adapter);
        loginFragment.userNameInput.invalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The badge shows only while the field holds text, so clearing it through
        // ClearUserNameListener hides the badge.
        if (s.toString().length() == 0) {
            loginFragment.userNameClearBadge.hide();
        } else {
            loginFragment.userNameClearBadge.show();
        }

    }

}
