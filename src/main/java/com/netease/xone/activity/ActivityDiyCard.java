/*
 * Hosts DiyCardFragment in a full-size LinearLayout container and routes two kinds of input to it
 * while it is set. Each touch event first goes to hideChooserIfTouchOutside, and back presses go
 * to the fragment's onBackPressed. The fragment is created on a fresh start and found by container
 * id after a restore.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.netease.xone.fragment.DiyCardFragment;
import com.netease.xone.xym.R;

public class ActivityDiyCard extends ActivityX1Base {

    private DiyCardFragment diyCardFragment;

    public static void start(Context context) {
        // A null context is ignored. Any context that is not a FragmentActivity, including a plain
        // Activity, gets FLAG_ACTIVITY_NEW_TASK.
        if (context != null) {
            Intent e = new Intent(context, ActivityDiyCard.class);
            if (!(context instanceof FragmentActivity)) {
                e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Runs before normal dispatch and does not consume the event, so the touch still reaches
        // the views after the fragment has seen it.
        if(diyCardFragment != null){
            diyCardFragment.hideChooserIfTouchOutside(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // While the fragment is set it fully owns back; super.onBackPressed is reached only when
        // the fragment is null, so leaving the screen is up to the fragment.
        if(diyCardFragment != null){
            diyCardFragment.onBackPressed();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.tool_diycard_title));

        LinearLayout diyCardLayout = new LinearLayout(this);

        diyCardLayout.setId(R.id.activity_diy_card_container_id);
        diyCardLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(diyCardLayout);

        if (findViewById(R.id.activity_diy_card_container_id) != null) {
            if (savedInstanceState != null) {
                diyCardFragment = (DiyCardFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.activity_diy_card_container_id);
                return;
            }

            // On a fresh start the fragment is created here. After a restore the existing one
            // is fetched above.
            diyCardFragment = new DiyCardFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_diy_card_container_id, diyCardFragment);
            transaction.commit();
        }
    }
}
