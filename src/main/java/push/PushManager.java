/*
 * Process-wide manager of the push service and the messages it delivers. start binds the app's own
 * push service, and PushServiceConnection then fills pushService. startPush and poll either call
 * the service directly or, before the connection exists, set pendingStart, pendingPoll and
 * pendingPollTime, which PushServiceConnection replays once it connects. Incoming JSON flows from
 * PushCallback into handleMessage. handleMessage filters by type and settings, stores the message
 * through MessageStore, shows notifications and informs the registered PushListeners. stop unbinds
 * and clears INSTANCE, so the next getInstance call builds a fresh manager.
 */
package push;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.text.TextUtils;

import app.settings.SettingsStore;
import app.util.AppEnvironment;
import app.util.TextValidator;
import com.netease.log.NTLog;
import com.netease.push.IPushService;
import com.netease.push.PushSettings;
import com.netease.util.PlatformUtil;
import com.netease.xone.notification.NotificationHelper;
import app.data.account.UserAccountManager;

import java.util.Vector;

public class PushManager {
	
    public static final int STATE_UNKNOWN = -1;
	public static final int STATE_OFF = 0;
	public static final int STATE_ON = 1;
	
    private static PushManager INSTANCE;
    static String TAG="msgCenter";
    /**
     * Set and cleared only by PushServiceConnection. A null value means calls have to be queued as
     * pending.
     */
    IPushService pushService;
    
    /**
     * pendingStart, pendingPoll and pendingPollTime are shared with PushServiceConnection, which
     * acts on them and resets the two flags after connecting.
     */
    boolean pendingStart=false;
    boolean pendingPoll=false;
    long pendingPollTime=-1;
    private boolean enabled = false;
    private Context context;
    private Vector<PushListener> listeners;
    /**
     * Guards start against binding twice and stop against unbinding what was never bound.
     */
    private boolean serviceBound;
    
    private PushManager(Context context){
    	this.context=context;
    	this.listeners = new Vector<PushListener>();
    }
    
    
    /**
     * Only the first call's context is kept. Later calls get the same instance until stop resets
     * INSTANCE.
     */
    public static PushManager getInstance(Context context)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new PushManager(context);
        }
        return INSTANCE;
    }
    
    private void notifyListeners(int type) {
		synchronized (listeners) {
			for (int i=0; i<listeners.size(); i++) {
				PushListener listener = listeners.get(i);
				listener.onMessageTypeChanged(type);
			}
		}
	}
    
	/**
	 * Only type 8 reaches listeners here. Inside the loop, break leaves just the for loop, so the
	 * first listener returning true stops delivery to the rest.
	 */
	private void dispatchMessage(PushMessage pushMessage) {
		synchronized(listeners) {
			switch (pushMessage.type) {
			case 8:
				for (int i=0; i<listeners.size(); i++) {
					PushListener listener = listeners.get(i);
					if (listener.onLiveMessage(pushMessage.infoId, pushMessage.infoTitle)) {
						break;
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Returns early for null, for an id already stored or empty (through hasMessage) and for type
	 * 0. Types 1 to 7 and unlisted types fall through to the store step and then notify listeners,
	 * with type 1 never stored. Types 8 and 10 return early and notify no listener.
	 */
	synchronized void handleMessage(PushMessage pushMessage) {
		if(pushMessage == null || MessageStore.hasMessage(context, pushMessage.msgId) || pushMessage.type == 0)
			return;

		boolean shouldStore = true;
		switch(pushMessage.type){
   		case 1:
			shouldStore = false;
   			break;
		    case 2:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isNewMessageOn(context)) {
		            shouldStore = false;
		        }
		        break;
		    case 3:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isAtmeOn(context)) {
		            shouldStore = false;
                }
		        break;
		    case 4:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isNewCommentOn(context)) {
		            shouldStore = false;
                }
		        break;
		    case 5:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isNewPraiseOn(context)) {
		            shouldStore = false;
                }
		        break;
		    case 6:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isNewFrienddynamicOn(context)) {
		            shouldStore = false;
                }
		        break;
		    case 7:
		        if (!SettingsStore.isPushOn(context) || !SettingsStore.isNewFansOn(context)) {
		            shouldStore = false;
                }
		        break;
			case 8:
				//dispatch the call back to the listener
				if (AppEnvironment.isForeground(context)) {
					dispatchMessage(pushMessage);
				} else {
					NotificationHelper.getInstance(context).showLiveNotification(pushMessage.infoId, pushMessage.infoTitle);
				}

				// The preference keyed by the user id holds the highest msgId seen. A live message
				// only raises it and is never stored. A non-numeric msgId makes Long.valueOf throw
				// NumberFormatException.
				String currentUserId = UserAccountManager.getInstance().getCurrentUserId();
				String currentUserNotificationMaxId = SettingsStore.getPreferenceString(context, currentUserId);
				if (TextUtils.isEmpty(currentUserNotificationMaxId)) {
					SettingsStore.putPreferenceString(context, currentUserId, pushMessage.msgId);
                } else {
                	if (Long.valueOf(pushMessage.msgId) > Long.valueOf(currentUserNotificationMaxId)) {
                		SettingsStore.putPreferenceString(context, currentUserId, pushMessage.msgId);
					}
                }

				return;
		    case 10:
		        long now = System.currentTimeMillis();
		        // messages older than five minutes or from the future are not shown
		        boolean isOutOfDate = pushMessage.msgTime < now - 300000L || pushMessage.msgTime > now;
		        // With now = 1,000,000 ms, a msgTime of 650,000 is below 700,000 and counts as out
		        // of date, while 800,000 is shown. The stored-id check below runs whether or not
		        // the notification was shown.
		        if (SettingsStore.isPushOn(context) && !isOutOfDate) {
                    if (!TextValidator.isBlank((CharSequence) pushMessage.appType)) {
                        NotificationHelper.getInstance(context).showActionNotification(pushMessage.appType, pushMessage.appId, pushMessage.appName, pushMessage.msgId, pushMessage.msg);
                    } else {
                        // A blank appType is sent as "0".
                        NotificationHelper.getInstance(context).showActionNotification("0", pushMessage.appId, pushMessage.appName, pushMessage.msgId, pushMessage.msg);
                    }
                }

                String userId = UserAccountManager.getInstance().getCurrentUserId();
                String notificationMaxId = SettingsStore.getPreferenceString(context, userId);
                // A type 10 message is stored only when no id is recorded yet or its id exceeds
                // the recorded one, and the record is raised to match.
                if (TextUtils.isEmpty(notificationMaxId)) {
                    MessageStore.insertMessage(context, pushMessage, false);
                    SettingsStore.putPreferenceString(context, userId, pushMessage.msgId);
                } else {
                    if (Long.valueOf(pushMessage.msgId) > Long.valueOf(notificationMaxId)) {
                        MessageStore.insertMessage(context, pushMessage, false);
                        SettingsStore.putPreferenceString(context, userId, pushMessage.msgId);
                    }
                }

		        return;
   		}
		if(shouldStore){
			//store the message in local db
            MessageStore.insertMessage(context, pushMessage, false);

            String currentUserId = UserAccountManager.getInstance().getCurrentUserId();
			// The preference is set to the store's numeric maximum rather than to this message's
			// id. getMaxMsgId can return null or "".
			SettingsStore.putPreferenceString(context, currentUserId, MessageStore.getMaxMsgId(context));

            if(!AppEnvironment.isForeground(context)){
				//show notification if the app is not in foreground
				int messageCount = MessageStore.countByType(context, pushMessage.type);
				if (messageCount > 0) {
				    NotificationHelper.getInstance(context).showPushNotification(pushMessage.type, messageCount);
				}
			}
		}

		notifyListeners(pushMessage.type);
	}
    
    
    /**
     * setPackage keeps the intent inside this app's own package.
     */
    private Intent createServiceIntent(){
    	String packageName=context.getPackageName();
        Intent intent=new Intent();
        intent.setAction(packageName+".ACTION");
        intent.addCategory(packageName+".CATEGORY");
        intent.setPackage(packageName);
        return intent;
    }

    private boolean isConnected(){
        return pushService!=null;
    }

    private ServiceConnection serviceConnection=new PushServiceConnection(this);
    
    com.netease.push.PushCallback pushCallback = new PushCallback(this);

	/**
	 * Without a network or a login the service is torn down instead. The service is started before
	 * it is bound, so it keeps running after unbind until stopService.
	 */
	public void start(){
        if(!PlatformUtil.hasConnected(context)||!PushSettings.isLoggedIn(context)){
            stop();
            return;
        }
        if(serviceBound)
            return;
        Intent intent = createServiceIntent();
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound=true;
    }

    /**
     * Before the service connects, only the latest timestamp is kept. Each later call overwrites
     * pendingPollTime.
     */
    public void poll(long timestamp) {
        NTLog.i(TAG,"pollingIm()"+isConnected());
        pendingPoll=false;
        if(pushService!=null){
            try {
                pushService.forwardLong(timestamp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            pendingPoll=true;
            pendingPollTime=timestamp;
        }
    }

	public void addListener(PushListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Does nothing unless start has bound the service. stopPush runs first, while pushService may
     * still be usable. unbindService is called only once a connection exists.
     */
    public void stop() {
        if(!serviceBound){
            return;
        }
        stopPush();
        INSTANCE=null;
        serviceBound=false;
        pendingStart=false;
        pendingPoll=false;
        if(pushService!=null){
            context.unbindService(serviceConnection);
            pushService=null;
        }
        Intent intent=createServiceIntent();
        context.stopService(intent);
    }

    public void removeListener(PushListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean isBackgroundDataEnabled(){
        return ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getBackgroundDataSetting();
    }

    /**
     * When not logged in or when background data is off, the method returns without queuing a
     * start.
     */
    public void startPush(){
        NTLog.i(TAG,"startPush()"+isConnected());
        if(!PushSettings.isLoggedIn(context)||!isBackgroundDataEnabled()){
            return;
        }
        pendingStart=false;
        if(pushService!=null){
            try {
                pushService.startClient();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            pendingStart=true;
        }

    }

    public void stopPush(){
        NTLog.i(TAG,"stopPush()"+isConnected());
        // Clearing pendingStart stops a later connection from starting the client.
        pendingStart=false;
        if(pushService!=null){
            try {
                pushService.stopClient();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a live connection, ReconnectTask calls resetFeature on a new thread. Without one, it
     * falls back to start.
     */
    public void reconnect(){
        if(pushService!=null){
            final Thread t=new Thread(new ReconnectTask(this));
            t.start();
        }else{
            start();
        }
    }

}
