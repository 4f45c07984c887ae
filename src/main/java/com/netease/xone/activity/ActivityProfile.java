/*
 * Shows one user's profile: launch puts the user id into the intent, and onCreate reads it back
 * and hosts a ProfileFragment2 for that id in a bare FrameLayout that it builds as the whole
 * content view.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.ProfileFragment2;
import com.netease.xone.xym.R;

public class ActivityProfile extends ActivityX1Base {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		String userid = it.getStringExtra("user_id");
		setTitle(R.string.profile_title);
		// create the UI

		FrameLayout f = new FrameLayout(this);
		f.setId(R.id.activity_profile_container_id);
		setContentView(f);

		if (findViewById(R.id.activity_profile_container_id) != null) {
			// only add the fragment on first creation
			if (savedInstanceState != null) {
				// On recreation the fragment manager restores the earlier fragment, so returning
				// here keeps a second copy from stacking on top of it.
				return;
			}

			ProfileFragment2 pf = ProfileFragment2.newInstance(userid, true);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.activity_profile_container_id, pf);
			ft.commit();
		}
	}

	public static void launch(Context c, String userid) {
		Intent it = new Intent(c, ActivityProfile.class);
		it.putExtra("user_id", userid);
		// A non-Activity context, such as a service or the application, has no task to start into,
		// so the new-task flag is needed for startActivity to work.
		if (!(c instanceof Activity)) {
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);

	}
}
