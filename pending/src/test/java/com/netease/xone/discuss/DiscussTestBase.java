package com.netease.xone.discuss;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.netease.service.BaseService;
import com.netease.xone.ScreenDriver;
import com.netease.xone.app.XoneApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.account.UserAccountManager;
import media.MediaPlayerService;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;
import protocol.meta.User;
import standin.StandInServer;

/** The discussion, square, subject and search screens against the stand-in server, from a fresh server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public abstract class DiscussTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(app);
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        UserAccountManager.getInstance().clearAllUsers();
        // the screens bind the player service, as the device would hand it over
        MediaPlayerService player = Robolectric.setupService(MediaPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                player.onBind(null));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** Registers the account (or logs in to it) and waits for the login; returns the user. */
    protected User login(String account, String nickname) {
        final User[] user = new User[1];
        ResponseDispatcher listener = new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user[0] = u;
            }
        };
        NetworkService.getInstance().addListener(listener);
        NetworkService.getInstance().requestLoginRequest(account, "secret", nickname);
        await(() -> user[0] != null);
        NetworkService.getInstance().removeListener(listener);
        return user[0];
    }

    /** Runs the main thread (its clock going on) until the condition holds, 10 s at most. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screen the app started last (of that type), opened. */
    protected <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("not started: " + type.getSimpleName() + " (got " + intent + ")");
        }
        return open(type, intent);
    }

    protected static List<String> texts(Activity screen) {
        return ScreenDriver.texts(screen);
    }

    /** Waits until the screen shows the text. */
    protected static void awaitText(final Activity screen, final String text) {
        await(() -> texts(screen).contains(text));
    }

    /** The first view of that type under the root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected JsonObject json(String text) {
        return server.gson.fromJson(text, JsonObject.class);
    }

    /** Stores the row (a JSON object text) in the table under the value of its id member. */
    protected JsonObject put(String table, String idMember, String text) {
        JsonObject row = json(text);
        server.table(table).put(row.get(idMember).getAsString(), row);
        return row;
    }
}
