package com.netease.framework.app;

/**
 * Delayed task from App.restart; launches the owner's own package.
 */
class AppRestarter implements Runnable
{
    final App owner;

    AppRestarter(App app)
    {
        owner = app;
    }

    public final void run()
    {
        AppLauncher.launch(owner, owner.getPackageName());
    }
}
