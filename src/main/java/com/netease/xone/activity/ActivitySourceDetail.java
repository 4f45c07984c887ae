/*
 * Shows details for one source. launch and launchWithTitle pack the id, name and title into the
 * intent. onCreate closes the screen if the id is negative; otherwise it inflates a fragment
 * container layout and puts a SourceDetailFragment built from all three values into it.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.log.NTLog;
import com.netease.xone.fragment.SourceDetailFragment;
import com.netease.xone.xym.R;

public class ActivitySourceDetail extends ActivityX1Base{
    public static final String TAG="ActivitySourceDetail";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		int id = it.getIntExtra("source_id", -1);
        String name = it.getStringExtra("source_name");
        String title = it.getStringExtra("activity_title");
		
		// -1 is the default for a missing "source_id", so an intent without one logs an error and
		// finishes before any layout is set.
		if(id < 0){
			NTLog.e(TAG, "illegal source id error! close ActivitySourceDetail!");
			finish();
			return;
		}
		setContentView(R.layout.view_fragment_container);
		SourceDetailFragment sourceDetailFrg = SourceDetailFragment.newInstance(id, name, title);
		// Unlike the hosts that check savedInstanceState, this commit also runs on recreation, so
		// a new fragment replaces whatever was restored in fragment_container.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, sourceDetailFrg).commit();
	}
	
	public static void launch(Context c, int id, String name){
		// launch passes a null title; onCreate forwards whatever title arrives to the fragment
		// without checking it.
		launchWithTitle(c, id, name, null);
	}

    public static void launchWithTitle(final Context c, final int id, final String name, String title){
        Intent it = new  Intent(c, ActivitySourceDetail.class);
        it.putExtra("source_id", id);
        it.putExtra("source_name", name);
        it.putExtra("activity_title", title);
        if(!(c instanceof Activity)){
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(it);
    }

}
