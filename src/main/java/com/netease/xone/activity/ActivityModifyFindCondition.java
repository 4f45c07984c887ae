/*
 * Shows a FindConditionFragment built from the FilterInfo passed under "find_friends_filter",
 * inside a FrameLayout created in code.
 */
package com.netease.xone.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.FindConditionFragment;
import com.netease.xone.xym.R;

import protocol.meta.FilterInfo;

public class ActivityModifyFindCondition extends ActivityX1Base {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getIntent().getExtras();
		FilterInfo mfilterInfo = args.getParcelable("find_friends_filter");
		
		FrameLayout container = new FrameLayout( this );
		// The container needs a resource id so the fragment transaction can target it and the
		// fragment can be found again after a restore.
		container.setId(R.id.activity_modify_find_condition_container_id);
		setContentView( container );
		if( findViewById( R.id.activity_modify_find_condition_container_id ) != null ) {
			// Only a fresh start adds the fragment; on a restore the fragment manager recreates
			// it.
			if ( savedInstanceState == null ) {
				FindConditionFragment frFindCondition = FindConditionFragment.newInstance( mfilterInfo );
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.activity_modify_find_condition_container_id, frFindCondition );
				ft.commit();
			}
		}
	}
}
