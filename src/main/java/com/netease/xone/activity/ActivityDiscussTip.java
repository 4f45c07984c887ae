/*
 * Shows one of several list screens, selected by the operate code in the extra_operate extra:
 * FriendListFragment in one of three modes, or TipTopicFragment. On a fresh start only, the chosen
 * fragment replaces anything in a FrameLayout container and is tagged with this class's name.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import app.util.LogUtil;
import com.netease.log.NTLog;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.fragment.FriendListFragment;
import com.netease.xone.fragment.TipTopicFragment;
import com.netease.xone.xym.R;

public class ActivityDiscussTip extends ActivityX1Base {
    public static final String TAG = ActivityDiscussTip.class.getSimpleName();

    public static void start(Context context, int operate) {
        Intent e = new Intent(context, ActivityDiscussTip.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        e.putExtra("extra_operate", operate);
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState="+(savedInstanceState == null?"null":savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_discuss_tip_container_id);
        setContentView(frameLayout);

        // A missing extra reads as 0, which opens FriendListFragment.newInstance(0).
        int opereate = getIntent().getIntExtra("extra_operate", 0);
        if (findViewById(R.id.activity_discuss_tip_container_id) != null) {
            // A restore keeps the fragment the manager re-created, so the switch below does not
            // run again.
            if (savedInstanceState != null) {
                return;
            }

            BaseFragment newFragment = null;
            // Codes do not map straight to modes. 3 gives FriendListFragment.newInstance(2) and 4
            // gives newInstance(3), while 2 gives TipTopicFragment with a null argument.
            switch(opereate) {
            case 0:
                newFragment = FriendListFragment.newInstance(0);
                break;
                case 2:
                newFragment = TipTopicFragment.newInstance((Parcelable) null);
                break;
                case 3:
                newFragment = FriendListFragment.newInstance(2);
                break;
            case 4:
                newFragment = FriendListFragment.newInstance(3);
                break;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Tagged with this class's simple name so it can be found by findFragmentByTag.
            transaction.replace(R.id.activity_discuss_tip_container_id, newFragment, TAG);
            transaction.commit();
        }
    }
}
