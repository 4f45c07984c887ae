/*
 * Shows a fans or follow list for a user. start packs the user id and a FansListType into the
 * intent and passes type 7 to MessageStore.markReadByType. onCreate sets the title from the type
 * and hosts a FansListFragment built from the same two values.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.xone.fragment.FansListFragment;
import com.netease.xone.fragment.FansListType;
import com.netease.xone.xym.R;

import push.MessageStore;

public class ActivityFansList extends ActivityX1Base {
	
	private final String tag = ActivityFansList.class.getSimpleName();
	
	public static void start(Context ctx, String userId, FansListType type) {
		Intent intent = new Intent(ctx, ActivityFansList.class);
		intent.putExtra("user_id", userId);
		intent.putExtra("fans_list_type", type);
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);

        int msgType = 7;
        MessageStore.markReadByType(ctx, msgType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String userId = getIntent().getStringExtra("user_id");
		FansListType type = (FansListType)getIntent().getSerializableExtra("fans_list_type");
		// Only the fans and follow values change the title; any other value keeps the default
		// title.
		switch(type) {
		case fans:
			setTitle(R.string.my_fans);
			break;
		case follow:
			setTitle(R.string.my_follows);
			break;
		default:
			break;
		}
		
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.activity_fans_list_container_id);
		setContentView(container);
		
		if(findViewById(R.id.activity_fans_list_container_id) != null) {
			// On recreation the fragment manager restores the existing list fragment, so a new one
			// is added only on a fresh start.
			if(savedInstanceState != null) {
				return;
			}
			
			FansListFragment fans = FansListFragment.newInstance(userId, type);
			
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_fans_list_container_id, 
					fans).commit();
		}
	}
}
