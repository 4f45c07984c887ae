/*
 * Installs the process-wide uncaught exception handler once the application has started, and gives
 * a typed way to reach the single App instance.
 */
package app;

import com.netease.framework.app.App;
import com.netease.framework.app.CrashHandler;

/**
 * The application base: App's single instance and restart, with CrashHandler installed for every
 * thread, so an uncaught exception reaches onExceptionExit.
 */
public class BaseApplication extends App {

    /**
     * Throws until onCreate has run, as App.getInstance does.
     */
    public static BaseApplication getInstance() {
        return (BaseApplication) App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
