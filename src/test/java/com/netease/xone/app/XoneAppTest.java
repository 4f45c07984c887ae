package com.netease.xone.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.service.BaseService;
import com.netease.x3.gametutorials.service.MonitorService;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityWelcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class XoneAppTest {
    @Before
    public void server() {
        StandInServer.start();
        StandInServer.reset();
    }

    /** The manifest's application is built and its onCreate and init run through. */
    @Test
    public void createdFromTheManifest() {
        XoneApp app = (XoneApp) RuntimeEnvironment.getApplication();
        assertSame(app, XoneApp.getInstance());
        assertSame(app, BaseService.getServiceContext());
        Intent monitor = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), monitor.getComponent().getClassName());
    }

    /** An uncaught exception sends the error report to the server and starts the app again. */
    @Test
    public void crashSendsTheReportAndRestarts() throws Exception {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("broken on purpose"));
        ScreenDriver.runUntil("the error report", () -> StandInServer.get().table("feedback").toString()
                .contains("broken on purpose"));
        ScreenDriver.runFor(1000);
        assertEquals(ActivityWelcome.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    /**
     * A worker thread's crash is reported too, and the start a second later is left to the alarm
     * service, as nothing that the killed process posts runs.
     */
    @Test
    public void aWorkerThreadsCrashIsReportedAndTheAlarmServiceStartsTheAppAgain() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker broke");
        });
        worker.start();
        worker.join();
        ScreenDriver.runUntil("the error report", () -> StandInServer.get().table("feedback").toString()
                .contains("worker broke"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        PendingIntent start = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertEquals(ActivityWelcome.class.getName(), shadowOf(start).getSavedIntent().getComponent().getClassName());
    }
}
