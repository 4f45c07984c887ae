/*
 * Before each test, gives every accounts test a freshly started and reset server and a service
 * context bound to the current Robolectric application. It also clears the shared request factory
 * and network service of any init id, encrypt key, connection flag and queued work. Tests drive
 * screens with started, type and click, and block on asynchronous replies with await, which
 * advances the main looper so the app's posted and delayed tasks run. Every screen built by
 * started goes into one shared list, and closeScreens tears them down after the test and then
 * stops dispatching, so no screen of one test keeps listening into the next.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.netease.service.BaseService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ServerTestBase;
import protocol.XoneRequestFactory;
import standin.StandInServer;

/** The accounts screens against the stand-in server, from a fresh server and client key. */
public abstract class AccountsTestBase {
    /**
     * The running server, kept for subclasses that read its tables, as PhoneTest does with the
     * codes table.
     */
    protected StandInServer server;

    @Before
    public void startServer() {
        ServerTestBase.forgetLeftovers();
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(RuntimeEnvironment.getApplication());
        // The factory and network service are single shared instances that outlive a test, so the
        // init id and key from an earlier test are cleared here.
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        // Marked disconnected and drained so queued work from an earlier test does not reach this
        // test's listeners.
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        // The saved accounts outlive a test (the manager keeps the first application's context).
        UserAccountManager.getInstance().clearAllUsers();
    }

    /** Runs the main thread until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, while each pass moves the looper clock 5 ms and also
        // sleeps 5 ms, so work on other threads gets real time between checks; at about 10 ms a
        // pass that is roughly 1000 passes.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the app's delayed tasks run as the main looper's clock moves on with the wait
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            // Checked only after an idle, so even a condition already true on entry costs one 5 ms
            // step of looper time.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an unchecked error instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
        // Reached only if the condition never held; fail throws, so a caller never runs past a
        // timeout.
        fail("timed out");
    }

    /** The activity the app asked to start last, created and shown. */
    protected static <T extends Activity> T started(Class<T> type) {
        // Takes one recorded start off the application's list, so a start consumed here is not
        // returned by a later call, and a null means nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("not started: " + type.getSimpleName() + " (got " + intent + ")");
        }
        // The app's own intent is reused so the screen gets its extras, and setup runs create,
        // start, post-create, resume and visible, so its views can be found at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded for closeScreens; the list is static, so screens from every subclass are torn
        // down the same way.
        screens.add(controller);
        return controller.get();
    }

    /**
     * Shared by all subclasses and emptied only in closeScreens.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** The screens of a test go away with it (their fragments stop listening to the service). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                // Each screen is handled on its own, so one that throws cannot keep the rest from
                // closing.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        screens.clear();
        // Runs after the screens are gone and the list is empty, so the next test starts with
        // neither.
        ServerTestBase.stopDispatching();
    }

    protected static void type(Activity a, int id, String text) {
        // Pending main-thread tasks run first so the screen has settled before the text is set,
        // directly and with no key events.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        // The same idle comes first; the click runs the listener on this thread, and any reply it
        // causes must be waited for with await.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }
}
