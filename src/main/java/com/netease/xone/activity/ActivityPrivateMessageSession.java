/*
 * Opens a private message conversation with the User passed under "user_data", titled with that
 * user's nickname and showing a DiscussFragment2 for them.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.DiscussFragment2;
import com.netease.xone.xym.R;
import push.MessageStore;

import protocol.meta.User;

public class ActivityPrivateMessageSession extends ActivityX1Base {
	public static void start(Context context, User friend) {
		Intent intent = new Intent(context, ActivityPrivateMessageSession.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The user goes in as a Parcelable extra, which onCreate reads back with
		// getParcelableExtra.
		intent.putExtra("user_data", friend);
		context.startActivity(intent);
		// Marks type 2 messages read, the type that ActivityMain sends to the private message
		// list.
		MessageStore.markReadByType(
				context,
				2
		);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The "user_data" extra is required, since both the title and the fragment are built from
		// it.
		User friend = (User)intent.getParcelableExtra("user_data");
		setTitle( friend.nickname );
		FrameLayout container = new FrameLayout( this );
		container.setId(R.id.activity_private_message_session_container_id);
		setContentView( container );
		if( findViewById( R.id.activity_private_message_session_container_id ) != null ) {
			// Only a fresh start adds the fragment; on a restore the fragment manager recreates
			// it.
			if ( savedInstanceState == null ) {
				DiscussFragment2 frMessageSesstion = DiscussFragment2.newInstance( friend );
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.activity_private_message_session_container_id, frMessageSesstion );
				ft.commit();
			}
		}
	}
}
