/*
 * Hosts ShareFragment in one of two modes chosen by the intent extras. All three launch methods
 * start the activity for a result with request code 4101, either from an activity or from a
 * fragment. When "share_common" is true, onCreate builds the fragment from a text and an image via
 * newCommonInstance. Otherwise it builds it from "wb_type" and "wb_data_type" via newInstance.
 * Both paths tag the fragment with TAG and add it only when there is no saved state.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.ShareFragment;
import com.netease.xone.xym.R;

public class ActivityShare extends ActivityX1Base {
    public static final String TAG = ActivityShare.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Defaults used when the intent carries no extras at all: an empty data type and type 0.
        String shareType ="";
        int wbType = 0;
        Intent it = getIntent();
        if(null != it){
            Bundle shareBundle = it.getExtras();
            if(null != shareBundle){
                // getBoolean gives false when "share_common" is absent, so bundles from
                // launchFromFragment, which never set it, take the else branch.
                boolean commonShare= shareBundle.getBoolean("share_common");
                if( commonShare ){
                    String commonText = shareBundle.getString("share_common_text");
                    String commonImage = shareBundle.getString("share_common_image");
                    wbType = shareBundle.getInt("wb_type");
                    FrameLayout frm = new FrameLayout(this);
                    frm.setId(R.id.activity_share_container_id);
                    setContentView(frm);
                    if (findViewById(R.id.activity_share_container_id) != null) {
                        if (savedInstanceState != null) {
                            // Saved state means the tagged fragment has already been restored into
                            // the container, so nothing is added.
                            return;
                        }
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ShareFragment sharef = ShareFragment.newCommonInstance(wbType,commonText, commonImage);
                        ft.add(R.id.activity_share_container_id , sharef, TAG);
                        ft.commit();
                    }
                    // This return keeps the common branch from falling through to the code below,
                    // which would set a second content view and add another fragment; it runs
                    // whether or not a fragment was just added.
                    return;
                }else{
                    wbType = shareBundle.getInt("wb_type", 0);
                    // getString gives null when "wb_data_type" is missing, which replaces the
                    // empty-string default.
                    shareType = shareBundle.getString("wb_data_type");
                }
            }
        }

		// create the UI
		FrameLayout frm = new FrameLayout(this);
		frm.setId(R.id.activity_share_container_id);
		setContentView(frm);

		if (findViewById(R.id.activity_share_container_id) != null) {
			// only add the fragment on first creation
            if (savedInstanceState != null) {
                return;
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ShareFragment sharef = ShareFragment.newInstance(wbType, shareType);
            ft.add(R.id.activity_share_container_id , sharef, TAG);
            ft.commit();
        } 
	}
	public static void launchFromActivity(final Activity c, int wbType,String text, String image){
		Intent it = new  Intent(c, ActivityShare.class);
        Bundle b = new Bundle();
        b.putBoolean("share_common", true);
        b.putInt("wb_type", wbType);
        b.putString("share_common_text", text);
        b.putString("share_common_image", image);
        it.putExtras(b);
		// 4101 is the request code the caller receives in onActivityResult; all three launchers
		// use the same value.
		c.startActivityForResult(it, 4101);
	}

    public static void launchFromFragment(final Fragment c, int wbType,String data_type){
        Intent it = new  Intent(c.getActivity(), ActivityShare.class);
        Bundle b = new Bundle();
        b.putInt("wb_type", wbType);
        b.putString("wb_data_type", data_type);
        it.putExtras(b);
        // Started through the fragment, so the result is delivered to that fragment's
        // onActivityResult rather than only to its activity.
        c.startActivityForResult(it, 4101);
    }

    /**
     * Sets "share_common", so onCreate takes the common path: data_type is stored as the share
     * text and image as the share image.
     */
    public static void launchFromFragmentWithImage(final Fragment c, int wbType,String data_type, final String image){
        Intent it = new  Intent(c.getActivity(), ActivityShare.class);
        Bundle b = new Bundle();
        b.putBoolean("share_common", true);
        b.putInt("wb_type", wbType);
        b.putString("share_common_text", data_type);
        b.putString("share_common_image", image);
        it.putExtras(b);
        c.startActivityForResult(it, 4101);
    }
}
