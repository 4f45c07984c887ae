/*
 * Base class for tests that reach the server through NetworkService. Before each test it drops
 * state from earlier tests, starts and empties StandInServer, and clears the client's id, key and
 * connection flag. After each test it cancels running transactions and removes every dispatcher.
 * Much of the reset goes through private fields by reflection, so renaming any of them makes every
 * subclass fail in setup with an IllegalStateException. await drives Robolectric's main looper
 * while polling a condition.
 */
package protocol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.analytics.ToolActionHandler;
import com.netease.service.BaseService;
import com.netease.xone.ScreenDriver;
import com.netease.task.TransactionEngine;
import com.netease.xone.xy2.calendar.db.CalendarDatabaseTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs against the stand-in server: starts it (once), empties it, hands the app context to the
 * service as the app's start does, and forgets the client's key, login and listeners, and what
 * earlier tests left on the service.
 */
public abstract class ServerTestBase {
    /**
     * Subclasses use this handle to seed and inspect the server's tables, as in
     * server.table("talents").
     */
    protected StandInServer server;

    @Before
    public void startServer() {
        // Leftovers are cleared before the server is reset, so no old request is still running
        // when the tables empty.
        forgetLeftovers();
        StandInServer.start();
        // start runs the server only once per process, while reset empties it before every test.
        StandInServer.reset();
        server = StandInServer.get();
        // Gives the service the application context before any test request is issued.
        BaseService.initServiceContext(RuntimeEnvironment.getApplication());
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
    }

    /**
     * Drops what earlier tests left on the one service: their screens' dispatchers (Robolectric
     * destroys no screen) and their requests under way (the emptied server would answer them 12289,
     * and the client would log in again during this test), the tap router, which keeps the context it was
     * first made with, and the calendar's shared database, which a worker thread of an earlier calendar screen
     * may open again after that test closed it (this test would then read that test's months), and the
     * encryption key that the emptied server no longer knows (it would answer this test's first encrypted
     * request 12295, which that request reports as its error), and the flag and queue of a login that an
     * earlier test started and that was cancelled (a 12289 of this test would only queue behind it).
     */
    public static void forgetLeftovers() {
        // Dispatching is stopped first, so nothing cancelled or drained below can still reach an
        // old dispatcher.
        stopDispatching();
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        try {
            // Clearing the static instance makes the next use build a router with the current
            // test's application.
            Field router = ToolActionHandler.class.getDeclaredField("instance");
            router.setAccessible(true);
            router.set(null, null);
            CalendarDatabaseTest.closeAll();
            ScreenDriver.bindServices();
        } catch (ReflectiveOperationException e) {
            // Wraps the checked reflection failure, so a renamed or missing field stops the test
            // at setup.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Cancels the requests under way and drops every dispatcher, so that no answer of this test reaches its
     * screens while the next test's application is set up (which runs what the main thread was handed).
     */
    public static void stopDispatching() {
        NetworkService ns = NetworkService.getInstance();
        try {
            // The chain is service to engine to its running map, whose keys are transaction ids,
            // and service to listener to its dispatcher list.
            Field engine = BaseService.class.getDeclaredField("engine");
            Field running = TransactionEngine.class.getDeclaredField("running");
            Field helper = NetworkService.class.getDeclaredField("listener");
            Field dispatchers = NotificationHelper.class.getDeclaredField("dispatchers");
            for (Field f : new Field[] {engine, running, helper, dispatchers}) {
                f.setAccessible(true);
            }
            for (Object id : ((Map<?, ?>) running.get(engine.get(ns))).keySet()) {
                // Each key is cast to Integer and passed to cancelTransaction.
                ns.cancelTransaction((Integer) id);
            }
            ((List<?>) dispatchers.get(helper.get(ns))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void removeListeners() {
        stopDispatching();
    }

    /**
     * Returns the dispatcher so a caller can register it and keep a typed reference in one
     * expression.
     */
    protected <T extends ResponseDispatcher> T listen(T d) {
        NetworkService.getInstance().addListener(d);
        return d;
    }

    /** Runs the main thread until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is 10000 ms of wall-clock time from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper before each check of the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A 5 ms pause gives background threads time to work, for at most about 2000
                // rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Throws an AssertionError, so the test fails rather than hanging.
        fail("timed out");
    }
}
