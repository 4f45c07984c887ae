package com.netease.framework.app;

import android.content.Context;
import android.content.Intent;

/**
 * Delayed task from App.restart; launches the owner's own package.
 */
public class AppRestarter implements Runnable
{
    final App owner;

    AppRestarter(App app)
    {
        owner = app;
    }

    public final void run()
    {
        restartApp(owner, owner.getPackageName());
    }

    /**
     * Starts the launcher screen of the package pkg in a new task.
     */
    public static void restartApp(Context context, String pkg)
    {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
