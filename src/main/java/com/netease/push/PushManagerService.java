/*
 * Android service that owns the push connection and the callbacks of bound clients. Binder calls
 * from onBind land in the package-private methods here. A start checks the notification setting
 * and either stops the service or launches a one-shot thread that opens the connection and GCM.
 * Connection and GCM events return through the two listener fields, which reach clients via
 * callbackList and the account-keyed callbacks map. The static instance is set in onCreate and
 * onStart so PushSettings can borrow this service as a Context.
 */
package com.netease.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.netease.push.client.PushConnection;
import com.netease.push.gcm.GcmListener;
import com.netease.push.gcm.GcmService;
import com.netease.task.TransactionListener;
import com.netease.util.Util;
import com.netease.util.VersionUtils;

import java.util.HashMap;

/**
 * 消息管理中心，并保持推送长连接
 * 
 */
public class PushManagerService extends Service {

	private static final String TAG = "PushManagerService";

	/**
	 * Null until onCreate runs; getInstance only logs in that case and still returns null.
	 */
	private static  PushManagerService instance;


	PushConnection client;
	
	String accountKey;
	
	/**
	 * Holds one callback per account key, so registering again under the same key replaces the
	 * earlier callback. TransactionCallbackAdapter reads only the entry for accountKey.
	 */
	HashMap<String,PushCallback> callbacks = new HashMap<String,PushCallback>();

	/**
	 * Non-null while a ServiceStarter runs; the starter clears it when done, so startPushThread
	 * cannot launch a second one before that.
	 */
	Thread thread;

    private Handler handler;

    private final int sdkVersion = VersionUtils.getSDKVersionNumber();
	
	TransactionListener transactionListener = new TransactionCallbackAdapter(this); 
	GcmListener gcmListener = new GcmResultListener(this);

	
;
	public static synchronized PushManagerService getInstance() {
		if (instance == null) {
			Logger.debug(TAG,"PushManagerService not run!!");
		}
		return instance;
	}


	private PushServiceStub binder = new PushServiceImpl(this);
	
	RemoteCallbackList<PushCallback> callbackList = new RemoteCallbackList<PushCallback>();

	final void forwardLong(long message) {
		if (client != null) {
			client.sendPolling(message);
		}
	}

	final void forwardSetting(String key, String setting) {
		if (client != null) {
			client.sendClientSetting(key, setting);
		}
	}

    private void startServiceWatch(){
        Logger.debug(TAG,"startServiceWatch: sdk level = " + sdkVersion);
        // Only on API levels 9 and 10 is watchRunnable scheduled, 30 seconds after onCreate.
        // onStart removes it, so it runs only if no start arrives within that time.
        if(sdkVersion == 9 || sdkVersion == 10){
            if(handler == null){
                handler = new Handler();
            }
            handler.postDelayed(watchRunnable, 30 * 1000);
        }
    }

    private void stopServiceWatch(){
        if(handler != null){
            handler.removeCallbacks(watchRunnable);
        }
    }

	final void startPushThread() {
		if(thread == null){
            thread = new Thread(new ServiceStarter(this));
            thread.start();
        }
	}

	final void stopClient() {
		Logger.debug(TAG, "stop");
		if (client != null) {
			client.stop();
			client = null;
		}
		// 在这里停掉GCM Service
		GcmService.getInstance(this).stopGCM(this);
	}

	/**
	 * An existing client is sent the header as the "feature" setting and GCM is restarted; without
	 * a client the start thread is launched instead. If the header is empty and notifications are
	 * off, the client and GCM are stopped and the service stops itself.
	 */
	final void resetClientFeature() {
		Logger.debug(TAG, "--resetClientFeature---");
		String featureString = PushSettings.buildMessageHeader();
		if (!Util.isStringEmpty(featureString) || PushSettings.isLoggedIn(this)) {
			if (client != null) {
				client.sendClientSetting("feature", featureString);
				GcmService.getInstance(this).setListener(gcmListener);
				GcmService.getInstance(this).startGCM(this);
			} else {
				startPushThread();
			}
		} else {
			stopClient();
			this.stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		Logger.debug(TAG, "onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Logger.debug(TAG, "service onCreate");
        startServiceWatch();
	}

	@Override
	public void onDestroy() {
		Logger.debug(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
        stopServiceWatch();
		instance = this;
		Logger.debug(TAG, "onStart");
		if (!PushSettings.isLoggedIn(this)) {
			stopClient();
			this.stopSelf();
		} else {
			startPushThread();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug(TAG, "onStartCommand");
		onStart(intent, startId);
		// onStartCommand reuses onStart so both entry points run the same login check.
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}


    private Runnable watchRunnable = new ServiceWatcher(this);
}
