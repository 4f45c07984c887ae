/*
 * Shows a web page for a path in BrowserFragment, unless the cast service's floating window is up;
 * in that case start forwards the path to the window instead of opening this screen. The fragment
 * is kept in browserFragment. It is created on a fresh start and looked up by tag after a restore,
 * so back presses can walk the web view's history first.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import app.util.LogUtil;
import com.netease.log.NTLog;
import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.fragment.BrowserFragment;
import com.netease.xone.xym.R;

public class ActivityBrowser extends ActivityX1Base {
    public static final String TAG = ActivityBrowser.class.getSimpleName();
    private BrowserFragment browserFragment = null;

    public static void start(Context context, String path) {
        // While the floating window is showing, no activity is started; the path goes to
        // SuspensionWindowActivity.sendBrowser, with false and null as its other arguments.
        if (CastService.getInstance().isWindowShowing()) {
            SuspensionWindowActivity.sendBrowser(path, false, null);
        } else {
            Intent e = new Intent(context, ActivityBrowser.class);
            if(!(context instanceof Activity)) {
                e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            e.putExtra("extra_path", path);
            context.startActivity(e);
        }
    }


    @Override
    public void onBackPressed() {
        // goBackInWebView returning true means the page went back and the press is consumed. With
        // no fragment, or a false result, the activity handles back as usual.
        if (browserFragment == null || !browserFragment.goBackInWebView())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState="+(savedInstanceState == null?"null":savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("extra_path");
        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_discuss_tip_container_id);
        setContentView(frameLayout);

        if (findViewById(R.id.activity_discuss_tip_container_id) != null) {
            // A fresh start creates the fragment; a restore takes the restored one, so back still
            // goes through it.
            if (savedInstanceState != null) {
                browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag(TAG);
                return;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            browserFragment = BrowserFragment.newInstance(path);
            transaction.replace(R.id.activity_discuss_tip_container_id, browserFragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed activity no longer refers to the
        // fragment.
        browserFragment = null;
    }
}
