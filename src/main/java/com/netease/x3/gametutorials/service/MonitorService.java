/*
 * Polls the top task once a second on the main thread. Each poll is compared with the task id,
 * base activity and top activity remembered from the last one. A change of task goes to
 * taskCallback; a change of activity within the same task goes to activityCallback. onCreate
 * starts the foreground state, the game list fetch and the first poll, and onDestroy stops the
 * loop and the foreground state in reverse order.
 */
package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.netease.util.VersionUtils;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.entity.ResultCallback;

import java.util.List;

import protocol.NetworkService;
import protocol.request.GetMobileGameListTransaction;

/**
 * Watches the task in front of the device (XoneApp starts it). Every second it reads the top running
 * task: a new task goes to ForegroundTaskCallback, a new activity inside the same task to
 * ActivityChangeCallback; both hand it to TaskMonitorHandler, which shows or hides the floating
 * toolbox. On start it fetches the games changed since the last update into the games table.
 */
public class MonitorService extends Service implements Runnable {
    private static final String TAG = "MonitorService";
    /**
     * In ms; the delay between the end of one poll and the start of the next.
     */
    static final long POLL_INTERVAL = 1000L;

    /**
     * Made on the thread that creates the service (the main thread), so every poll and callback
     * runs there.
     */
    private final Handler handler = new Handler();
    private ActivityManager activityManager;
    private ForegroundSetter foregroundSetter;
    private ResultCallback<RunningTaskInfo> taskCallback;
    private ResultCallback<RunningTaskInfo> activityCallback;
    /**
     * -1 and null make the first poll always count as a new task: its id differs or its base
     * activity is not equal to null.
     */
    private int lastTaskId = -1;
    private ComponentName lastBaseActivity;
    private ComponentName lastTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        taskCallback = new ForegroundTaskCallback(this);
        activityCallback = new ActivityChangeCallback(this);
        // A notification without a channel is refused from Android 8 on, so the service stays in
        // the background there.
        if (VersionUtils.getSDKVersionNumber() < Build.VERSION_CODES.O) {
            foregroundSetter = new ServiceForegroundSetter(this);
        } else {
            foregroundSetter = new NoOpForegroundSetter(this);
        }
        foregroundSetter.setEnable(true);
        NetworkService.getInstance().beginTransaction(
                new GetMobileGameListTransaction(UserConfig.getInstance().getGameSheetUpdateTime()));
        // The first poll runs as soon as the main thread is free; every later poll is posted by
        // run itself.
        handler.post(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts the service after killing it, with a null intent, which is not read
        // here.
        return START_STICKY;
    }

    /**
     * One poll of the top task; it posts the next one.
     */
    @Override
    public void run() {
        try {
            // Asks only for the top task. From Android 5 on, the system returns only this app's
            // own tasks and the home screen.
            List<RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                onTopTask(tasks.get(0));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "exception cause at getRunningTasks", e);
        }
        handler.postDelayed(this, POLL_INTERVAL);
    }

    private void onTopTask(RunningTaskInfo top) {
        // A new id or a different root activity counts as a new task. The same task with a
        // different top activity counts as an activity change, and the same task with the same top
        // reports nothing.
        if (top.id != lastTaskId || !top.baseActivity.equals(lastBaseActivity)) {
            lastTaskId = top.id;
            lastBaseActivity = top.baseActivity;
            // The top is also recorded here, so the next poll does not report the same activity
            // again as a change.
            lastTopActivity = top.topActivity;
            taskCallback.onResult(top);
        } else if (!top.topActivity.equals(lastTopActivity)) {
            lastTopActivity = top.topActivity;
            activityCallback.onResult(top);
        }
    }

    @Override
    public void onDestroy() {
        // Removed first so no poll can run once the service is gone.
        handler.removeCallbacks(this);
        foregroundSetter.setEnable(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
