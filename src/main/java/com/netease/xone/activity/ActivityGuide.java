/*
 * Screen that builds its own FrameLayout container in code and places GuideFragment in it with no
 * Parcelable argument; the static start method launches it from any Context.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.GuideFragment;
import com.netease.xone.xym.R;

/**
 * First-run guide: hosts GuideFragment, whose last page opens the home screen.
 */
public class ActivityGuide extends ActivityX1Base {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityGuide.class);
        // Starting from a non-activity context needs a new task, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout containerLayout = new FrameLayout(this);
        // The id lets the transaction below find the container, and lets the fragment manager put
        // the fragment back into it after re-creation.
        containerLayout.setId(R.id.activity_guide_container_id);
        setContentView(containerLayout);
        // Only the first creation adds the fragment; a restored state already holds it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // null goes in as the Parcelable argument, so the guide starts without one.
            transaction.replace(R.id.activity_guide_container_id, GuideFragment.newInstance((Parcelable) null));
            transaction.commit();
        }
    }
}
