/*
 * Shows a DiscussFragment built from the Parcelable passed to start, but only for a logged-in
 * user. The fragment is kept in discussFragment. It is created on a fresh start and found by tag
 * otherwise, so back presses go to its handleBack before the activity reacts.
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
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.fragment.DiscussFragment;
import com.netease.xone.xym.R;

public class ActivityDiscuss extends ActivityX1Base {
    private static final String TAG = ActivityDiscuss.class.getSimpleName();
    private DiscussFragment discussFragment = null;

    public static void start(Context context, Parcelable discussType) {
        // ensureLoggedIn decides whether to go on; when it returns false, nothing is started and
        // the call just returns.
        if(!XoneApp.getInstance().ensureLoggedIn(context)) {
            return;
        }

        Intent e = new Intent(context, ActivityDiscuss.class);
        if (!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The Parcelable must be a ParcelableArgument, because onCreate casts it to that type.
        e.putExtra("discuss_type",discussType);
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState="+(savedInstanceState == null?"null":savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_discuss_container_id);
        setContentView(frameLayout);

        if (findViewById(R.id.activity_discuss_container_id) != null) {
            if (savedInstanceState != null) {
                // After a restore the fragment manager has re-created the tagged fragment; it is
                // looked up here so back handling still reaches it.
                discussFragment = (DiscussFragment)getSupportFragmentManager().findFragmentByTag(TAG);
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            discussFragment = DiscussFragment.newInstance((ParcelableArgument) getIntent().getParcelableExtra("discuss_type"));
            transaction.replace(R.id.activity_discuss_container_id, discussFragment, TAG);
            transaction.commit();
        }
        else{
            // Falls back to a tag lookup when the container view is not found, so discussFragment
            // can still be set.
            discussFragment = (DiscussFragment)getSupportFragmentManager().findFragmentByTag(TAG);
        }
    }

    @Override
    protected void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroy();
        discussFragment = null;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // The default back action runs only when the fragment exists and its handleBack returns
        // false.
        if (discussFragment != null && !discussFragment.handleBack())
            super.onBackPressed();
    }
}
