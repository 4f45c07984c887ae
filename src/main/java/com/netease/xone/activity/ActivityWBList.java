/*
 * Shows a WeiboBindListFragment filling a LinearLayout built in code; start opens the screen with
 * no extras.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.WeiboBindListFragment;
import com.netease.xone.xym.R;

public class ActivityWBList extends ActivityX1Base
{
    public static void start(Context context)
    {
        Intent intent = new Intent(context, ActivityWBList.class);
        // A context that is not an Activity has no task of its own, so the new screen is given
        // FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // set layout
        LinearLayout containerLayout = new LinearLayout(this);
        // Setting the id before setContentView gives the fragment transaction below a container to
        // target.
        containerLayout.setId(R.id.activity_WBList_container_id);
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(containerLayout);

        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the existing one into the same container id, so no duplicate is made.
        if(findViewById(R.id.activity_WBList_container_id) != null)
        {
            if(savedInstanceState == null)
            {

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                WeiboBindListFragment listFragment = new WeiboBindListFragment();
                transaction.add(R.id.activity_WBList_container_id, listFragment);
                transaction.commit();
            }
        }
    }

}
