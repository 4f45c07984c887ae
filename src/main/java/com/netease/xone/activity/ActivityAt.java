/*
 * Opens a loading-content screen for a path. start stores the path in the intent under extra_path,
 * and onCreate reads it back and hands it to LoadingContentFragment. That fragment sits in a
 * FrameLayout container under this class's tag, and both creation and destruction are logged.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import app.util.LogUtil;
import com.netease.log.NTLog;
import com.netease.xone.fragment.LoadingContentFragment;
import com.netease.xone.xym.R;

public class ActivityAt extends ActivityX1Base{
    private static final String tag = ActivityAt.class.getSimpleName();

    /**
     * path travels as the extra_path string extra; if the extra is missing, getStringExtra yields
     * null and that null is what the fragment receives.
     */
    public static void start(Context context, String path) {
        Intent e = new Intent(context, ActivityAt.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        e.putExtra("extra_path", path);
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        NTLog.d(tag, LogUtil.getMethodName() + " savedInstanceState="+(savedInstanceState == null?"null":savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_discuss_tip_container_id);
        setContentView(frameLayout);
        String path = getIntent().getStringExtra("extra_path");
        if (findViewById(R.id.activity_discuss_tip_container_id) != null) {
            // Skipped after a restore, because the fragment manager brings back the tagged
            // fragment on its own.
            if (savedInstanceState != null) {
                return;
            }

            Fragment newFragment = LoadingContentFragment.newInstance(path);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag is the class's simple name, so the fragment can later be found with
            // findFragmentByTag.
            transaction.replace(R.id.activity_discuss_tip_container_id, newFragment, tag);
            transaction.commit();
        }
    }


    @Override
    protected void onDestroy() {
        NTLog.d(tag, LogUtil.getMethodName());
        super.onDestroy();
    }

}
