/*
 * Activity that shows a LotteryInfoResult. start passes the result as a parcelable extra and opens
 * the activity for a result from the calling fragment. onCreate reads the extra and puts a
 * LotteryResultFragment for it into a FrameLayout container with a fixed id. Back is handed to
 * that fragment.
 */
package com.netease.xone.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.lottery.result.LotteryMainFragment;
import com.netease.xone.lottery.result.LotteryResultFragment;
import com.netease.xone.xym.R;

import protocol.meta.LotteryInfoResult;

/**
 * A draw's result or a prize's claim form (LotteryResultFragment); its result goes back to the
 * fragment that opened it. Back hands the claim on (LotteryResultFragment.handleBack).
 */
public class LotteryResultActivity extends ActivityX1Base {
    /** Opens the result for the fragment's onActivityResult; a draw without a result opens none. */
    public static void start(Fragment fragment, LotteryInfoResult result) {
        // With no result there is nothing to show, so no activity is started and the fragment gets
        // no result.
        if (result == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LotteryResultActivity.class);
        intent.putExtra(LotteryResultFragment.INFO_RESULT_KEY, result);
        fragment.startActivityForResult(intent, LotteryMainFragment.REQUEST_CODE_MAIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lottery_content_title);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.activity_lottery_container_id);
        setContentView(container);
        if (savedInstanceState == null) {
            // The result is read only on a first creation; after a re-creation the restored
            // fragment already holds it.
            LotteryInfoResult result = getIntent().getParcelableExtra(LotteryResultFragment.INFO_RESULT_KEY);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_lottery_container_id, LotteryResultFragment.newInstance(result))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The container holds only the result fragment, so the cast holds. When the fragment is
        // there, it decides how back ends; otherwise back closes the activity as usual.
        LotteryResultFragment resultFragment = (LotteryResultFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_lottery_container_id);
        if (resultFragment != null) {
            resultFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }
}
