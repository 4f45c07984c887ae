/*
 * Shows a MyFragment that fills a LinearLayout created in code.
 */
package com.netease.xone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.MyFragment;
import com.netease.xone.xym.R;

/**
 * @description : 个人
 *
 */
public class ActivityMy extends ActivityX1Base {
	/**
	 * The fragment must be attached so that getActivity returns a host to build the intent from.
	 */
	public static void start(Fragment fragment) {
    	Intent starter = new Intent(fragment.getActivity(), ActivityMy.class);
    	fragment.startActivity(starter);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the views created there use it.
		setTheme(R.style.Theme_XoneApp);
		super.onCreate(savedInstanceState);
		LinearLayout container = new LinearLayout( this );
		container.setId(R.id.activity_x2_my_id);
		LinearLayout.LayoutParams mlParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT );
		container.setLayoutParams(mlParams);
		setContentView( container );
		if( findViewById( R.id.activity_x2_my_id ) != null ) {
			// Only a fresh start adds the fragment; on a restore the fragment manager recreates
			// it.
			if ( savedInstanceState == null ) {
				MyFragment frMy = new MyFragment();
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.add( R.id.activity_x2_my_id, frMy );
				ft.commit();
			}
		}
	}
}
