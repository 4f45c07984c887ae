/*
 * Hosts one of two screens chosen by an operate code: ReportFragment for OPERATE_DETAIL or
 * FeedbackFragment2 for OPERATE_DURATION. start packs the code, a path and a gameId into the
 * intent. onCreate unpacks them and, on a fresh start, adds the chosen fragment under this class's
 * tag.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.fragment.FeedbackFragment2;
import com.netease.xone.fragment.ReportFragment;
import com.netease.xone.xym.R;

public class ActivityDetailMenuContainer extends ActivityX1Base {
    public static final String TAG = ActivityDetailMenuContainer.class.getSimpleName();
    
    public static final int OPERATE_DETAIL = 0;
    public static final int OPERATE_DURATION = 1;

    public static void start(Context context, int operate, String path, String gameId) {
        Intent e = new Intent(context, ActivityDetailMenuContainer.class);
        e.putExtra("extra_operate", operate);
        e.putExtra("extra_path", path);
        // gameId is stored under the extra_duration key and read back as duration, which becomes
        // the second argument to FeedbackFragment2.
        e.putExtra("extra_duration", gameId);
        if (!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults used when there is no intent: OPERATE_DETAIL with a null path and duration,
        // which leads to ReportFragment.newInstance(null).
        int operate = OPERATE_DETAIL;
        String path = null;
        String duration = null;
        if(intent != null) {
            operate = intent.getIntExtra("extra_operate", OPERATE_DETAIL);
            path = intent.getStringExtra("extra_path");
            duration = intent.getStringExtra("extra_duration");
        }
        
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.activity_detail_menu_container_id);
        setContentView(frameLayout);
        
        if (findViewById(R.id.activity_detail_menu_container_id) != null) {
            // After a restore the fragment manager brings back the tagged fragment, so no new one
            // is made.
            if (savedInstanceState != null) {
                return;
            }

            BaseFragment fragment = null;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // For example, start(context, OPERATE_DURATION, path, gameId) reaches
            // FeedbackFragment2.newInstance(path, gameId), while OPERATE_DETAIL ignores the
            // gameId.
            switch (operate) {
            case OPERATE_DETAIL:
                fragment = ReportFragment.newInstance(path);
                break;
            case OPERATE_DURATION:
                fragment = FeedbackFragment2.newInstance(path, duration);
                break;
            }
            transaction.add(R.id.activity_detail_menu_container_id, fragment, TAG);
            transaction.commit();
        }
    }
}
