/*
 * Shows a single image in an ImageBrowserFragment. While the CastService is running, it instead
 * hands the same five values to SuspensionWindowActivity and does not open this screen. The values
 * travel as intent extras and are read back in onCreate, with defaults of 0 for duration and 1 for
 * operate type.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.fragment.ImageBrowserFragment;
import com.netease.xone.xym.R;

public class ActivityImageBrowser extends ActivityX1Base {
	public static final String TAG = ActivityImageBrowser.class.getSimpleName();

	public static void start(Context context, int duration, int operateType, String path, String opId, String opName) {
		// Only one of the two paths runs: while casting, no activity is started here.
		if (CastService.getInstance().isRunning()) {
			SuspensionWindowActivity.sendImageDetail(duration, operateType, path, opId, opName);
		} else {
			Intent intent = new Intent(context, ActivityImageBrowser.class);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			intent.putExtra("extra_duration", duration);
			intent.putExtra("extra_operate", operateType);
			intent.putExtra("extra_path", path);
			intent.putExtra("source_id", opId);
			intent.putExtra("source_name", opName);

			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, since window features must be set
		// before any content is added.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);

		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.activity_image_container_id);
		setContentView(container);

		int duration = getIntent().getIntExtra("extra_duration", 0);
		int operateType = getIntent().getIntExtra("extra_operate", 1);
		String path = getIntent().getStringExtra("extra_path");
		String opId = getIntent().getStringExtra("source_id");
		String opName = getIntent().getStringExtra("source_name");
		// Extras are read before this check, but a recreated activity returns here and keeps its
		// restored fragment, so they are used only on a fresh start.
		if (findViewById(R.id.activity_image_container_id) != null) {
			if (savedInstanceState != null) {
				return;
			}

			ImageBrowserFragment f = ImageBrowserFragment.newInstance(duration, operateType, path, opId, opName);

			// Tagged with TAG so the fragment can later be found with findFragmentByTag.
			getSupportFragmentManager().beginTransaction().replace(R.id.activity_image_container_id,
					f, TAG).commit();
		}
	}
}
