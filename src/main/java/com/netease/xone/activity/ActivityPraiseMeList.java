/*
 * Shows a DiscussListFragment of type praise_me_discuss in a FrameLayout created in code;
 * ActivityMain opens it for push type 5.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.xym.R;
import push.MessageStore;

public class ActivityPraiseMeList extends ActivityX1Base {
	public static void start( Context context ) {
		Intent intent = new Intent( context, ActivityPraiseMeList.class );
		// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
		if ( !( context instanceof Activity ) ) {
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		}
		context.startActivity( intent );
		// Marks type 5 messages read as soon as the screen is requested; this is the same type
		// that ActivityMain maps to this screen.
		MessageStore.markReadByType( context, 5 );
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.msgbubble_prise);
		FrameLayout container = new FrameLayout( this );
		container.setId(R.id.activity_praise_me_discuss_container_id);
		setContentView( container );
		if( findViewById( R.id.activity_praise_me_discuss_container_id ) != null ) {
			// Only a fresh start adds the fragment; on a restore the fragment manager recreates
			// it.
			if ( savedInstanceState == null ) {
				DiscussListFragment discussFragment = DiscussListFragment.newInstance( DiscussListType.praise_me_discuss );
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.activity_praise_me_discuss_container_id, discussFragment );
				ft.commit();
			}
		}

	}
}
