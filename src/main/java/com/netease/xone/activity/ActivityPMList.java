/*
 * Shows the private message list in a PrivateMessageListFragment inside a FrameLayout created in
 * code; ActivityMain opens it for push type 2.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.PrivateMessageListFragment;
import com.netease.xone.xym.R;

public class ActivityPMList extends ActivityX1Base {
	public static void start( Context context ) {
		Intent intent = new Intent( context, ActivityPMList.class );
		// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, as when this is started
		// from outside an activity.
		if ( !( context instanceof Activity ) ) {
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		}
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.msgbubble_private_message);
		FrameLayout container = new FrameLayout( this );
		// The id lets the fragment transaction target the container built in code.
		container.setId(R.id.activity_private_list_container_id);
		setContentView( container );
		if( findViewById( R.id.activity_private_list_container_id ) != null ) {
			// Only a fresh start adds the fragment; on a restore the fragment manager recreates
			// it.
			if ( savedInstanceState == null ) {
				PrivateMessageListFragment privateMessageListFragment = PrivateMessageListFragment.newInstance();
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.activity_private_list_container_id, privateMessageListFragment );
				ft.commit();
			}
		}

	}
}
