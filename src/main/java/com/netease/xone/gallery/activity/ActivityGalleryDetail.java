/*
 * Opens a gallery detail screen. The static start method packs a duration, a path, a source id and
 * a source name into intent extras. onCreate reads them back and hands them to a
 * GalleryDetailFragment inside a frame container built in code. The fragment is added only on a
 * fresh launch; after recreation the fragment manager restores the existing one.
 */
package com.netease.xone.gallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.FrameLayout;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.gallery.detail.GalleryDetailFragment;
import com.netease.xone.xym.R;

public class ActivityGalleryDetail extends ActivityX1Base {

	public static final String TAG = ActivityGalleryDetail.class
			.getSimpleName();

	public static void start(Context context, int duration, String path, String source, String title) {
		Intent intent = new Intent(context, ActivityGalleryDetail.class);
		// A context that is not an activity has no task to launch into, so the new-task flag is
		// added only in that case.
		if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("extra_duration", duration);
        intent.putExtra("extra_path", path);
        intent.putExtra("source_id", source);
        intent.putExtra("source_name", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before super.onCreate and before any content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		FrameLayout fragmentContainer = new FrameLayout(this);
		// A missing duration falls back to 0, and missing string extras stay null.
		int duration = getIntent().getIntExtra(
				"extra_duration", 0);
		String path = getIntent().getStringExtra(
				"extra_path");
		String sourceId = getIntent().getStringExtra("source_id");
		String sourceName = getIntent().getStringExtra("source_name");
		fragmentContainer.setId(R.id.activity_gallery_container_id);
		setContentView(fragmentContainer);

		if (findViewById(R.id.activity_gallery_container_id) != null) {
			if (savedInstanceState == null) {
				GalleryDetailFragment details = GalleryDetailFragment
						.newInstance(duration, path, sourceId, sourceName);
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction fx = fm.beginTransaction();
				fx.replace(R.id.activity_gallery_container_id, details, TAG);
				fx.commit();
			}
		}
	}
}
