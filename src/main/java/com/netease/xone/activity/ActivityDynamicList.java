/*
 * Opens a screen that hosts one HomeFragment, created with type 1, in a frame built in code. The
 * static start launcher also passes type 6 to MessageStore.markReadByType once the launch has been
 * requested.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.xone.fragment.HomeFragment;
import com.netease.xone.xym.R;

import push.MessageStore;

public class ActivityDynamicList extends ActivityX1Base {
	
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, ActivityDynamicList.class);
		// A context that is not an Activity has no task to start into. Without
		// FLAG_ACTIVITY_NEW_TASK, startActivity throws.
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);

        MessageStore.markReadByType(ctx, 6);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.msgbubble_dynamic);
		
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.activity_dynamic_list_container_id);
		setContentView(container);
		
		if(findViewById(R.id.activity_dynamic_list_container_id) != null) {
			// After recreation, restored fragments already fill the container, so a new fragment
			// is added only on a fresh start.
			if(savedInstanceState != null) {
				return;
			}
			
			HomeFragment homeFragment = HomeFragment.newInstanceByType(1);
			
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_dynamic_list_container_id, 
					homeFragment).commit();
		}
	}

}
