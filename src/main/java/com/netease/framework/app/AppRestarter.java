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
     * Starts the launcher activity of the package in a new task; nothing happens when it has none.
     */
    public static void restartApp(Context context, String packageName)
    {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
