/*
 * Hosts one settings screen chosen by an integer extra. launch stores the type, and onCreate
 * builds a full-size LinearLayout with a fixed id as the content view. On first creation only, it
 * adds the matching fragment to that layout. Types 0 through 6 map to picture quality, message
 * settings, push settings, feedback, about, more apps and agreement.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.x3.gametutorials.appdetail.AgreementFragment;
import com.netease.xone.fragment.AboutFragment;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.fragment.FeedbackFragment;
import com.netease.xone.fragment.MessageSettingFragment;
import com.netease.xone.fragment.MoreAppFragment;
import com.netease.xone.fragment.PicQualityFragment;
import com.netease.xone.fragment.PushSettingFragment;
import com.netease.xone.xym.R;

public class ActivitySettingContainer extends ActivityX1Base {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LinearLayout l = new LinearLayout(this);
		l.setId(R.id.activity_setting_container_id);
		l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		setContentView(l);

		// Both a missing intent and a missing extra fall back to type 0, the picture quality page.
		int settingType=0;
		Intent it = getIntent();
		if(null == it){
			settingType=0;
		}else{
			// The extra key must match the literal used in launch character for character,
			// including its doubled letter.
			settingType =it.getIntExtra("settingg_child_type", 0);
		}
		
		if (findViewById(R.id.activity_setting_container_id) != null) {
        	// only add the fragment on first creation
            if (savedInstanceState != null) {
                return;
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            BaseFragment frg = null;
            // Only values 0 to 6 have a case, and each one creates a fresh fragment with no
            // arguments set.
            switch(settingType){
            case 0:
            	frg = new PicQualityFragment();
                break;
            case 1:
            	frg = new MessageSettingFragment();
                break;
            case 2:
            	frg = new PushSettingFragment();
                break;
            case 3:
            	frg = new FeedbackFragment();
                break;
            case 4:
            	frg = new AboutFragment();
            	break;
            case 5:
            	frg = new MoreAppFragment();
              break;
            case 6:
            	frg = new AgreementFragment();
            	break;
            }            
            // add is enough here rather than replace, because on first creation the container was
            // just built and is empty.
            ft.add(R.id.activity_setting_container_id, frg);
            ft.commit();
            
        } 
	}
	
	/**
	 * The int is passed through unchanged, so callers pick the screen using the same numbers as
	 * the switch in onCreate.
	 */
	public static void launch(Context c,int settingType){
		Intent it = new  Intent(c, ActivitySettingContainer.class);
		it.putExtra("settingg_child_type", settingType);
		if(!(c instanceof Activity)){
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);

	}
}
