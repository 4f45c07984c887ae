/*
 * Opens InputPhoneFragment with argument 2 in the phone-login container when the forgot-password
 * link is tapped, and adds it to the back stack so Back returns to the login form. It relies on
 * the owner's fragmentManager, which is set in onCreateView.
 */
package com.netease.xone.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.xone.xym.R;

class ForgotPasswordClickListener implements View.OnClickListener {
		final CellPhoneLoginFragment owner;
		
		
		ForgotPasswordClickListener(CellPhoneLoginFragment cellphonelogin_fragment) {
			super();
			owner = cellphonelogin_fragment;
		}
		public void onClick(View v) {
			InputPhoneFragment inputPhoneFragment = InputPhoneFragment.newInstance(2);
			FragmentTransaction ft = owner.fragmentManager.beginTransaction();
			ft.replace(R.id.activity_CellPhone_container_id, inputPhoneFragment);
			ft.addToBackStack(null);
			ft.commit();
		}
	}
