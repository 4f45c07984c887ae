/*
 * Hosts the LoginFragment in a full-screen container. Both open overloads launch with CLEAR_TOP
 * and pass a "switch_to_main" flag, and one adds an error code under "switch_to_login_errcode".
 * Back presses go to the fragment first. A static flag records whether an instance exists.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.log.NTLog;
import com.netease.xone.fragment.LoginFragment;
import com.netease.xone.xym.R;

public class ActivityLogin extends ActivityX1Base {

    private LoginFragment loginFragment;


    public static void open(Context context,boolean switchToMain) {
        Intent intent = new Intent(context, ActivityLogin.class);
        // CLEAR_TOP removes activities above an existing login instance in the task instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("switch_to_main", switchToMain);
        context.startActivity(intent);
    }

    public static void open(Context context,boolean switchToMain, int errcode) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("switch_to_main", switchToMain);
        intent.putExtra("switch_to_login_errcode", errcode);
        context.startActivity(intent);
    }
    /**
     * Set true in onCreate and false in onDestroy, so it tracks the span from creation to
     * destruction, not on-screen visibility. With two instances, destroying either one clears it.
     */
    public static boolean isVisible = false;

    @Override
    public void onBackPressed() {
        // A true result from handleBack consumes the press. With no fragment reference, as after
        // recreation, default back handling runs.
        if (loginFragment == null || !loginFragment.handleBack()) {
            // Not handled
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLogin.isVisible = true;
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setId(R.id.activity_login_container_id);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setContentView(linearLayout);
        if (findViewById(R.id.activity_login_container_id) != null) {
            if (savedInstanceState == null) {
                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                loginFragment = new LoginFragment();
                tx.add(R.id.activity_login_container_id,
                        loginFragment);
                tx.commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLogin.isVisible = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs. The new intent's extras are not read, and getIntent still returns the
        // original intent.
        NTLog.v("ActivityLogin", "onNewIntent ");
    }

}
