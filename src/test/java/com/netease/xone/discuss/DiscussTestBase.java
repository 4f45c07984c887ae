/*
 * Gives each discuss test a freshly reset StandInServer and cleared client state, then offers
 * helpers to log in, open and track activities, wait on the main looper, and find or tap views by
 * their text. It also reads list contents and seeds server tables from JSON text. Every activity
 * built through open is recorded so closeScreens can tear it down after the test. The waiting
 * helpers idle the main looper each round, so callbacks posted there by responses get to run.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;
import protocol.meta.User;
import standin.StandInServer;

/** The discussion, square, subject and search screens against the stand-in server, from a fresh server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public abstract class DiscussTestBase {
    /**
     * The application Robolectric creates for the test, an XoneApp as the class's Config sets.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;
    /**
     * Every controller built by open, in opening order, kept so closeScreens can end each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() {
        protocol.ServerTestBase.forgetLeftovers();
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(app);
        // Null init id and encrypt key leave the request factory with neither value from an
        // earlier test.
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        UserAccountManager.getInstance().clearAllUsers();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // setup() left each screen resumed, so pause, stop and destroy are applied in that
            // order, the same lifecycle a finishing activity goes through.
            screen.pause().stop().destroy();
        }
        protocol.ServerTestBase.stopDispatching();
    }

    /** Registers the account (or logs in to it) and waits for the login; returns the user. */
    protected User login(String account, String nickname) {
        // A one-element array lets the listener hand back the user. The listener is removed once
        // the login is seen, so repeated logins in one test do not pile up listeners.
        final User[] user = new User[1];
        ResponseDispatcher listener = new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user[0] = u;
            }
        };
        NetworkService.getInstance().addListener(listener);
        // Every account uses the same password, so one call works whether the account is new or
        // already exists.
        NetworkService.getInstance().requestLoginRequest(account, "secret", nickname);
        await(() -> user[0] != null);
        NetworkService.getInstance().removeListener(listener);
        return user[0];
    }

    /** Runs the main thread (its clock going on) until the condition holds, 10 s at most. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, apart from the looper clock that idleFor moves. Each
        // round advances looper time 10 ms and sleeps 5 ms of real time, so at most about 2000
        // rounds fit in 10 s, and looper time can run ahead by roughly 20 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idleFor runs every task that falls due within the next 10 ms of looper time, so
            // delayed posts such as timers eventually fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The short real sleep lets work on other threads progress before the condition is
                // checked again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Interruption becomes an unchecked exception so await need not declare it.
                throw new IllegalStateException(e);
            }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible before it is
        // returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screen the app started last (of that type), opened. */
    protected <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow application's queue, so each call
        // consumes one start, and asking twice for a single start fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null intent means nothing was started; a different component class means the next
        // queued screen is not the one expected.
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
        try {
            // On timeout the error is rethrown with the texts the screen did show, so a failure
            // reports what was there instead.
            await(() -> texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + texts(screen));
        }
    }

    /** The first view of that type under the root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // This is a depth-first, pre-order search, and the root itself counts, so a root of that
        // type is returned at once.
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

    /** Taps the shown view whose text is exactly that (the action bar's included). */
    protected static void click(Activity screen, String text) {
        android.widget.TextView view = textView(screen.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows " + text + " in " + texts(screen));
        }
        // as a tap would: the view if it takes clicks, else the nearest parent that does
        View target = view;
        // Climbs until it finds a clickable view or reaches a parent that is not a View. In the
        // second case performClick runs on the topmost view even though it is not clickable.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static android.widget.TextView textView(View root, String text) {
        // Both INVISIBLE and GONE subtrees are skipped whole, so hidden text never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, not just contain the target, so a label that merely
        // includes it is not tapped.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The discussions a list holds (the texts of its rows' infos), in order. */
    protected static List<String> digests(com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase<?> list) {
        android.widget.ListAdapter adapter = list.getRefreshableView().getAdapter();
        // A ListView with headers or footers wraps its adapter. Unwrapping it leaves only data
        // rows, so loading footers are not counted.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> digests = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Every item is cast to AppInfo, so an adapter holding any other type fails with
            // ClassCastException.
            digests.add(((protocol.meta.AppInfo) adapter.getItem(i)).digest);
        }
        return digests;
    }

    /** The loading lists of the screen, in layout order. */
    protected static List<com.netease.xone.widget.listview.LoadingListView> lists(Activity screen) {
        List<com.netease.xone.widget.listview.LoadingListView> lists = new ArrayList<com.netease.xone.widget.listview.LoadingListView>();
        collect(screen.getWindow().getDecorView(), lists);
        return lists;
    }

    private static void collect(View view, List<com.netease.xone.widget.listview.LoadingListView> lists) {
        // A LoadingListView is added without searching inside it, and the others are found in
        // depth-first layout order, which is why callers can index them as 0 and 1.
        if (view instanceof com.netease.xone.widget.listview.LoadingListView) {
            lists.add((com.netease.xone.widget.listview.LoadingListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    protected JsonObject json(String text) {
        // Parsing uses the server's own Gson, whose fromJson reads leniently, so callers may write
        // unquoted names and single-quoted strings.
        return server.gson.fromJson(text, JsonObject.class);
    }

    /** A discussion of the user, as the server keeps what users post. */
    protected JsonObject discussion(String infoId, String userId, long time, String text) {
        // Each discussion starts from a fixed infoType, and its time orders it in the lists the
        // tests read.
        JsonObject info = json("{infoType:10}");
        info.addProperty("infoId", infoId);
        info.addProperty("time", time);
        info.addProperty("digest", text);
        // deepCopy makes the embedded user separate from the users table row, so later edits to
        // one do not show in the other.
        info.add("user", server.user(userId).deepCopy());
        server.table("discussions").put(infoId, info);
        return info;
    }

    /** Stores the row (a JSON object text) in the table under the value of its id member. */
    protected JsonObject put(String table, String idMember, String text) {
        JsonObject row = json(text);
        // The id member's value, read as a string, is the row's key. A second row with the same
        // value replaces the first, and a missing member fails with a NullPointerException.
        server.table(table).put(row.get(idMember).getAsString(), row);
        return row;
    }
}
