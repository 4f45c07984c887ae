/*
 * Opens the tool detail screen: launch puts two strings on the intent, and onCreate builds a
 * full-size LinearLayout with a fixed id as the content view. It adds a ToolDetailFragment to that
 * layout only on first creation.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.ToolDetailFragment;
import com.netease.xone.xym.R;

public class ActivityToolDetail extends ActivityX1Base {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout l = new LinearLayout(this);
		l.setId(R.id.activity_tool_detail_container_id);
		l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(l);

		if (findViewById(R.id.activity_tool_detail_container_id) != null) {
			// only add the fragment on first creation
            if (savedInstanceState != null) {
                return;
            }

            // The fragment is created with no arguments, so "tool_id" and "tool_name" stay on the
            // activity's intent rather than being copied into fragment arguments.
            ToolDetailFragment sf = new ToolDetailFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_tool_detail_container_id, sf);
            ft.commit();
        } 
	}
	
	public static void launch(Context c,String activityname,String activitylabel ){
		Intent it = new  Intent(c, ActivityToolDetail.class);
		// The test is for FragmentActivity, so a plain Activity that is not a FragmentActivity
		// also gets NEW_TASK here, unlike the other launchers in this package.
		if(!(c instanceof FragmentActivity)){
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		it.putExtra("tool_id", activityname);
		it.putExtra("tool_name",activitylabel);	
		c.startActivity(it);
	}

}
