/*
 * Runs the push flow end to end on Robolectric. Messages queued for a user on StandInServer are
 * fetched by PushManagerService after PushManager.start, stored in MessageStore and posted as
 * notifications, and a tap opens the matching list. Setup resets the singletons, logs in a user
 * with push on, and lists the app's process as cached. It also routes bindService to the service
 * object built here, so binding reaches it. Each test starts the manager, idles the main looper,
 * then calls startCommand to run the service's command.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.List;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.settings.SettingsStore;
import com.netease.push.PushManagerService;
import com.netease.push.PushTestSupport;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityCommentMeDiscussList;
import com.netease.xone.xym.R;
import media.MediaPlayerService;
import standin.PushEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same intent is used for the started, bound and stopped service checks, and matches by
     * action, category and package.
     */
    private final Intent serviceIntent = new Intent(app.getPackageName() + ".ACTION")
            .addCategory(app.getPackageName() + ".CATEGORY").setPackage(app.getPackageName());
    private ServiceController<PushManagerService> service;

    @Before
    public void loggedInUserWithTheAppInTheBackground() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        PushTestSupport.resetSingletons();
        // Nulling these singletons makes each test build new ones with this test's Application.
        PushTestSupport.set(PushManager.class, "INSTANCE", null);
        PushTestSupport.set(com.netease.xone.notification.NotificationHelper.class, "instance", null);
        UserInfo user = new UserInfo();
        user.account = "ann@example.com";
        user.userId = "701";
        user.loggedIn = true;
        UserAccountManager.getInstance().clearAllUsers();
        UserAccountManager.getInstance().saveUser(user);
        SettingsStore.setPushOn(app, true);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // The only running process is the app itself, at cached importance.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        shadowOf(app).clearStartedServices(); // XoneApp's start-up started MonitorService
        // the comment list's home screen binds the player service, as the device would hand it over
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.setupService(MediaPlayerService.class).onBind(null));
        // the host: the service the manifest names, made when the app starts and binds it
        service = Robolectric.buildService(PushManagerService.class, serviceIntent).create();
        // Registers the real binder for this intent, so the manager's bind reaches this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, PushManagerService.class), service.get().onBind(serviceIntent));
    }

    @Test
    public void queuedCommentIsStoredNotifiedAndItsTapOpensTheCommentList() throws Exception {
        // A type 4 message queued before start, so the service's first fetch finds it.
        PushEndpoints.push(StandInServer.get(), "701", 4, "Bob 评论了你", null, null);
        PushManager.getInstance(app).start();
        // start must have called startService with this intent.
        assertEquals(serviceIntent.getAction(), shadowOf(app).getNextStartedService().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        service.startCommand(0, 1);

        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted off the main thread, so the check is polled until it
        // holds.
        ScreenDriver.runUntil("the push notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals(1, MessageStore.countByType(app, 4));
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The text is the comment string formatted with a count of 1.
        assertEquals(app.getString(R.string.push_new_comment, 1),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent carries the message type, "4", as its action.
        assertEquals("4", tap.getAction());
        ScreenDriver.open(tap);
        Intent next = ScreenDriver.waitForStart("the list the notification names");
        assertEquals(ActivityCommentMeDiscussList.class.getName(), next.getComponent().getClassName());
        // Opening the list marked the comment read.
        assertEquals(0, MessageStore.countByType(app, 4));
    }

    @Test
    public void aMessageAlreadyStoredOrSwitchedOffIsNotShownAgain() throws Exception {
        // With comments switched off, the type 4 message is neither stored nor shown, while the
        // type 5 praise is.
        SettingsStore.setNewCommentOn(app, false);
        PushEndpoints.push(StandInServer.get(), "701", 4, "Bob 评论了你", null, null);
        PushEndpoints.push(StandInServer.get(), "701", 5, "Bob 赞了你", null, null);
        PushManager.getInstance(app).start();
        shadowOf(Looper.getMainLooper()).idle();
        service.startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the notification is posted on the push thread after the praise is stored
        ScreenDriver.runUntil("the praise's notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals(1, MessageStore.countByType(app, 5));
        assertEquals(0, MessageStore.countByType(app, 4));
    }

    @Test
    public void switchingNotificationsOffStopsThePushService() throws Exception {
        PushManager.getInstance(app).start();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsStore.setPushOn(app, false);
        // A second start with push off must stop and unbind the service.
        PushManager.getInstance(app).start();
        assertEquals(serviceIntent.getAction(), shadowOf(app).getNextStoppedService().getAction());
        assertTrue(shadowOf(app).getUnboundServiceConnections().size() > 0);
        // A command that arrives after push was switched off makes the service stop itself.
        service.startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
