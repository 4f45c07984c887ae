/*
 * Application class that sets up shared services at process start and offers app-wide helpers for
 * account sync, exit and crash handling. onCreate publishes the singleton, prepares the service
 * context, runs init, then sets up logging and theming and makes sure the monitor service is
 * running. init configures sharing, push, cache, RSA and the image download mode, and schedules
 * StartupSyncTask five seconds later.
 */
package com.netease.xone.app;

import com.netease.xone.guess.share.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.BaseApplication;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.settings.SettingsStore;
import app.util.AppEnvironment;
import com.netease.analytics.ShareCredentials;
import com.netease.analytics.TrackEvents;
import com.netease.cache.CacheManager;
import com.netease.framework.theme.ThemeManager;
import com.netease.image.ImageManager;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.push.PushSettings;
import com.netease.service.BaseService;
import com.netease.util.RSA;
import com.netease.x3.gametutorials.service.MonitorService;
import com.netease.x3.gametutorials.util.SysInfoUtil;
import com.netease.xone.activity.ActivityLogin;
import protocol.NetworkService;
import push.PushManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class XoneApp extends BaseApplication {
    public static final String TAG = "XoneApp";

    public static final int DELAY_MILLIS = 5000;

    private static XoneApp instance;

    private long startTime = 0;

    private Runnable initRunnable;

    /**
     * Throws NullPointerException instead of returning null if onCreate has not yet set the
     * instance.
     */
    public static XoneApp getInstance() {
        if (instance == null) {
            throw new NullPointerException("sApp not create or be terminated!");
        } else {
            return instance;
        }
    }

    private void init() {
        ShareCredentials.initAllChannels();
        PushSettings.setProtocolVersion("5");
        CacheManager.FileCacheRoot = "/xone_xym/.cache";
        RSA.RsaCreateInstance();
        PushManager.getInstance(this);
        boolean isTextMode = SettingsStore.isReadmodeText(this);
        // Text read mode selects image download type 1. Any other mode selects 0.
        if (isTextMode) {
            ImageManager.DownloadType = 1;
        } else {
            ImageManager.DownloadType = 0;
        }
        // A Handler built without a looper binds to the calling thread, which is the main thread
        // when called from onCreate.
        new Handler().postDelayed(initRunnable, DELAY_MILLIS);
    }

    public XoneApp() {
        initRunnable = new StartupSyncTask(this);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onExceptionExit(Throwable exception) {
        // For a null exception the report is skipped, but the restart below still runs.
        if (exception != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            NTLog.d(TAG, "onExceptionExit " + sw.toString());
            // The feedback title joins a fixed prefix, the app version and a fixed suffix. The
            // stack trace follows two line breaks.
            String strTitle = "AndroidPhone" + AppUtils.getAppVersion(this) + "异常日志";
            String strAccount = UserAccountManager.getInstance().getCurrentAccount();
            NetworkService.getInstance().requestFeedback(2, strAccount, strTitle,
                "\n\n" + sw.toString(), null, strAccount, this);
        }
        // Restart the app shortly after the crash report is queued, on the main looper, as the
        // crashed thread may have none
        new Handler(Looper.getMainLooper()).postDelayed(new RestartAppTask(this), 1000L);
    }

    public boolean ensureLoggedIn(Context context) {
        boolean needLogin = UserAccountManager.getInstance().isAnonymous();
        if (!needLogin) {
            ActivityLogin.open(context, false);
        }
        return needLogin;
    }

    /**
     * Returns the request ID from NetworkService. Without a current user, or with the anonymous
     * account, it falls back to another stored user. If no user is found at all, it requests a
     * default login.
     */
    public int syncAccount() {
        UserInfo userInfo = UserAccountManager.getInstance().getCurrentUser();
        if (userInfo == null || userInfo.account.equals(UserAccountManager.ANONYMOUS_ACCOUNT)) {
            userInfo = UserAccountManager.getInstance().getOtherUser(true);
        }
        return userInfo == null ? NetworkService.getInstance().requestDefaultLogin() :
            NetworkService.getInstance().requestLogin(userInfo.type, userInfo.account, userInfo.password);
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Sends a final empty request and an exit tracking event. Push is stopped only when every
     * notification setting is off, and ExitAppTask runs one second later.
     */
    public void exit() {
        NetworkService.getInstance().requestEmptyResult();
        DATracker.getInstance().trackEvent(TrackEvents.trackingEvent32, 0,
            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentAccount()));
        boolean push = SettingsStore.isAnyNotificationOn(getApplicationContext());
        if (!push) {
            PushManager.getInstance(getApplicationContext()).stop();
        }
        new Handler().postDelayed(new ExitAppTask(this), 1000L);
    }

    @Override
    public File getCacheDir() {
        String strRoot = CacheManager.getCacheRoot();
        File path = new File(strRoot);
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so that getInstance works for everything that follows.
        instance = this;

        BaseService.initServiceContext(this);
        init();

        String appNamespace = this.getPackageName();
        NTLog.init(appNamespace);
        ThemeManager.init(appNamespace);

        NTLog.i(TAG, " onCreate");

        // MonitorService is started only when it is not already running.
        if (!SysInfoUtil.isServiceRunning(this, MonitorService.class.getName())) {
            startService(new Intent(this, MonitorService.class));
        }
    }
}
