/*
 * Runs PushManagerService against the test server, which queues messages per user id. The test
 * binds to the service as the client library would and collects what its callback delivers. Setup
 * resets the server and the push singletons, logs in user 701 and turns push on, so every poll
 * asks for 701's queue. Delivery happens off the test thread, hence the locked list and the
 * polling wait; later polls are driven by firing the heartbeat alarm and then idling the main
 * looper.
 */
package com.netease.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.settings.SettingsStore;
import standin.PushEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the callback and read by awaitMessages, both under the list's own lock.
     */
    private final List<String> received = new ArrayList<String>();

    /** The client side of the binder, as push.PushManager registers it. */
    private final PushCallback callback = new PushCallbackStub() {
        public void onMessage(int userId, int messageId, int type, String message) {
            synchronized (received) {
                received.add(message);
            }
        }

        public void onError(int userId, int errorId, int type, String message) {
        }
    };

    @Before
    public void loggedInUserWithNotificationsOn() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        PushTestSupport.resetSingletons();
        UserInfo user = new UserInfo();
        user.account = "ann@example.com";
        user.userId = "701";
        user.loggedIn = true;
        UserAccountManager.getInstance().clearAllUsers();
        UserAccountManager.getInstance().saveUser(user);
        SettingsStore.setPushOn(app, true);
        // Without this, services started during application start-up would be returned by
        // getNextStartedService in the network test.
        shadowOf(app).clearStartedServices(); // XoneApp's start-up started MonitorService
    }

    /**
     * Polls up to 300 times at 10 ms, about three seconds, and returns a copy as soon as count
     * messages are in. On timeout it returns whatever arrived, so the size asserts report the
     * shortfall.
     */
    private List<String> awaitMessages(int count) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            synchronized (received) {
                if (received.size() >= count) {
                    return new ArrayList<String>(received);
                }
            }
            Thread.sleep(10);
        }
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    @Test
    public void startedServiceDeliversWhatTheServerQueuedAndPollsAgainOnEachHeartbeat() throws Exception {
        PushEndpoints.push(StandInServer.get(), "701", 4, "Bob commented", null, null);
        // Only user 701 is logged in, so the message queued for 702 must never be delivered; the
        // size of 1 checks this.
        PushEndpoints.push(StandInServer.get(), "702", 4, "for another user", null, null);
        Intent intent = new Intent(app.getPackageName() + ".ACTION").setPackage(app.getPackageName());
        ServiceController<PushManagerService> controller = Robolectric.buildService(PushManagerService.class, intent)
                .create();
        IPushService service = PushServiceStub.asInterface(controller.get().onBind(intent));
        // The callback is registered under key "5", and the same key is set as the account key,
        // before the service starts polling.
        service.registerCallback("5", callback);
        service.setAccountKey("5");
        controller.startCommand(0, 1);

        List<String> messages = awaitMessages(1);
        assertEquals(1, messages.size());
        JSONObject message = new JSONObject(messages.get(0));
        assertEquals(4, message.getInt("type"));
        assertEquals("Bob commented", message.getString("msg"));

        // the next message comes with the next heartbeat
        PushEndpoints.push(StandInServer.get(), "701", 2, "Bob: hello", null, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // startCommand left a heartbeat alarm scheduled. Firing it and idling the main looper
        // makes the service poll again.
        ShadowAlarmManager.ScheduledAlarm heartbeat = alarms.peekNextScheduledAlarm();
        assertNotNull(heartbeat);
        alarms.fireAlarm(heartbeat);
        shadowOf(Looper.getMainLooper()).idle();
        messages = awaitMessages(2);
        assertEquals(2, messages.size());
        assertEquals("Bob: hello", new JSONObject(messages.get(1)).getString("msg"));

        // stopping the client cancels the heartbeat
        service.stopClient();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void afterAnAccountSwitchThePollsAskForTheNewAccount() throws Exception {
        Intent intent = new Intent(app.getPackageName() + ".ACTION").setPackage(app.getPackageName());
        ServiceController<PushManagerService> controller = Robolectric.buildService(PushManagerService.class, intent)
                .create();
        IPushService service = PushServiceStub.asInterface(controller.get().onBind(intent));
        service.registerCallback("5", callback);
        service.setAccountKey("5");
        PushEndpoints.push(StandInServer.get(), "701", 2, "Ann's first", null, null);
        controller.startCommand(0, 1);
        assertEquals(1, awaitMessages(1).size());

        UserInfo bob = new UserInfo();
        bob.account = "bob@example.com";
        bob.userId = "702";
        bob.loggedIn = true;
        // Saving 702 as logged in makes it current, and resetFeature makes the next heartbeat poll
        // ask for 702. Of the two queued messages, only 702's arrives, as the second message
        // overall.
        UserAccountManager.getInstance().saveUser(bob);
        service.resetFeature();
        PushEndpoints.push(StandInServer.get(), "701", 4, "for Ann", null, null);
        PushEndpoints.push(StandInServer.get(), "702", 4, "for Bob", null, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = awaitMessages(2);
        assertEquals(2, messages.size());
        assertEquals("for Bob", new JSONObject(messages.get(1)).getString("msg"));
        service.stopClient();
    }

    @Test
    public void serviceStopsItselfWhenEveryNotificationIsOff() {
        // With push off, the service stops itself during startCommand.
        SettingsStore.setPushOn(app, false);
        ServiceController<PushManagerService> controller = Robolectric.buildService(PushManagerService.class)
                .create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void networkChangeStartsTheServiceOrStopsIt() {
        // With push on, a connectivity broadcast starts the service through the package's ACTION
        // intent, which the package manager resolves to PushManagerService.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".ACTION", started.getAction());
        assertEquals(PushManagerService.class.getName(),
                app.getPackageManager().resolveService(started, 0).serviceInfo.name);

        // With push off, the same broadcast starts nothing and sends a stop for that action.
        SettingsStore.setPushOn(app, false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getPackageName() + ".ACTION", shadowOf(app).getNextStoppedService().getAction());
    }
}
