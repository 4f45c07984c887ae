/*
 * Hosts one StrategyListFragment for a section whose id and name come through the intent. The
 * screen ends with a toast if either extra is missing or empty. Otherwise it sets a fixed title,
 * installs a FrameLayout with a fixed id as the content, and adds the fragment only on first
 * creation, because after a restore the fragment manager restores it.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.fragment.StrategyListFragment;
import com.netease.xone.xym.R;

public class ActivityToolStrategyList extends ActivityX1Base{
    private String sectionId;
    private String sectionName;
    
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for a non-Activity context, which has no task to start
     * into.
     */
    public static void start(Context context, String sectionId, String sectionName) {
        Intent intent = new Intent(context, ActivityToolStrategyList.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("sectionName", sectionName);
        context.startActivity(intent);
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        sectionId = getIntent().getStringExtra("sectionId");
        sectionName = getIntent().getStringExtra("sectionName");
        // Both extras are required; the check runs before any view is built.
        if (TextUtils.isEmpty(sectionId) || TextUtils.isEmpty(sectionName)) {
            ToastUtil.showToast(this, R.string.error_data_failed_retry);
            finish();
            return;
        }   
        
        // The title is a fixed string; the section name is passed to the fragment instead.
        setTitle(R.string.tool_strategy_list);
        
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_tool_strategy_list);      
        
        setContentView(layout);

        if (findViewById(R.id.activity_tool_strategy_list) != null) {

            // After a restore, the saved fragment comes back by itself, so only a first creation
            // adds one.
            if (savedInstanceState != null) {
                return;
            }
            
            StrategyListFragment fragment = StrategyListFragment.newInstance(sectionId, sectionName);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.activity_tool_strategy_list, fragment);
            ft.commit();
        }
    }
}
