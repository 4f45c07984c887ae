/*
 * Shows profile details for a User object passed as a Parcelable. launch writes it under
 * "user_data", and onCreate reads it back and places a ProfileFragment built from it in a
 * FrameLayout with a fixed id. The fragment is added only when there is no saved state, because on
 * recreation the fragment manager restores the existing one.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.ProfileFragment;
import com.netease.xone.xym.R;

import protocol.meta.User;

public class ActivityProfileDetail extends ActivityX1Base{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		// getParcelableExtra gives null when "user_data" is missing, and that null is handed on to
		// ProfileFragment.newInstance as is.
		User user =it.getParcelableExtra("user_data");
		setTitle(R.string.profile_detail);
		// create the UI
		
		FrameLayout f = new FrameLayout(this);
		f.setId(R.id.activity_profile_detail_container_id);
		setContentView(f);

		if (findViewById(R.id.activity_profile_detail_container_id) != null) {
			// only add the fragment on first creation

			if (savedInstanceState != null) {
				return;
			}
			
			ProfileFragment pf = ProfileFragment.newInstance(user);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.activity_profile_detail_container_id, pf);
			ft.commit();
		}
	}


	public static void launch(Context c, User user){
		Intent it = new  Intent(c, ActivityProfileDetail.class);
		it.putExtra("user_data", user);
		if(!(c instanceof Activity)){
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);

	}	
}
