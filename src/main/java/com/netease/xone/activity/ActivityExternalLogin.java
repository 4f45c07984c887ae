/*
 * Hosts a WeiboBindFragment for an external login whose type comes from the wb_type extra,
 * defaulting to 0. The activity keeps a reference to that fragment so it can forward
 * onActivityResult to the fragment's SSO handler. That handler needs the result of the
 * authorization screen, which is delivered to this activity rather than to the fragment.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.WeiboBindFragment;
import com.netease.xone.xym.R;

public class ActivityExternalLogin extends ActivityX1Base {
	/**
	 * Set in onCreate, either to the new fragment or to the one the fragment manager restored, so
	 * that activity results can reach it.
	 */
	private WeiboBindFragment loginFragment;

	public static void start(Context ctx, int type) {
		Intent intent = new Intent(ctx, ActivityExternalLogin.class);
		intent.putExtra("wb_type", type);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either the fragment or its handler may be null; in that case the result is dropped.
		if (loginFragment != null && loginFragment.getSsoHandler() != null) {
			loginFragment.getSsoHandler().authorizeCallBack(requestCode,
					resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// create an new fragment in this activity
		LinearLayout ll = new LinearLayout(this);
		ll.setId(R.id.activity_ExternalLogin_container_id);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(ll);
		Intent intent = getIntent();
		int type = 0;
		if (intent != null) {
			type = intent.getIntExtra("wb_type", 0);
		}
		/**
		 * add fragment
		 */
		if (findViewById(R.id.activity_ExternalLogin_container_id) != null) {
			// A fresh start creates loginFragment; a recreated activity takes the restored one.
			if (savedInstanceState != null) {
				loginFragment = (WeiboBindFragment) getSupportFragmentManager()
						.findFragmentById(R.id.activity_ExternalLogin_container_id);
				return;
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// Stores the new fragment in the field so that later activity results are forwarded to
			// it.
			loginFragment = WeiboBindFragment.newInstance(1, type);
			ft.add(R.id.activity_ExternalLogin_container_id, loginFragment);
			ft.commit();
		}
	}
}
