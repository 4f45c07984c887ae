/*
 * Shows the hot topic list: the title comes from a string resource, and a TopicListFragment fills
 * a frame container built in code.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.xone.fragment.TopicListFragment;
import com.netease.xone.xym.R;

public class ActivityHotTopicList extends ActivityX1Base {
	
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, ActivityHotTopicList.class);
		// This flag is needed when ctx is not an Activity, such as an application context.
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.hot_topic);
		
		FrameLayout container = new FrameLayout(	this);
		container.setId(R.id.activity_hot_topic_container_id);
		setContentView(container);
		
		if(findViewById(R.id.activity_hot_topic_container_id) != null) {
			// After recreation the fragment manager has restored the list fragment into this
			// container id, so a new one is added only on a fresh start.
			if(savedInstanceState != null) {
				return;
			}
			
			TopicListFragment topicList = TopicListFragment.newInstance();
			
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_hot_topic_container_id, 
					topicList).commit();
		}
	}

}
