/*
 * Screen whose whole content area is one DisclaimerFragment; the static start method launches it
 * from any kind of Context.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.xone.fragment.DisclaimerFragment;

/**
 * The guessing disclaimer shown on the first entry to the guessing centre (square's guess
 * banner): hosts DisclaimerFragment, whose agree button opens ActivityGuess.
 */
public class ActivityGuessDisclaimer extends ActivityX1Base {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityGuessDisclaimer.class);
        // An activity started from a non-activity context, such as the application or a service,
        // needs a new task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the fragment it already had, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DisclaimerFragment()).commit();
        }
    }
}
