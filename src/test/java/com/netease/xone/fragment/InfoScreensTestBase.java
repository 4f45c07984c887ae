package com.netease.xone.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.netease.service.BaseService;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.view.MainContainerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.XoneRequestFactory;
import protocol.meta.User;
import standin.StandInServer;

/** The info screens against the stand-in server: a fresh server, a logged-in user, the X1 home. */
public abstract class InfoScreensTestBase {
    protected StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void freshServerAndUser() {
        protocol.ServerTestBase.forgetLeftovers();
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(RuntimeEnvironment.getApplication());
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
        UserAccountManager.getInstance().clearAllUsers();
        // no suspension window left up by another test (details would open in it)
        com.netease.x3.gametutorials.service.CastService.getInstance().setWindowShowing(false);
        login("ann@example.com", "Ann");
    }

    /** Registers the account (logs in to it when no nickname is given) and waits for the login. */
    protected void login(String account, String nickname) {
        final boolean[] in = new boolean[1];
        ResponseDispatcher login = new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                in[0] = true;
            }
        };
        NetworkService.getInstance().addListener(login);
        if (nickname == null) {
            NetworkService.getInstance().requestLogin(0, account, "secret");
        } else {
            NetworkService.getInstance().requestLoginRequest(account, "secret", nickname);
        }
        await(() -> in[0]);
        NetworkService.getInstance().removeListener(login);
    }

    /** The screens go, and with them their listeners on the shared NetworkService. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test
            }
        }
        protocol.ServerTestBase.stopDispatching();
    }

    /** Ends the screen as the system does once it finished: paused, stopped and destroyed. */
    protected void close(Activity activity) {
        for (java.util.Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext();) {
            ActivityController<?> screen = it.next();
            if (screen.get() == activity) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** Stores an info (its AppInfo JSON, lenient) on the server. */
    protected void info(String json) {
        Object row = JsonParser.parseString(json);
        server.table("infos").put(((com.google.gson.JsonObject) row).get("infoId").getAsString(), row);
    }

    /** The X1 home, on the info stream tab, with its first page shown. */
    protected HomeFragment stream() {
        ActivityMain home = open(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class));
        int pager = ((MainContainerView) find(home.getWindow().getDecorView(), MainContainerView.class)).getPager().getId();
        final HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(
                FragmentTabAdapter.makeTag(pager, 0));
        assertNotNull(tab);
        await(() -> tab.mAdapter != null && tab.mAdapter.getCount() > 0);
        return tab;
    }

    /** The row of the stream that shows the info, drawn as the list draws it. */
    protected static View card(HomeFragment tab, String infoId) {
        for (int i = 0; i < tab.mAdapter.getCount(); i++) {
            if (infoId.equals(((protocol.meta.AppInfo) tab.mAdapter.getItem(i)).infoId)) {
                return tab.mAdapter.getView(i, null, tab.mListView.getRefreshableView());
            }
        }
        throw new AssertionError("no card " + infoId);
    }

    /** Taps the card's body and opens the detail it starts, with its detail shown. */
    protected InfoDetailFragment openDetail(HomeFragment tab, String infoId) {
        card(tab, infoId).findViewById(com.netease.xone.xym.R.id.item_view_body).performClick();
        FragmentActivity screen = (FragmentActivity) started(com.netease.xone.activity.ActivityInfoDetail.class);
        final InfoDetailFragment detail = (InfoDetailFragment) screen.getSupportFragmentManager().findFragmentByTag(
                com.netease.xone.activity.ActivityInfoDetail.TAG);
        await(() -> detail.detail != null && detail.appInfo != null);
        return detail;
    }

    protected static View find(View root, Class<?> type) {
        ArrayDeque<View> views = new ArrayDeque<View>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (type.isInstance(v)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Runs the main thread until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** The screen the app asked to start last, created and shown. */
    protected Activity started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("not started: " + type.getSimpleName() + " (got " + intent + ")");
        }
        return open(type, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }
}
