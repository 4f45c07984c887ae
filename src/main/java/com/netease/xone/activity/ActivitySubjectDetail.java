/*
 * Shows details for one subject. The launch methods pack the id, name and an optional title into
 * the intent. onCreate rejects a negative id, picks the activity title, and replaces the fragment
 * container's content with a SubjectDetailFragment built from the id and name.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.AppEnvironment;

import com.netease.log.NTLog;
import com.netease.xone.fragment.SubjectDetailFragment;
import com.netease.xone.xym.R;

public class ActivitySubjectDetail extends ActivityX1Base{
    public static final String TAG = "ActivitySubjectDetail";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		int id = it.getIntExtra("subject_id", -1);
        String name = it.getStringExtra("subject_name");
        String title = it.getStringExtra("activity_title");
		
		// -1 is the default for a missing "subject_id", so such an intent logs an error and
		// finishes before any layout is set.
		if(id < 0){
			NTLog.e(TAG, "illegal subject id error! close ActivitySubjectDetail!");
			finish();
			return;
		}
		
		// A null or empty title, as launch always sends, falls back to the generic subject string.
		if(!TextUtils.isEmpty(title)){
			setTitle(title);
		}else{
			setTitle(R.string.subject);	
		}
		// This check comes after the title choice, so when AppEnvironment.isX2Home() is true the
		// tool news title overrides both a passed title and the default.
		if (AppEnvironment.isX2Home()) {
			setTitle(R.string.tool_news);
		}
		setContentView(R.layout.view_fragment_container);
		SubjectDetailFragment subjectDetailFrg = SubjectDetailFragment.newInstance(id, name);
		// Only the id and name reach the fragment. The commit also runs on recreation, replacing
		// any restored fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, subjectDetailFrg).commit();
	}
	
	public static void launch(Context c, int id, String name){
		launchWithTitle(c, id, name, null);
	}

    public static void launchWithTitle(final Context c, final int id, final String name, String title){
        Intent it = new  Intent(c, ActivitySubjectDetail.class);
        it.putExtra("subject_id", id);
        it.putExtra("subject_name", name);
        it.putExtra("activity_title", title);
        if(!(c instanceof Activity)){
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(it);
    }

}
