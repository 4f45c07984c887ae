/*
 * Activity shell that wraps a given context and returns it from getApplicationContext, with no
 * other behaviour of its own.
 */
package com.netease.x3.gametutorials.activity;

import android.app.Activity;
import android.content.Context;

public class DATrackerActivity extends Activity{
    private Context context;

    public DATrackerActivity(Context context) {
        this.context = context;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }
}
