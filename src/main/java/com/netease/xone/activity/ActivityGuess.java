/*
 * Opens a guess screen hosting one FragmentGuess whose arguments depend on the launcher used:
 * start gives type 0, startDetail gives type 1 with an id, and startByRefId gives type 2 with a
 * refId. The launchers share one intent format, a "type" string extra of "detail" or "refId" plus
 * the matching value. onCreate turns that format back into the fragment's int type.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.netease.xone.fragment.FragmentGuess;
import com.netease.xone.xym.R;

public class ActivityGuess extends ActivityX1Base {
	
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, ActivityGuess.class);
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	public static void startDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, ActivityGuess.class);
		intent.putExtra("type", "detail");
		intent.putExtra("id", id);
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	public static void startByRefId(Context ctx, String refId) {
		Intent intent = new Intent(ctx, ActivityGuess.class);
		intent.putExtra("type", "refId");
		intent.putExtra("refId", refId);
		if(!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FrameLayout container = new FrameLayout(this);
		// The container reuses the fans list container id. The id only has to stay stable so that
		// a restored fragment returns to the same view.
		container.setId(R.id.activity_fans_list_container_id);
		setContentView(container);

		if(findViewById(R.id.activity_fans_list_container_id) != null) {
			if(savedInstanceState != null) {
				return;
			}

			Fragment frag = null;

			String type = getIntent().getStringExtra("type");
			String id= getIntent().getStringExtra("id");
			String refId = getIntent().getStringExtra("refId");

			// No type extra means the plain start launcher was used. The detail and refId cases
			// finish the activity when their value is missing or empty, so no fragment is built.
			if(TextUtils.isEmpty(type)) {
				frag = new FragmentGuess();
				Bundle data = new Bundle();
				data.putInt("type", 0);
				frag.setArguments(data);
			} else if(type.equals("detail")) {
				if(TextUtils.isEmpty(id)){
					finish();
					return;
				}
				frag = new FragmentGuess();
				Bundle data = new Bundle();
				data.putInt("type", 1);
				data.putString("id", id);
				frag.setArguments(data);
			} else if(type.equals("refId")) {
				if(TextUtils.isEmpty(refId)){
					finish();
					return;
				}
				frag = new FragmentGuess();
				Bundle data = new Bundle();
				data.putInt("type", 2);
				data.putString("refId", refId);
				frag.setArguments(data);
			}


			// On a fresh start this places the chosen fragment; a recreated activity returned
			// earlier and keeps its restored fragment.
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_fans_list_container_id,
					frag).commit();
		}
	}
}
