/*
 * Opens InputPhoneFragment with argument 1 in the phone-login container when the register button
 * is tapped, and adds it to the back stack so Back returns to the login form. It uses the owner's
 * fragmentManager, which is set in onCreateView.
 */
package com.netease.xone.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.xone.xym.R;

class RegisterClickListener implements View.OnClickListener {
    final CellPhoneLoginFragment owner;

    RegisterClickListener(CellPhoneLoginFragment cellphonelogin_fragment) {
        super();
        owner = cellphonelogin_fragment;
    }

    public void onClick(View v) {
        InputPhoneFragment inputPhoneFragment = InputPhoneFragment.newInstance(1);
        FragmentTransaction ft = owner.fragmentManager.beginTransaction();
        ft.replace(R.id.activity_CellPhone_container_id, inputPhoneFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

}
