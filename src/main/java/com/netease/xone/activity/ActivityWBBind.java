/*
 * Hosts one WeiboBindFragment in a LinearLayout built in code, opened by either start method with
 * a wb_type integer. onCreate reads that extra and finishes at once when it is missing or not
 * positive. Otherwise it adds the fragment on first creation, or finds the restored one again
 * after recreation. onActivityResult hands each result to the fragment's SSO handler when one
 * exists.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.WeiboBindFragment;
import com.netease.xone.xym.R;

public class ActivityWBBind extends ActivityX1Base
{
    private WeiboBindFragment   bindFragment;

    /**
     * A context that is not an Activity has no task to start in, so FLAG_ACTIVITY_NEW_TASK is
     * added; an Activity context starts the screen in its own task.
     */
    public static void start(Context context, int wbType)
    {
        Intent intent = new Intent(context, ActivityWBBind.class);
        intent.putExtra("wb_type", wbType); //$NON-NLS-1$
        if(!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starting through the fragment makes the result for this request code come back to that
     * fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int wbType)
    {
        Intent intent = new Intent(fragment.getActivity(), ActivityWBBind.class);
        intent.putExtra("wb_type", wbType); //$NON-NLS-1$
        fragment.startActivityForResult(intent, 0x1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // bindFragment is set on first creation and looked up again after a recreation, so results
        // are passed on to the SSO handler.
        if (bindFragment != null && bindFragment.getSsoHandler() != null)
        {
            bindFragment.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // set layout
        LinearLayout containerLayout = new LinearLayout(this);
        // The id lets the fragment transaction below, and the lookup after recreation, find this
        // container.
        containerLayout.setId(R.id.activity_WBBind_container_id);
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(containerLayout);

        Intent intent = getIntent();
        int wbType = 0;
        if(intent != null)
        {
            wbType = intent.getIntExtra("wb_type", 0); //$NON-NLS-1$
        }

        // A missing extra reads as 0, so both an absent type and a value such as -1 close the
        // screen before any fragment is added.
        if(wbType <= 0)
        {
            finish();
        }
        else if(findViewById(R.id.activity_WBBind_container_id) != null)
        {
            // After recreation the fragment manager restores the old fragment itself, so adding
            // here again would stack a second one; the else branch only fetches the reference
            // again.
            if(savedInstanceState == null)
            {

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                bindFragment = WeiboBindFragment.newInstance(0, wbType);
                transaction.add(R.id.activity_WBBind_container_id, bindFragment);
                transaction.commit();
            }
            else
            {
                bindFragment = (WeiboBindFragment) getSupportFragmentManager().findFragmentById(R.id.activity_WBBind_container_id);
            }
        }
    }
}
