/*
 * Runs an analytics session tracker on a caller-supplied looper, which dispatches each message
 * constant through handleMessage to open, resume or close a session, record events, prepare
 * uploads or send activation, storing everything through TrackerDatabase. Session state
 * (sessionOpened, sessionId, start and end times) and the uploading flag are plain fields shared
 * by these methods. Closing a session only queues its close event. The next openSession saves that
 * event, while a resume within 60 seconds discards it and keeps the same session. Uploads tie
 * stored events to a new metrics row inside a transaction, then hand the JSON to a WorkerHandler
 * on a shared background thread.
 */
package com.netease.mobidroid;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Because it is a Handler, the MSG_ constants sent to it run their operations one at a time on the
 * looper given to the constructor.
 */
public class SessionEventHandler extends Handler
{
    public final static String TAG = SessionEventHandler.class.getSimpleName();

    public final static int MSG_INIT = 0;
    public final static int MSG_OPEN_SESSION = 1;
    public final static int MSG_CLOSE_SESSION = 2;
    public final static int MSG_UPLOAD = 3;
    public final static int MSG_TRACK_EVENT = 4;
    public final static int MSG_RESUME_SESSION = 5;
    public final static int MSG_DELETE_UPLOADED = 6;
    public final static int MSG_RESET_UPLOADING = 7;
    public final static int MSG_ACTIVATE = 8;
    public final static int MSG_MARK_ACTIVATED = 9;

    /**
     * Static, so all instances share this one thread, and its looper backs every WorkerHandler
     * created below.
     */
    private static final HandlerThread handlerThread = DATracker.createHandlerThread(WorkerHandler.class.getSimpleName());

    private Context context = null;
    private String appKey = null;
    private String appVersion = null;
    private String channel = null;
    /**
     * trackEvent and closeSession do nothing while this is false; openSession or a quick resume
     * sets it true.
     */
    private boolean sessionOpened = false;
    private Handler messageHandler = null;
    /**
     * Keeps upload runs from overlapping. It is set before preparing and cleared on a failed
     * preparation, a failed hand-off, MSG_DELETE_UPLOADED or MSG_RESET_UPLOADING.
     */
    private boolean uploading = false;
    /**
     * Upper-case random UUID made by openSession; a resume within 60 seconds keeps the previous
     * one.
     */
    private String sessionId = null;
    /**
     * Seconds since the epoch, as all timestamps here. It stays 0 until a close or the setter, so
     * a first resume always opens a new session.
     */
    private long sessionEndTime;
    private long sessionStartTime;
    /**
     * When true, resumeSession uploads right after it opens a new session.
     */
    private boolean autoUpload = true;

    public SessionEventHandler(Context context, String appKey, String appVersion, String channel, Looper looper,
            boolean autoUpload)
    {
        super(looper);
        this.context = context;
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.channel = channel;
        this.autoUpload = autoUpload;
        sessionOpened = false;
        uploading = false;
        // Each instance gets its own WorkerHandler on the shared thread, with a reference back to
        // this handler.
        messageHandler = new WorkerHandler(this, handlerThread.getLooper());
    }

    public SessionEventHandler(Context context, String appKey, String appVersion, String channel, Looper looper)
    {
        this(context, appKey, appVersion, channel, looper, true);

    }

    void initialize()
    {
        Log.i(TAG, "Initializing ...");
        TrackerDatabase db = TrackerDatabase.getInstance(context);
        db.initialize(appKey);
    }

    void setSessionEndTime(long sessionEndTime)
    {
        this.sessionEndTime = sessionEndTime;
    }

    void trackEvent(String eventName, int eventType, Map properties)
    {
        if (!isSessionOpened())
        {
            Log.w(TAG, "Session is not opened, abort");
            return;
        }
        // Divided by 1000 so event times are in seconds, like the session times.
        long now = System.currentTimeMillis() / 1000;
        String json = EventJsonBuilder.buildEvent(eventName, sessionId, now, eventType, 0.0d, 0.0d, properties);
        TrackerDatabase db = TrackerDatabase.getInstance(context);
        db.saveEvent(json);
        Log.d(TAG, "Event is saved to db:\n" + json);
    }

    void setSessionOpened(boolean sessionOpened)
    {
        this.sessionOpened = sessionOpened;
    }

    /**
     * Commits any pending close event first, then records a new start time, session number and
     * open event in one transaction. sessionOpened becomes true only if every step completes.
     */
    void openSession()
    {
        Log.i(TAG, "Begin to open session");

        if (isSessionOpened())
        {
            Log.w(TAG, "Session is already opened, abort");
            return;
        } else
        {
            TrackerDatabase db = TrackerDatabase.getInstance(context);
            long dbSize = db.getDatabaseSize();
            // While the database reports more than 500000, no session opens, so trackEvent drops
            // every event.
            if (dbSize > 500000)
            {
                Log.e(TAG, "Database is over size, abort open");
                setSessionOpened(false);
                return;
            } else
            {
                // Saving the previous session's queued close before the new open event keeps the
                // stored events in order. If the save fails, the event is queued again for the
                // next open.
                String queuedClosedSessionEvent = db.takeQueuedCloseSessionEvent();

                if (queuedClosedSessionEvent != null)
                {
                    if (!db.saveEvent(queuedClosedSessionEvent))
                    {
                        Log.w(TAG, "Failed to save the queued close session event to db, restore it to queue");
                        db.queueCloseSessionEvent(queuedClosedSessionEvent);
                    }
                    Log.d(TAG, "Queued close session event is saved to db");
                }

                db.beginTransaction();

                try
                {
                    // Read before the new session writes anything, so it still refers to the
                    // previous session.
                    long previousCloseSessionTime = db.getLastCloseSessionTime();
                    long now = System.currentTimeMillis() / 1000;
                    sessionStartTime = now;
                    db.saveSessionStartTime(now);
                    long sessionNumber = db.nextSessionNumber();
                    sessionId = UUID.randomUUID().toString().toUpperCase();
                    long intervalFromLastSession = 0;

                    // Zero means no earlier close time, so the interval stays 0. For example, a
                    // close at 1000 and an open at 1090 give 90.
                    if (previousCloseSessionTime > 0)
                    {
                        intervalFromLastSession = now - previousCloseSessionTime;
                    }

                    String json = EventJsonBuilder.buildOpenSession(sessionId, now, sessionNumber, intervalFromLastSession, 0, 0);

                    Log.d(TAG, "Open session event is generated as: \n" + json);

                    db.saveEvent(json);
                    // Reached only when no earlier call threw; otherwise endTransaction runs
                    // without success and sessionOpened stays false.
                    db.setTransactionSuccessful();
                    setSessionOpened(true);
                    Log.i(TAG, "Finish openning session");
                } finally
                {
                    db.endTransaction();
                }
            }
        }
    }

    void setUploading(boolean uploading)
    {
        this.uploading = uploading;
    }

    void resumeSession()
    {
        Log.i(TAG, "Begin to resume session");

        if (isSessionOpened())
        {
            Log.w(TAG, "Session is already opened, abort");
            return;
        }
        long now = System.currentTimeMillis() / 1000;

        // Example: closed at 1000 and resumed at 1050 gives 50, which is within 60, so the session
        // reopens and queueCloseSessionEvent(null) drops the pending close. Resumed at 1061, a new
        // session opens, and openSession saves that close first.
        if (now - sessionEndTime <= 60)
        {
            setSessionOpened(true);
            TrackerDatabase db = TrackerDatabase.getInstance(context);
            db.queueCloseSessionEvent(null);
            Log.d(TAG, "Resume decides to reopen the session, queued closed session event is removed.");
        } else
        {
            Log.d(TAG, "Resume decides to open a new session");

            openSession();
            if (autoUpload)
            {
                upload();
            }
        }
    }

    void closeSession()
    {
        Log.i(TAG, "Begin to close session");

        if (!isSessionOpened())
        {
            Log.w(TAG, "Session is not opened, abort");
            return;
        }

        // Used both in the close event and by resumeSession's 60-second check.
        sessionEndTime = System.currentTimeMillis() / 1000;

        String json = EventJsonBuilder.buildCloseSession(sessionId, sessionStartTime, sessionEndTime, 0, 0);

        Log.d(TAG, "Close session event is generated as:\n" + json);

        TrackerDatabase db = TrackerDatabase.getInstance(context);
        // The close event is only queued here; openSession later saves it or resumeSession removes
        // it. The session is marked closed even if queuing fails.
        if (db.queueCloseSessionEvent(json))
        {
            Log.d(TAG, "Close session is queued to db");
            Log.i(TAG, "Finish closing session");
        } else
        {
            Log.w(TAG, "Failed to close session");
        }

        setSessionOpened(false);
    }

    /**
     * Ties uploadable events to a new metrics row in a transaction, then reads the upload JSON and
     * posts it to the worker thread.
     */
    void upload()
    {
        Log.i(TAG, "Begin to upload");
        if (isUploading())
        {
            Log.w(TAG, "Uploading is already in progress, abort");
            return;
        }

        TrackerDatabase db = TrackerDatabase.getInstance(context);
        long uploadableCount = db.getUploadableEventCount();
        // Returns before the uploading flag is touched, so an empty queue never blocks later
        // uploads.
        if (uploadableCount <= 0)
        {
            Log.i(TAG, "No marked for uploading events exists, abort");
            return;
        }
        String uploadingDataString = null;
        boolean prepared = false;

        db.beginTransaction();

        try
        {
            // Set inside try so that the finally clears it whenever prepared was not reached,
            // including when a call throws.
            setUploading(true);

            long uploadNumber = db.increaseUploadNumber();
            Log.d(TAG, "Upload number is increased to " + Long.toString(uploadNumber));

            long uploadingStartTime = db.getUploadingStartTime();

            long now = System.currentTimeMillis() / 1000;

            String metricEventJson = EventJsonBuilder.buildMetrics(uploadNumber, uploadingStartTime, now, appKey,
                    appVersion, channel, context);

            boolean allOpsSucceed = true;

            // -1 marks a failed save. Events are then left unmarked and the transaction is never
            // marked successful.
            long metricsId = db.saveMetrics(metricEventJson, uploadNumber);
            if (metricsId == -1)
            {
                Log.w(TAG, "Failed to save metrics to db");
                allOpsSucceed = false;
            }

            Log.d(TAG, "Save metrics to db with metrics id: " + Long.toString(metricsId));

            if (allOpsSucceed)
            {
                // Links the pending events to this metrics id; getUploadingJson reads them after
                // the commit.
                allOpsSucceed = db.markEvents(metricsId);
                Log.d(TAG, "Mark events with metrics id " + Long.toString(metricsId));
            }

            if (allOpsSucceed)
            {
                db.setTransactionSuccessful();
                prepared = true;
            } else
            {
                Log.w(TAG, "Failed to prepare uploading, rollback");
                setUploading(false);
                return;
            }
        } finally
        {
            db.endTransaction();
            if (!prepared)
            {
                setUploading(false);
            }
        }

        // Runs after endTransaction, so it reads the marks just committed.
        uploadingDataString = db.getUploadingJson();
        Log.d(TAG, "Generate json string for uploading:\n" + uploadingDataString);

        // message 0 asks the worker to post the data to the receiver
        if (messageHandler.sendMessage(messageHandler.obtainMessage(0, new MessagePayload(uploadingDataString,
                "http://collector.example/receiver"))))
        {
            // From here the worker owns the upload, and uploading stays true until a
            // MSG_DELETE_UPLOADED or MSG_RESET_UPLOADING message comes back.
            Log.i(TAG, "Finish preparing, launch real uploading ...");
        } else
        {
            Log.w(TAG, "Failed to launch real uploading, abort");
            // Cleared so a later upload can try again with the events already marked.
            setUploading(false);
        }

    }

    public String getAppKey()
    {
        return appKey;
    }

    boolean isSessionOpened()
    {
        return sessionOpened;
    }

    boolean isUploading()
    {
        return uploading;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Every Throwable is logged and swallowed, so one failing message does not stop the looper
        // from handling later ones.
        try
        {
            switch (msg.what)
            {
            case MSG_INIT:
                initialize();
                break;
            case MSG_OPEN_SESSION:
                openSession();
                break;
            case MSG_CLOSE_SESSION:
                closeSession();
                break;
            case MSG_UPLOAD:
                upload();
                break;
            case MSG_TRACK_EVENT:
                // The payload is nested: first is a MessagePayload of name and Integer type,
                // second is the property map. A payload of any other shape throws
                // ClassCastException, which the catch logs.
                MessagePayload payload = (MessagePayload) msg.obj;
                MessagePayload eventInfo = (MessagePayload) payload.first;
                String eventName = (String) eventInfo.first;
                int eventType = (Integer) eventInfo.second;
                Map properties = (Map) payload.second;
                trackEvent(eventName, eventType, properties);
                break;
            case MSG_RESUME_SESSION:
                resumeSession();
                break;
            case MSG_DELETE_UPLOADED:
                TrackerDatabase db = TrackerDatabase.getInstance(context);
                db.deleteUploadedData();
                Log.i(TAG, "Uploaded data is deleted from db");
                // Cleared only after the delete, so no new upload starts while uploaded rows
                // remain.
                setUploading(false);
                break;
            case MSG_RESET_UPLOADING:
                setUploading(false);
                break;
            case MSG_ACTIVATE:
                sendActivation();
                break;
            case MSG_MARK_ACTIVATED:
                // Reuses the db variable declared in the MSG_DELETE_UPLOADED case, since all cases
                // of a switch share one scope.
                db = TrackerDatabase.getInstance(context);
                db.markActivated();
                Log.i(TAG, "Mark app as activated");
                break;
            default:
                Log.i(SessionEventHandler.class.getName(), "Can't handle this message");
            }
        } catch (Throwable e)
        {
            Log.e(TAG, "Exception occurs, name: " + e.toString() + " reason: " + e.getLocalizedMessage());
        }
    }

    void sendActivation()
    {
        TrackerDatabase db = TrackerDatabase.getInstance(context);
        // Activation repeats on each MSG_ACTIVATE until a MSG_MARK_ACTIVATED message records it.
        if (db.isActivated())
        {
            Log.i(TAG, "This App has already been activated, abort");
            return;
        }

        String campaignInfo = EventJsonBuilder.buildCampaignInfo(context, appKey, appVersion, channel);

        Log.d(TAG, "Generate campaign info as " + campaignInfo);
        // A null or empty campaign info sends nothing, and isActivated stays false.
        if (campaignInfo == null || campaignInfo.length() == 0)
        {
            Log.w(TAG, "Campaign info is invalid, abort");
            return;
        }

        // message 1 asks the worker to send the campaign info
        if (messageHandler.sendMessage(messageHandler.obtainMessage(1, campaignInfo)))
        {
            // Nothing is marked here; only a MSG_MARK_ACTIVATED message sets the activated state.
            Log.i(TAG, "Sending activation message ...");
        } else
        {
            Log.w(TAG, "Failed to start sending activation message");
        }
    }

}
