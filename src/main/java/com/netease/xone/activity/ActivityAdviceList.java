/*
 * Shows the advice list: it sets the title, builds a FrameLayout container in code and fills it
 * with AdviceListFragment on a fresh start.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.AdviceListFragment;
import com.netease.xone.xym.R;

public class ActivityAdviceList extends ActivityX1Base {
    private final String tag = ActivityAdviceList.class.getSimpleName();

    /**
     * The new-task flag is added only when the context is not an Activity, the same launch rule
     * the other screens use.
     */
    public static void start(Context context) {
        Intent e = new Intent(context, ActivityAdviceList.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setTitle(R.string.msgbubble_advice);

        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_advice_list_container_id);
        setContentView(frameLayout);

        if (findViewById(R.id.activity_advice_list_container_id) != null) {
            // A restored instance already has its fragment back from the fragment manager, so
            // replacing it again would throw that restored state away.
            if (savedInstanceState != null) {
                return;
            }

            Fragment newFragment = AdviceListFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so the container ends up holding just this one fragment.
            transaction.replace(R.id.activity_advice_list_container_id, newFragment);
            transaction.commit();
        }
    }
}
