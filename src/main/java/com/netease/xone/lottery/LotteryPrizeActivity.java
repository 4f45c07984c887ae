/*
 * Activity that shows the user's prizes. start opens it for a result from a fragment. onCreate
 * sets the title, builds a FrameLayout container with a fixed id as the content view, and puts a
 * new LotteryPrizeFragment into it.
 */
package com.netease.xone.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.lottery.result.LotteryMainFragment;
import com.netease.xone.lottery.result.LotteryPrizeFragment;
import com.netease.xone.xym.R;

/**
 * My prizes (LotteryPrizeFragment), opened from the slot machine, which hears of a share made on
 * a claim (RESULT_REFRESH) through its onActivityResult.
 */
public class LotteryPrizeActivity extends ActivityX1Base {

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LotteryPrizeActivity.class);
        // Started from the fragment, not its activity, so the result comes back to that fragment's
        // onActivityResult with REQUEST_CODE_MAIN.
        fragment.startActivityForResult(intent, LotteryMainFragment.REQUEST_CODE_MAIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lottery_prize_title);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.activity_lottery_container_id);
        setContentView(container);
        // A new fragment is added only on a first creation; after a re-creation the fragment
        // manager restores the one it saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_lottery_container_id, LotteryPrizeFragment.newInstance())
                    .commit();
        }
    }
}
