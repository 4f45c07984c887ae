/*
 * Opens the main settings screen: a full-size LinearLayout with a fixed id becomes the content
 * view, and a SettingMainFragment is added to it only on first creation, since on recreation the
 * fragment manager restores it.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.SettingMainFragment;
import com.netease.xone.xym.R;

public class ActivitySettingMain extends ActivityX1Base {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LinearLayout l = new LinearLayout(this);
		l.setId(R.id.activity_setting_container_id);
		l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(l);
		
		if (findViewById(R.id.activity_setting_container_id) != null) {
			// only add the fragment on first creation
            if (savedInstanceState != null) {
                return;
            }

            SettingMainFragment sf = new SettingMainFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_setting_container_id, sf);
            ft.commit();
        } 
	}

	public static void launch(Context c){
		Intent it = new  Intent(c, ActivitySettingMain.class);
		// CLEAR_TOP finishes any activities above an existing instance of this screen in the task,
		// so repeated launches don't pile up settings screens.
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(!(c instanceof Activity)){
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);
	}	
}
