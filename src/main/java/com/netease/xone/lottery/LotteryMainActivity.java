/*
 * Activity that shows the lottery slot machine. start opens it from any context. onCreate hides
 * the action bar, builds a FrameLayout container with a fixed id as the content view, and puts
 * into it the fragment that LotteryMainFragment.getShareDescription returns.
 */
package com.netease.xone.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.lottery.result.LotteryMainFragment;
import com.netease.xone.xym.R;

/**
 * The lottery's slot machine (the tools grid's lottery tool): hosts LotteryMainFragment, which has
 * its own back button, so the action bar is hidden.
 */
public class LotteryMainActivity extends ActivityX1Base {

    public static void start(Context context) {
        Intent intent = new Intent(context, LotteryMainActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (actionBar != null) {
            actionBar.hide();
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.activity_lottery_container_id);
        setContentView(container);
        // After a re-creation the fragment manager puts back the fragment it saved, so one is
        // added only on a first creation; otherwise two would stack in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_lottery_container_id, LotteryMainFragment.getShareDescription())
                    .commit();
        }
    }
}
