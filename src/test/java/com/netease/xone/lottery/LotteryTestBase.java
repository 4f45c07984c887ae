/*
 * Base for the lottery and gallery screen tests. Before each test it restarts the StandInServer
 * and puts the network service, request factory and account store back into a known state. After
 * each test it closes every screen it opened. A test logs in with login, starts a flow with
 * openTool, then uses started to open each screen the app launches in turn. Meanwhile await runs
 * the main looper so replies get handled.
 */
package com.netease.xone.lottery;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.netease.analytics.ToolActionHandler;
import com.netease.service.BaseService;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;
import protocol.meta.ToolVO;
import protocol.meta.User;
import standin.StandInServer;

/** The lottery and gallery screens against the stand-in server, reached from the tools grid. */
@Config(application = XoneApp.class)
public abstract class LotteryTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;
    /**
     * Every controller built by open, in order, so closeScreens can destroy them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() {
        protocol.ServerTestBase.forgetLeftovers();
        StandInServer.start();
        // reset after start gives each test empty tables, even if the server was already running.
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(app);
        // Cleared so no init id or key from an earlier test reaches this test's requests.
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        // No account carries over, so login registers afresh.
        UserAccountManager.getInstance().clearAllUsers();
        // the push service is not bound here (the push part's tests run it)
        shadowOf(app).declareActionUnbindable("com.netease.xone.xym.ACTION");
        // the slot machine's music
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                // Each screen is walked through pause, stop and destroy; one the test already
                // finished throws, and that is ignored.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test
            }
        }
        protocol.ServerTestBase.stopDispatching();
    }

    /** Registers the account and waits for its login. */
    protected User login(String account, String nickname) {
        // A one-slot array lets the anonymous listener hand back the user.
        final User[] user = new User[1];
        ResponseDispatcher listener = new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user[0] = u;
            }
        };
        // The listener is added before the request, so the login reply cannot arrive first. It is
        // removed afterwards, so later logins do not write here.
        NetworkService.getInstance().addListener(listener);
        NetworkService.getInstance().requestLoginRequest(account, "secret", nickname);
        await(() -> user[0] != null);
        NetworkService.getInstance().removeListener(listener);
        return user[0];
    }

    /** A tap on the tools grid's tool of that code (ToolActionHandler.reject, as the grid does). */
    protected void openTool(int toolCode, String refId, String slug) throws Exception {
        // the handler keeps the context it was first made with: this test's application makes it again
        java.lang.reflect.Field handler = ToolActionHandler.class.getDeclaredField("instance");
        handler.setAccessible(true);
        // Clearing the static field makes getInstance below build a new handler with app.
        handler.set(null, null);
        ToolVO vo = new ToolVO();
        vo.toolCode = toolCode;
        vo.refId = refId;
        vo.slug = slug;
        ToolActionHandler.getInstance(app).reject(new ToolItem(vo));
    }

    /** Runs the main thread, its clock going on, until the condition holds (20 s at most). */
    protected static void await(BooleanSupplier condition) {
        // The limit is wall-clock time, not looper time; each round also sleeps.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round moves the main looper's clock on by 20 ms, running due tasks and timers.
            // It then sleeps 2 ms so other threads, such as the server's, get to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the app to start a screen of that type and returns its intent. */
    protected Intent awaitStart(Class<? extends Activity> type) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call waits for a new
        // start.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Any other started screen fails the test at once instead of being skipped.
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0] + ", not " + type.getSimpleName());
        }
        return started[0];
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; the controller is kept for
        // teardown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screen of that type that the app starts next, opened. */
    protected <T extends Activity> T started(Class<T> type) {
        return open(type, awaitStart(type));
    }
}
