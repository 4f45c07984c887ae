/*
 * Opens the phone login and registration flow. onCreate fills a full-size LinearLayout container
 * with CellPhoneLoginFragment on a fresh start, and fragments change the screen title through
 * onIndexChanged.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.CellPhoneBaseFragment;
import com.netease.xone.fragment.IndexChangeListener;
import com.netease.xone.fragment.CellPhoneLoginFragment;
import com.netease.xone.xym.R;

/**
 * Hosts phone login and registration. Fragments report page changes through IndexChangeListener.
 */
public class ActivityCellPhoneLoginReg extends ActivityX1Base implements IndexChangeListener {

    private CellPhoneBaseFragment loginFragment;


    public static void start(Context context) {
        Intent e = new Intent(context, ActivityCellPhoneLoginReg.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(e);
    }

    @Override
    public void onIndexChanged(int index) {
        setTitle(index);
    }

   @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        LinearLayout frameLayout = new LinearLayout(this);

        frameLayout.setId(R.id.activity_CellPhone_container_id);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);

        if (findViewById(R.id.activity_CellPhone_container_id) != null) {
            // The fragment manager re-creates the fragments it held, so adding the login fragment
            // again would put a second one in the container.
            if (savedInstanceState != null) {
                return;
            }

            Fragment newFragment = new CellPhoneLoginFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add rather than replace, since the container is empty on a fresh start.
            transaction.add(R.id.activity_CellPhone_container_id, newFragment);
            transaction.commit();
        }
    }
}
