/*
 * Shows the account management screen by placing an AccountManagerFragment into a full-size
 * LinearLayout container built in code; start is the entry point other code uses to open it.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.AccountManagerFragment;
import com.netease.xone.xym.R;

public class ActivityAccountMgr extends ActivityX1Base {

    /**
     * Callers outside an Activity, such as a service or the application context, get
     * FLAG_ACTIVITY_NEW_TASK, because Android will not start an activity from such a context
     * without it.
     */
    public static void start(Context context) {
        Intent e = new Intent(context, ActivityAccountMgr.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        LinearLayout frameLayout = new LinearLayout(this);

        frameLayout.setId(R.id.activity_AccountManager_container_id);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);

        if (findViewById(R.id.activity_AccountManager_container_id) != null) {
            // On a restore the fragment manager re-creates the fragment itself, so adding another
            // one here would put a second copy in the container.
            if (savedInstanceState != null) {
                return;
            }

            Fragment newFragment = new AccountManagerFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_AccountManager_container_id, newFragment);
            transaction.commit();
        }
    }
}
