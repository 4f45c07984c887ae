/*
 * Hosts one ToolSectionFragment for a subject, a tool code and an optional section name, all
 * passed through the intent. onCreate checks the extras, uses a FrameLayout with a fixed id as the
 * whole content, and adds the fragment only when the activity is first created. After a restore,
 * the fragment manager brings back the fragment it already had.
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
import com.netease.xone.fragment.ToolSectionFragment;
import com.netease.xone.xym.R;

public class ActivityToolSectionIndex extends ActivityX1Base{
    private int toolCode;
    private String subjectId;
    private String sectionName;
    
    /**
     * Passes a null section name, which goes unchanged into the intent and on to the fragment.
     */
    public static void start(Context context, String subjectId, int toolCode) {
        start(context, subjectId, null, toolCode);
    }

    public static void start(Context context, String subjectId, String sectionName, int toolCode) {
        Intent intent = new Intent(context, ActivityToolSectionIndex.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("toolCode", toolCode);
        intent.putExtra("sectionName", sectionName);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        subjectId = getIntent().getStringExtra("subjectId");
        // A missing toolCode reads as 0, so the -1 check below rejects only an explicitly passed
        // -1.
        toolCode = getIntent().getIntExtra("toolCode", 0);
        sectionName = getIntent().getStringExtra("sectionName");
        if (TextUtils.isEmpty(subjectId) || toolCode == -1) {
            ToastUtil.showToast(this, R.string.error_data_failed_retry);
            finish();
            return;
        }
        
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_tool_section_id);
        setContentView(layout);

        // The container was set as the content just above, so this lookup finds it by its id.
        if (findViewById(R.id.activity_tool_section_id) != null) {

            // On a restore, the fragment manager recreates the fragment it saved, and adding a new
            // one here would put a second fragment in the container.
            if (savedInstanceState != null) {
                return;
            }

            ToolSectionFragment fragment = ToolSectionFragment.newInstance(subjectId, toolCode, sectionName);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.activity_tool_section_id, fragment);
            ft.commit();
        }
    }
}
