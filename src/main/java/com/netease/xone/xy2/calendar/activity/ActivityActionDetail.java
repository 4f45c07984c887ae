/*
 * Shows the action detail screen by placing an ActionDetailFragment in the calendar content
 * container under its own title.
 */
package com.netease.xone.xy2.calendar.activity;

import android.os.Bundle;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xy2.calendar.actions.ActionDetailFragment;
import com.netease.xone.xym.R;

public class ActivityActionDetail extends ActivityX1Base {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_content);
        getSupportActionBar().setTitle(R.string.title_action_detail);
        
        // A restore brings back the earlier fragment, so adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            ActionDetailFragment content = new ActionDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, content).commit();
        }

    }


}
