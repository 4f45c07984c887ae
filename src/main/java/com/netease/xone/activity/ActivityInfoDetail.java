/*
 * Opens the detail page for one info item. The page appears either inside a floating cast window
 * or as this activity hosting an InfoDetailFragment. open routes the id and the optional image
 * URL, and onCreate finishes at once when no id arrived.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.fragment.InfoDetailFragment;
import com.netease.xone.xym.R;

public class ActivityInfoDetail extends ActivityX1Base {
	public static final String TAG = ActivityInfoDetail.class.getSimpleName();
	public static void open(Context ctx, String infoId) {
		open(ctx, infoId, null);
	}

	/** The picture the detail's gallery opens at (the third argument of open), or null. */
	public String currentImageUrl;
	public static void open(Context ctx, String infoId, String imageUrl) {
		// While CastService's floating window is showing, the detail goes to that window and no
		// activity starts.
		if (CastService.getInstance().isWindowShowing()) {
			SuspensionWindowActivity.sendInfoDetail(infoId, imageUrl);
			
		} else {
			Intent intent = new Intent(ctx, ActivityInfoDetail.class);
			// A non-Activity context has no task to launch into, so NEW_TASK is required.
			if (!(ctx instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.putExtra("info_id", infoId);
			intent.putExtra("image_url", imageUrl);
			ctx.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String infoId = getIntent().getStringExtra("info_id");
		currentImageUrl = getIntent().getStringExtra("image_url");
		if(TextUtils.isEmpty(infoId)){
			finish();
			
		}else{
			FrameLayout frameLayout = new FrameLayout(this);
			frameLayout.setId(R.id.activity_info_detail_container_id);
			setContentView(frameLayout);
	
			if (findViewById(R.id.activity_info_detail_container_id) != null) {
				// Only on first creation is a fragment added; after recreation the fragment
				// manager restores the existing one.
				if (savedInstanceState == null) {
					InfoDetailFragment fragment = InfoDetailFragment.newInstance(infoId);
					this.getSupportFragmentManager().beginTransaction()
					.replace(R.id.activity_info_detail_container_id, fragment,TAG)
					.commit();
				}
			}
		}
	}
}
