/*
 * Opens the profile editor for a User passed as a parcelable extra, hosting an EditProfileFragment
 * built from that user. The screen closes at once when the extra is missing.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.xone.fragment.EditProfileFragment;
import com.netease.xone.xym.R;

import protocol.meta.User;

public class ActivityEditProfile extends ActivityX1Base {
	
	public static void start(Context ctx, User user) {
		Intent intent = new Intent(ctx, ActivityEditProfile.class);
		intent.putExtra("user_data", user);
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		User user = getIntent().getParcelableExtra("user_data");
		// Without a user there is nothing to edit, so the activity finishes before it builds any
		// view.
		if(user == null) {
			finish();
			return;
		}
		
		FrameLayout fl = new FrameLayout(this);
		fl.setId(R.id.activity_edit_profile_container_id);
		setContentView(fl);
		
		if(findViewById(R.id.activity_edit_profile_container_id) != null) {
			// When the activity is recreated, the fragment manager has already restored the editor
			// fragment into this container id, so a new one is added only on a fresh start.
			if(savedInstanceState != null) {
				return;
			}
			
			EditProfileFragment frag = EditProfileFragment.newInstance(user);
			
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_edit_profile_container_id, 
					frag).commit();
		}
	}

}
