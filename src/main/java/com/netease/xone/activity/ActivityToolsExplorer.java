/*
 * Hosts a FragmentToolsExplorer for a URL passed through the intent, with an action bar whose
 * visibility and title also come from the intent. The start overloads differ only in their
 * defaults. startLocal builds a file URL to index.html under a local folder and turns off both the
 * initial-load flag and the navigation bar, while the four-argument start turns the initial-load
 * flag on. onCreate reads the extras, shows or hides the action bar, and adds the fragment only on
 * first creation.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.log.NTLog;
import com.netease.xone.fragment.FragmentToolsExplorer;
import com.netease.xone.xym.R;
import app.util.LogUtil;

public class ActivityToolsExplorer extends ActivityX1Base {

    /**
     * Used both as the logging tag and as the fragment's tag in the transaction.
     */
    private static final String TAG = ActivityToolsExplorer.class.getSimpleName();

    private String homeUrl = "";
    private boolean initialLoad;
    private boolean hasNavigate = true;
    
    public static final String EXTRA_HAS_NAVIGATE = "hasNavigate"; 
    public static final String EXTRA_NAVIGATE_TITLE = "navigate_title";
   
    
    public static void startLocal(Context context, String localRoot) {
        start(context, "file://" + localRoot + "/index.html", 
                false, false, null);
    }
    
    public static void start(Context context, String url, boolean hasNavigate, String navigateTitle) {
        start(context, url, true, hasNavigate, navigateTitle);
    }
    
    public static void start(Context context, String url, boolean initLoad, boolean hasNavigate, String navigateTitle) {
        Intent intent = new Intent(context, ActivityToolsExplorer.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("home_url", url);
        // Stored under the key ini; onCreate reads it back with a default of true.
        intent.putExtra("ini", initLoad);
        intent.putExtra(EXTRA_HAS_NAVIGATE, hasNavigate);
        intent.putExtra(EXTRA_NAVIGATE_TITLE, navigateTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        super.onCreate(savedInstanceState);

        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_tools_container_id);
        setContentView(layout);

        // Defaults to false if the extra is absent, but every start overload writes it.
        hasNavigate = getIntent().getBooleanExtra(EXTRA_HAS_NAVIGATE, false);
        setTitle(getIntent().getStringExtra(EXTRA_NAVIGATE_TITLE));
        // Without navigation, the action bar is hidden, and the fragment is told the same through
        // its hasNavigate argument.
        if (hasNavigate) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        
        homeUrl = getIntent().getStringExtra("home_url");
        initialLoad = getIntent().getBooleanExtra("ini", true);

        if (findViewById(R.id.activity_tools_container_id) != null) {

            // On a restore, the fragment manager brings back the saved explorer fragment, so only
            // a first creation adds one.
            if (savedInstanceState != null) {
                return;
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            FragmentToolsExplorer explorerFragment = FragmentToolsExplorer.newInstance(homeUrl, initialLoad, hasNavigate);
            // The tag lets the fragment be found later with findFragmentByTag.
            ft.replace(R.id.activity_tools_container_id, explorerFragment, TAG);
            ft.commit();
        }
    }
    
    @Override
    protected void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroy();
    }
    
}
