/*
 * A base class that sets up each tools test. It uses a tall screen, a Wi-Fi connection and a fresh
 * default login whose user is kept in user. Its helpers write tools, sections, infos and package
 * zips into the server's tables, and open screens through open, which records every controller so
 * closeScreens can destroy them after the test. openTab waits for both of the tab's list answers
 * before a test adds anything. openDetail holds the detail endpoint until the page's first frame
 * has been drawn, and detailAnswersAtOnce puts the immediate handler back after each test.
 * withText, row and tapRow find views by their text.
 */
package com.netease.xone.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.analytics.ToolActionHandler;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.view.MainContainerView;
import com.netease.xone.widget.tabview.MainTab;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.ToolVO;
import protocol.meta.User;
import standin.ToolsEndpoints;
import standin.UiEndpoints;

/**
 * The tools screens' tests (on a tall screen, so that every row shows): a guest on Wi-Fi (the player service bound as the homes need it), tools kept by
 * the stand-in server.
 */
@Config(application = XoneApp.class, qualifiers = "w480dp-h1600dp")
public abstract class ToolsTestBase extends ServerTestBase {
    /**
     * The Robolectric application; it is the context for intents, the package manager and
     * connectivity.
     */
    protected Application app;
    /**
     * The user from the default login, set by the listener in guestOnWifi.
     */
    User user;
    /**
     * Every screen opened through open, destroyed in closeScreens in the order they were opened.
     */
    final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
    ActivityMain home;
    /**
     * The tools tab fragment, found by openTab.
     */
    ToolsListFragment tab;

    @Before
    public void guestOnWifi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifi(true);
        // Clearing stored users before the default login makes every test start as a fresh guest.
        UserAccountManager.getInstance().clearAllUsers();
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user = u;
            }
        });
        NetworkService.getInstance().requestDefaultLogin();
        await(() -> user != null);
    }

    /** The X1 home on its tools tab (tab 2, the fragment FragmentFactory makes for it). */
    protected void openTab() throws Exception {
        // Counts tool-list answers; openTab only continues once two have arrived.
        final int[] answers = new int[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onToolListResult(int tid, ArrayList<ToolVO> tools, ArrayList<ToolVO> page, int code) {
                answers[0]++;
            }
        });
        home = (ActivityMain) open(new Intent(app, ActivityMain.class));
        // Lets the home finish its first layout before the tab bar is searched for.
        ScreenDriver.runFor(200);
        ((MainTab) find(home.getWindow().getDecorView(), MainTab.class)).findViewWithTag(2).performClick();
        // The tab asks for its list twice as it is shown (its page and its tab are selected), and each answer
        // drops the stored tools it lacks: a tool added before the second answer would be dropped with it.
        ScreenDriver.runUntil("the tab's two lists", () -> answers[0] == 2);
        // The pager's id is part of the tag that FragmentTabAdapter.makeTag builds, together with
        // position 2.
        int pagerId = ((MainContainerView) find(home.getWindow().getDecorView(), MainContainerView.class)).getPager().getId();
        tab = (ToolsListFragment) home.getSupportFragmentManager().findFragmentByTag(FragmentTabAdapter.makeTag(pagerId, 2));
    }

    /**
     * A depth-first search that returns the first view of the type, checking the root before its
     * children, or null if there is none.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected void wifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as connected, either as Wi-Fi or as mobile.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A tool the server offers, with a screenshot; a type 2 tool comes with its package (index.html, x1toolpackage) under files/. */
    protected ToolVO tool(String id, String name, int type, int code, String version) {
        ToolVO t = new ToolVO();
        t.toolId = id;
        t.name = name;
        t.toolType = type;
        t.toolCode = code;
        t.version = version;
        // The digest is always the name plus " for everyone", which is the text the tab tests
        // expect to see.
        t.digest = name + " for everyone";
        t.lowestVersion = "";
        // nextId gives every call a later update time, so a tool written again counts as newer.
        t.updateTime = server.nextId();
        t.refId = "s" + id;
        t.slug = name;
        if (type == 2) {
            t.linkUrl = UiEndpoints.fileUrl(id + "_" + version + ".zip");
            // The zip is stored under id_version.zip, for example "t2_1.0.zip"; the same key is
            // used in linkUrl.
            server.table("files").put(id + "_" + version + ".zip", zip("<html><body>" + name + " " + version + "</body></html>"));
        } else {
            t.linkUrl = server.baseUrl() + "h5/" + id + ".html";
        }
        JsonObject stored = server.gson.toJsonTree(t).getAsJsonObject();
        // The screenshot list is added to the JSON after serialisation, so only the server's copy
        // has it and the returned ToolVO does not.
        stored.add("imageList", JsonParser.parseString("[{url:'" + UiEndpoints.fileUrl(id + ".png") + "'}]"));
        // Storing under the tool id replaces any earlier tool with the same id.
        server.table("tools").put(id, stored);
        return t;
    }

    /** A tool section the server keeps (of a subject's tool code, or under a parent section). */
    void section(String id, String name, String subjectId, int toolCode, String parent) {
        // isAll always starts at 0; subjectId and toolCode are only set when a subject is given.
        JsonObject s = JsonParser.parseString("{id:'" + id + "',name:'" + name + "',isAll:0}").getAsJsonObject();
        if (subjectId != null) {
            s.addProperty("subjectId", subjectId);
            s.addProperty("toolCode", String.valueOf(toolCode));
        }
        if (parent != null) {
            s.addProperty("parentSectionId", parent);
        }
        server.table("toolSections").put(id, s);
    }

    /** An info the server keeps in a section. */
    void info(String id, String sectionId, String title, long time) {
        server.table("infos").put(id, JsonParser.parseString("{infoId:'" + id + "',infoType:20,title:'" + title
                + "',digest:'" + title + "',time:" + time + "}"));
        // "sectionInfos" maps an info id to one section, so putting the same id again moves the
        // info to the new section.
        server.table("sectionInfos").put(id, sectionId);
    }

    /**
     * Builds a package with index.html holding the given text and an empty x1toolpackage entry. An
     * IOException is rethrown as IllegalStateException.
     */
    static byte[] zip(String index) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(index.getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("x1toolpackage"));
            zip.closeEntry();
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the screen that the intent names; it is destroyed after the test. */
    protected Activity open(Intent intent) throws Exception {
        // The intent must name a component. Without one, getComponent() is null and this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // Recorded before it is returned, so the screen is closed even if the test fails
        // afterwards.
        screens.add(screen);
        return screen.get();
    }

    /** The screens leave (their listeners with them), so that nothing of this test answers the next one's replies. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Pause, stop and destroy are called in that order, as the lifecycle requires.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Opens a tool's page as a phone does: the page's first frame (its menu) comes before the server's answer,
     * which the stand-in server on this machine would otherwise give at once.
     */
    protected Activity openDetail(Intent intent) throws Exception {
        CountDownLatch firstFrame = new CountDownLatch(1);
        // The handler waits up to 10 seconds for the latch. If the latch is never counted down,
        // the answer still goes out after that time.
        server.on("tool/detail.json", r -> {
            firstFrame.await(10, TimeUnit.SECONDS);
            return ToolsEndpoints.detail(server, r);
        });
        Activity page = open(intent);
        // 100 ms of looper time lets the page draw before the held answer is released.
        ScreenDriver.runFor(100);
        firstFrame.countDown();
        return page;
    }

    @After
    public void detailAnswersAtOnce() {
        // Puts back the immediate handler, so that a test which never called openDetail also gets
        // its answers without delay.
        server.on("tool/detail.json", r -> ToolsEndpoints.detail(server, r));
    }

    protected static Intent started(String what) throws Exception {
        // Waits for the next started activity; the text names what is awaited.
        return ScreenDriver.waitForStart(what);
    }

    /** The shown view whose text is the given one, or null. */
    protected static View withText(View root, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text on hidden
        // screens never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals matches the exact text, so a view whose text only contains the string does
        // not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its last row (the footers can't be selected) and lets it come to rest there, as a finger's fling does. */
    protected static void scrollToEnd(ListView rows) {
        // Selects the last data row. With 12 items and 1 footer, for example, row 10 is selected.
        rows.setSelection(rows.getCount() - rows.getFooterViewsCount() - 1);
        // The selection has to be laid out before the idle state is reported.
        ScreenDriver.runFor(50);
        ((AbsListView.OnScrollListener) rows.getParent().getParent()).onScrollStateChanged(rows,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The row of the list that shows the text. */
    protected static View row(AbsListView list, String text) {
        // Only rows that are currently laid out are searched, so a row scrolled off screen is not
        // found and the error below is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of the list that shows the text, as a finger on the row does. */
    protected static void tapRow(AbsListView list, String text) {
        View row = row(list, text);
        // The adapter position and item id come from the row itself, so a header before the rows
        // does not shift the click.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    protected static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }
}
