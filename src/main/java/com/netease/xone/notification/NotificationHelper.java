/*
 * Builds Android status-bar notifications and their tap targets for several kinds of push and
 * content messages, posting them all through one channel on a shared NotificationManager. Callers
 * get the single instance from getInstance, then call a show method, which picks a target activity
 * (often depending on whether the app is in the foreground or the X2 home mode is active), wraps
 * it in a PendingIntent and posts under a notification id. The ids are fixed per method or type,
 * so a newer notification of the same kind replaces the older one and the cancel methods can
 * remove them by those ids. showActionNotification instead derives a per-message id and records it
 * in pushIdMap, which both de-duplicates repeated message ids and lets cancelAllPushNotifications
 * remove those notifications later.
 */
package com.netease.xone.notification;

import app.settings.SettingsStore;
import app.util.AppEnvironment;
import app.util.TextValidator;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.activity.ActivityUpdateApp;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.xy2.calendar.activity.ActivityActionRemind;
import com.netease.xone.xy2.calendar.activity.ActivityCalendarMain;
import com.netease.xone.xy2.calendar.util.UrlUtil;
import com.netease.xone.xy2.calendar.util.StringUtil;
import com.netease.xone.xym.R;

import java.util.HashMap;
import java.util.Set;

/**
 * Holds one Context and NotificationManager for the process; every show and cancel method works
 * against that same manager, so the notification ids below form one shared id space.
 */
public class NotificationHelper
{
    /**
     * The TYPE_ values serve both as message-type codes from callers and, in several methods,
     * directly as notification ids (for example TYPE_GENERAL 9 and TYPE_CONTENT 10).
     */
    static public final int TYPE_ADVICE = 1;
    static public final int TYPE_PRIVATE_MSG = 2;
    static public final int TYPE_AT_ME = 3;
    static public final int TYPE_COMMENT = 4;
    static public final int TYPE_PRAISE = 5;
    static public final int TYPE_DYNAMIC = 6;
    static public final int TYPE_NEW_FANS = 7;
    static public final int TYPE_EXTRA = 8;
    static public final int TYPE_GENERAL = 9;
    static public final int TYPE_CONTENT = 10;
    static public final int TYPE_UPDATE = 11;
    /**
     * Created lazily by getInstance; once set, it keeps the context of its first caller for the
     * rest of the process.
     */
    private static NotificationHelper instance;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Maps a message id passed to showActionNotification to the notification id it was posted
     * under; written only there and read by cancelAllPushNotifications.
     */
    private HashMap<String, Integer> pushIdMap = new HashMap<String, Integer>();
    /**
     * Every notification posted here sets this channel id, and the constructor registers the
     * channel with the same id.
     */
    private static final String CHANNEL_ID = "xone";

    private NotificationHelper(Context context)
    {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notifications on it are posted; creating a channel that
        // already exists keeps the user's existing settings for it.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * Returns the one shared helper; the context argument is used only on the first call, and
     * later calls ignore it.
     */
    public static NotificationHelper getInstance(Context context)
    {
        // The null check is not synchronized, so it relies on the first call finishing before any
        // concurrent caller arrives.
        if (instance == null)
        {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Returns an Intent only for TYPE_ADVICE and TYPE_DYNAMIC; any other type falls through the
     * switch and the method returns null.
     */
    public Intent buildIntent(int type, String extra, String url)
    {
        Intent intent = null;
        switch (type)
        {
        case TYPE_ADVICE:
        {
            intent = new Intent();
            // A blank extra leaves the path extra at 0; a non-blank extra must be a decimal
            // integer or Integer.parseInt throws NumberFormatException.
            int intExtra = 0;
            if (!TextValidator.isBlank(extra))
            {
                intExtra = Integer.parseInt(extra);
            }
            // In the foreground the reminder screen opens; otherwise the calendar main screen
            // opens.
            if (AppEnvironment.isForeground(context))
            {
                intent.setClass(context, ActivityActionRemind.class);
            }
            else
            {
                intent.setClass(context, ActivityCalendarMain.class);
            }
            intent.putExtra("extra_path", intExtra);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        }
        case TYPE_DYNAMIC:
        {
            // A valid URL yields a plain ACTION_VIEW intent with no component, so the system
            // chooses the handler for that URI.
            if (UrlUtil.isValidUrl(url))
            {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
            }
            else
            {
                intent = new Intent();
                // The action string is the type number, for example "6" for TYPE_DYNAMIC.
                intent.setAction(String.valueOf(type));
                intent.setClass(context, ActivityCalendarMain.class);
                intent.putExtra("push_type", type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            break;
        }
        }
        return intent;
    }

    /**
     * Removes the notification posted under id TYPE_GENERAL (9), which is the id
     * showHomeNotification(String) uses.
     */
    public void cancelCalendarNotification()
    {
        notificationManager.cancel(TYPE_GENERAL);
    }

    /**
     * Posts a counter message for one push type; the switch maps types 1 through 7 to ids 2
     * through 8, for example TYPE_COMMENT (4) is posted under id 5.
     */
    public void showPushNotification(int type, int counter)
    {
        int id = 0;
        int msgId = 0;
        // For a type outside TYPE_ADVICE to TYPE_NEW_FANS, id and msgId stay 0, so message stays
        // null.
        switch (type)
        {
        case TYPE_ADVICE:
            msgId = R.string.push_new_advice;
            id = 2;
            break;

        case TYPE_PRIVATE_MSG:
            msgId = R.string.push_new_privatemsg;
            id = 3;
            break;

        case TYPE_AT_ME:
            msgId = R.string.push_new_atme;
            id = 4;
            break;

        case TYPE_COMMENT:
            msgId = R.string.push_new_comment;
            id = 5;
            break;

        case TYPE_PRAISE:
            msgId = R.string.push_new_praise;
            id = 6;
            break;

        case TYPE_DYNAMIC:
            msgId = R.string.push_new_dynamic;
            id = 7;
            break;

        case TYPE_NEW_FANS:
            msgId = R.string.push_new_newfans;
            id = 8;
            break;
        }

        CharSequence message = null;
        if (msgId > 0)
        {
            // The string resource is formatted with counter as its one argument.
            message = context.getResources().getString(msgId, counter);
        }
        Intent intent = new Intent();
        // X2 home mode opens ActivityX2Home; otherwise ActivityMain opens, and the same choice
        // recurs in the other home-bound methods.
        if (AppEnvironment.isX2Home())
        {
            intent.setClass(context, ActivityX2Home.class);
        }
        else
        {
            intent.setClass(context, ActivityMain.class);
        }
        // PendingIntent matching compares the action but not the extras, so setting the type as
        // the action gives each type its own PendingIntent even though all use request code 0.
        intent.setAction(String.valueOf(type));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire once; FLAG_IMMUTABLE stops the receiver from
        // altering the intent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        // Sound and vibration defaults follow the user's two settings independently, so either,
        // both or neither may be added.
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Ticker text is the app name followed by a fixed suffix, the same as in most other show
        // methods.
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(context.getText(R.string.app_name)).setContentText(message).setContentIntent(pIntent).build();
        notificationManager.notify(id, notification);
    }

    /**
     * Posts an update prompt whose tap opens ActivityUpdateApp with the caller's bundle as extras;
     * msg is a string resource id used for both ticker and content text.
     */
    public void showUpdateNotification(int id, long when, int msg, Bundle bundle)
    {
        Notification notification = new Notification(R.drawable.icon_status_bar, null, when);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getResources().getString(msg);
        Intent intent = new Intent();
        intent.setClass(context, ActivityUpdateApp.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(context.getText(R.string.app_name)).setContentText(context.getText(msg)).setContentIntent(pIntent).build();
        // Posted under id TYPE_ADVICE (1), so cancelAdvice removes this notification.
        notificationManager.notify(TYPE_ADVICE, notification);
    }

    /**
     * Shows tickerText as both the ticker and the content text, and opens the home screen without
     * extras; unlike the other show methods it adds no sound or vibration defaults.
     */
    public void showHomeNotification(String tickerText)
    {
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = tickerText;
        Intent intent = new Intent();
        if (AppEnvironment.isX2Home())
        {
            intent.setClass(context, ActivityX2Home.class);
        }
        else
        {
            intent.setClass(context, ActivityMain.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(context.getText(R.string.app_name)).setContentText(tickerText).setContentIntent(pIntent).build();
        // Uses id TYPE_GENERAL, so each call replaces the previous one and
        // cancelCalendarNotification removes it.
        notificationManager.notify(TYPE_GENERAL, notification);
    }

    /**
     * Builds the text from a fixed resource plus the title; path is passed to the home screen as
     * the "extra_path" extra.
     */
    public void showLiveNotification(String path, String title)
    {
        String msg = context.getString(R.string.push_new_live);
        // An empty or null title leaves only the resource text; otherwise the title follows a
        // full-width colon.
        if (title != null && !"".equals(title))
        {
            msg = msg + "：" + title;
        }
        Intent intent = new Intent();
        if (AppEnvironment.isX2Home())
        {
            intent.setClass(context, ActivityX2Home.class);
        }
        else
        {
            intent.setClass(context, ActivityMain.class);
        }
        intent.putExtra("extra_path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(context.getText(R.string.app_name)).setContentText(msg).setContentIntent(pIntent).build();
        // Like the info, source, home(title, msg), profile, subject, browser and topic methods,
        // this posts under TYPE_CONTENT (10), so any of them replaces whichever of them was shown
        // last.
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Opens the info detail screen for id; an empty or null title falls back to the app name as
     * the content title.
     */
    public void showInfoNotification(String id, String title, String msg)
    {
        Intent intent = new Intent(context, ActivityInfoDetail.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("info_id", id);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : title).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Opens the source detail screen with the numeric source id and the name as extras; the inner
     * braces only form a block and change nothing.
     */
    public void showSourceNotification(String id, String name, String title, String msg)
    {
        {
            Intent intent = new Intent(context, ActivitySourceDetail.class);
            try
            {
                // A non-numeric id throws NumberFormatException, which is caught, so the intent
                // then carries no "source_id" extra at all.
                intent.putExtra("source_id", Integer.parseInt(id));
            }
            catch (NumberFormatException e)
            {
            }
            intent.putExtra("source_name", name);

            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
            if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
            if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
            Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                    : title).setContentText(msg).setContentIntent(pIntent).build();
            notificationManager.notify(TYPE_CONTENT, notification);
        }
    }

    /**
     * Handles one action push: skips a message id already seen, derives a notification id, picks a
     * target, and either starts an activity at once (app in foreground) or posts a notification.
     * It is synchronized so concurrent callers see and update pushIdMap one at a time.
     */
    public synchronized void showActionNotification(String pushType, String infoId, String actionUrl, String id,
            String extra)
    {
        // A repeated message id is only logged; nothing is shown or started again.
        if (pushIdMap.containsKey(id))
        {
            NTLog.d("NotificationBarMgr", "消息" + id + "已通知！");
        }
        else
        {
            // The notification id comes from the last six digits of the message id
            int notificationId = 0;
            // A null id or one that is only whitespace takes the else branch.
            if (id != null && id.trim().length() > 0)
            {
                String t = id;
                int len = id.length();
                if (len > 6)
                {
                    t = id.substring(len - 6);
                }
                // The tail must be a decimal integer or Integer.valueOf throws
                // NumberFormatException; for example "7788123456" has length 10, so t is "123456",
                // and a short id such as "42" is used whole.
                notificationId = Integer.valueOf(t);
            }
            else
            {
                // Without a usable id, the count of ids recorded so far is used, for example 3
                // entries give 3.
                notificationId = pushIdMap.size();
            }
            // Adding 11 moves the id clear of the fixed ids 1 to 10 used elsewhere: "7788123456"
            // ends as 123467, "42" as 53, and the blank case with 3 entries as 14.
            notificationId += TYPE_UPDATE;
            // The id is recorded before any target is chosen, so even the foreground paths that
            // return early mark this message as seen; a null id is stored as a null key, so later
            // null ids count as already shown.
            pushIdMap.put(id, notificationId);

            Intent intent = new Intent();
            // pushType must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            switch (Integer.valueOf(pushType))
            {
            case TYPE_ADVICE:
                // In the foreground the reminder screen is started right away with the message
                // details, and the method returns without posting any notification.
                if (AppEnvironment.isForeground(context))
                {
                    intent.setClass(context, ActivityActionRemind.class);
                    intent.putExtra("msg_id", id);
                    intent.putExtra("push_type", pushType);
                    intent.putExtra("info_id", infoId);
                    intent.putExtra("action_remind_msg", extra);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
                else if (!StringUtil.isEmpty(infoId) && !"0".equals(infoId.trim()))
                {
                    // Outside the foreground, a non-empty infoId other than "0" opens the info
                    // detail screen; otherwise the home screen opens with the "action_go_home"
                    // action.
                    intent.setClass(context, ActivityInfoDetail.class);
                    intent.putExtra("info_id", infoId);
                    intent.putExtra("push_type", pushType);
                }
                else
                {
                    if (AppEnvironment.isX2Home())
                    {
                        intent.setClass(context, ActivityX2Home.class);
                    }
                    else
                    {
                        intent.setClass(context, ActivityMain.class);
                    }
                    intent.setAction("action_go_home");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case TYPE_DYNAMIC:
                // The action is set to pushType first; the browser branch keeps it, while the home
                // branch replaces it with "action_go_home".
                intent.setAction(pushType);
                if (AppEnvironment.isForeground(context))
                {
                    intent.setClass(context, ActivityActionRemind.class);
                    intent.putExtra("msg_id", id);
                    intent.putExtra("push_type", pushType);
                    intent.putExtra("action_remind_msg", extra);
                    intent.putExtra("action_url", actionUrl);
                    if (!(context instanceof Activity))
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return;
                }
                else if (UrlUtil.isValidUrl(actionUrl))
                {
                    // A valid action URL opens in the in-app browser, passed as "extra_path".
                    intent.setClass(context, ActivityBrowser.class);
                    intent.putExtra("extra_path", actionUrl);
                    if (!(context instanceof Activity))
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                else
                {
                    if (AppEnvironment.isX2Home())
                    {
                        intent.setClass(context, ActivityX2Home.class);
                    }
                    else
                    {
                        intent.setClass(context, ActivityMain.class);
                    }
                    intent.setAction("action_go_home");
                    intent.putExtra("push_type", pushType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;

            // Any other push type either starts the reminder screen right away in the foreground
            // or, otherwise, targets the home screen.
            default:
                if (AppEnvironment.isForeground(context))
                {
                    intent.setClass(context, ActivityActionRemind.class);
                    intent.putExtra("msg_id", id);
                    intent.putExtra("push_type", pushType);
                    intent.putExtra("action_remind_msg", extra);
                    if (!(context instanceof Activity))
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return;
                }
                else
                {
                    if (AppEnvironment.isX2Home())
                    {
                        intent.setClass(context, ActivityX2Home.class);
                    }
                    else
                    {
                        intent.setClass(context, ActivityMain.class);
                    }
                    intent.setAction("action_go_home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
            }

            // FLAG_UPDATE_CURRENT replaces the extras of any matching PendingIntent. The request
            // code is the notification id, so only an earlier notification with the same id and
            // a matching intent, which extras do not affect, will open with the newest extras.
            PendingIntent pIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
            if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
            if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
            // The content text is the extra string, which the foreground paths also pass as
            // "action_remind_msg".
            Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(context.getText(R.string.app_name)).setContentText(extra).setContentIntent(pIntent).build();

            // Any notification already under this id is removed before the new one is posted under
            // it.
            this.notificationManager.cancel(notificationId);
            this.notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Removes whatever was posted under id TYPE_ADVICE (1), such as the update prompt from
     * showUpdateNotification.
     */
    public void cancelAdvice()
    {
        notificationManager.cancel(TYPE_ADVICE);
    }

    /**
     * Opens the home screen; the title falls back to the app name when empty or null, and msg
     * becomes the content text.
     */
    public void showHomeNotification(String title, String msg)
    {
        String t = title;
        Intent intent = new Intent();
        if (AppEnvironment.isX2Home())
        {
            intent.setClass(context, ActivityX2Home.class);
        }
        else
        {
            intent.setClass(context, ActivityMain.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : t).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Opens the profile screen with id as the "user_id" string extra.
     */
    public void showProfileNotification(String id, String title, String msg)
    {
        Intent intent = new Intent(context, ActivityProfile.class);
        intent.putExtra("user_id", id);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : title).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Opens the subject detail screen; as in showSourceNotification, a non-numeric id is caught
     * and leaves out the "subject_id" extra.
     */
    public void showSubjectNotification(String id, String name, String title, String msg)
    {
        Intent intent = new Intent(context, ActivitySubjectDetail.class);
        try
        {
            intent.putExtra("subject_id", Integer.parseInt(id));
        }
        catch (NumberFormatException e)
        {
        }
        intent.putExtra("subject_name", name);

        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : title).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Removes every notification this app has posted, whatever its id.
     */
    public void cancelAll()
    {
        notificationManager.cancelAll();
    }

    /**
     * Opens the in-app browser at path, passed as "extra_path".
     */
    public void showBrowserNotification(String path, String title, String msg)
    {
        String t = title;
        Intent intent = new Intent(context, ActivityBrowser.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_path", path);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : t).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Opens the topic list screen with the topic id and name as string extras.
     */
    public void showTopicNotification(String id, String name, String title, String msg)
    {
        Intent intent = new Intent(context, ActivityTopicInfoList.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("topic_name", name);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon_status_bar, null, System.currentTimeMillis());
        if (SettingsStore.isSoundOn(context)) notification.defaults |= Notification.DEFAULT_SOUND;
        if (SettingsStore.isShockOn(context)) notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = context.getString(R.string.app_name) + "新消息来了";
        Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).setContentTitle(TextUtils.isEmpty(title) ? context.getText(R.string.app_name)
                : title).setContentText(msg).setContentIntent(pIntent).build();
        notificationManager.notify(TYPE_CONTENT, notification);
    }

    /**
     * Ids 2 through 8 are exactly the ids showPushNotification posts under, so these seven calls
     * clear every counter notification; TYPE_ADVICE (1) is left to cancelAdvice.
     */
    public void cancelAllPushNotifications()
    {
        notificationManager.cancel(TYPE_PRIVATE_MSG);
        notificationManager.cancel(TYPE_AT_ME);
        notificationManager.cancel(TYPE_COMMENT);
        notificationManager.cancel(TYPE_PRAISE);
        notificationManager.cancel(TYPE_DYNAMIC);
        notificationManager.cancel(TYPE_NEW_FANS);
        notificationManager.cancel(TYPE_EXTRA);
        // Cancels each id recorded by showActionNotification; the map keeps its entries, so those
        // message ids stay marked as seen afterwards.
        if (pushIdMap.size() > 0)
        {
            Set<String> keys = pushIdMap.keySet();
            for (String key : keys)
            {
                // Unboxing the stored Integer to int is safe here because only non-null ids are
                // stored by showActionNotification.
                int value = pushIdMap.get(key);
                notificationManager.cancel(value);
            }
        }
    }

}
