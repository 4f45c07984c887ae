package com.netease.x3.gametutorials.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.x3.gametutorials.appdetail.InfoDetailFragment;
import com.netease.x3.gametutorials.appdetail.SearchFragment;
import com.netease.x3.gametutorials.appdetail.ToolNewsFragment;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.listview.LoadingPinnedHeaderListView;
import com.netease.xone.widget.listview.PinnedHeaderListView;
import com.netease.xone.xym.R;

import com.netease.xone.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import protocol.ServerTestBase;
import protocol.meta.AppInfo;
import standin.StandInServer;

/** The suspension window: the tutorial news tabs from the server, then the detail, back and close on its commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public class SuspensionWindowTest extends ServerTestBase {

    /**
     * The last entry of fragmentStack is the screen being shown. An empty stack gives null, so
     * waits written as instanceof checks simply stay false.
     */
    private static Fragment top(SuspensionWindowActivity a) {
        return a.fragmentStack.isEmpty() ? null : a.fragmentStack.get(a.fragmentStack.size() - 1);
    }

    /** The tutorial tool with its two sections, as the stand-in serves them to the window. */
    private void guides() {
        // The tool and both sections carry refId/subjectId "77" and toolCode 5, which is what ties
        // the sections to this tool. The news screen later shows one pager tab per section, so two
        // in all.
        JsonObject tool = new JsonObject();
        tool.addProperty("toolCode", 5);
        tool.addProperty("refId", "77");
        tool.addProperty("name", "Guides");
        server.table("tools").put("t5", tool);
        for (String[] s : new String[][] {{"12_5_0_1", "Heroes"}, {"13_5_0_1", "Maps"}}) {
            JsonObject section = new JsonObject();
            section.addProperty("id", s[0]);
            section.addProperty("name", s[1]);
            section.addProperty("subjectId", "77");
            section.addProperty("toolCode", 5);
            server.table("toolSections").put(s[0], section);
        }
    }

    @Test
    public void theWindowShowsTheGuideSectionsAndOpensADetailOnCommand() {
        // Info i1 is filed under the first section only, so that tab's list should end up with
        // exactly one row.
        guides();
        JsonObject info = new JsonObject();
        info.addProperty("infoId", "i1");
        info.addProperty("title", "Castle guide");
        info.addProperty("time", 1000L);
        info.addProperty("infoType", 10);
        server.table("infos").put("i1", info);
        server.table("sectionInfos").put("i1", "12_5_0_1");

        ActivityController<SuspensionWindowActivity> c = Robolectric.buildActivity(SuspensionWindowActivity.class).setup();
        SuspensionWindowActivity window = c.get();
        assertTrue(CastService.getInstance().isWindowShowing());
        ToolNewsFragment news = (ToolNewsFragment) top(window);
        // The pager and its adapter appear only after the server's reply, so the wait covers the
        // view, the pager and the adapter before the pager is cast and used.
        await(() -> news.getView() != null && news.getView().findViewById(com.netease.xone.xym.R.id.view_pager) != null
                && ((android.support.v4.view.ViewPager) news.getView().findViewById(com.netease.xone.xym.R.id.view_pager)).getAdapter() != null);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) news.getView().findViewById(com.netease.xone.xym.R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        com.netease.xone.widget.listview.LoadingListView list =
                (com.netease.xone.widget.listview.LoadingListView) window.findViewById(com.netease.xone.xym.R.id.news_tool_listview);
        // The row count leaves out the list's header and footer views, as rows() does below. With
        // only i1 in the section, the wait ends at 1.
        await(() -> list.getRefreshableView().getAdapter() != null && list.getRefreshableView().getAdapter().getCount()
                - list.getRefreshableView().getHeaderViewsCount() - list.getRefreshableView().getFooterViewsCount() == 1);
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADED, list.getLoadState());

        // Each command is a static call on the activity class, and each is checked only through
        // its effect on the stack: a pushed detail, a pop back to the same news instance, then
        // finishing.
        SuspensionWindowActivity.sendInfoDetail("i1", null);
        await(() -> top(window) instanceof InfoDetailFragment);
        SuspensionWindowActivity.sendBack();
        await(() -> top(window) == news);
        SuspensionWindowActivity.sendClose();
        await(window::isFinishing);
        // The window is torn down before the check because CastService should stop running only
        // once the activity is destroyed.
        c.pause().stop().destroy();
        assertFalse(CastService.getInstance().isRunning());
    }

    /** Types the word into the search screen, taps search and returns its result list once the reply has come. */
    private static PinnedHeaderListView search(SearchFragment f, String word) {
        ((android.widget.EditText) f.getView().findViewById(R.id.search_input)).setText(word);
        // The search runs asynchronously, so the wait accepts either final state. STATE_NO_CONTENT
        // is what the "Phoenix" search below ends in.
        f.getView().findViewById(R.id.search_button).performClick();
        LoadingPinnedHeaderListView list = (LoadingPinnedHeaderListView) f.getView().findViewById(R.id.loading_list);
        await(() -> list.getLoadState() == X1LoadingAdapterViewBase.STATE_LOADED
                || list.getLoadState() == X1LoadingAdapterViewBase.STATE_NO_CONTENT);
        return list.getRefreshableView();
    }

    /**
     * Only the data rows are counted, without the list's header and footer views. For example, an
     * adapter count of 3 with one header and no footer gives 2.
     */
    private static int rows(PinnedHeaderListView pl) {
        return pl.getAdapter().getCount() - pl.getHeaderViewsCount() - pl.getFooterViewsCount();
    }

    @Test
    public void theWindowsSearchFindsTheTutorialInfosWithTheWordAndOpensOne() throws Exception {
        String[] titles = {"Castle guide", "Dragon lore", "Castle maps"};
        // Infos s0..s2 get times 1000, 2000 and 3000, all in the first section. Two of the titles
        // contain "Castle", so a search for that word should give 2 rows.
        for (int i = 0; i < titles.length; i++) {
            JsonObject info = new JsonObject();
            info.addProperty("infoId", "s" + i);
            info.addProperty("title", titles[i]);
            info.addProperty("time", 1000L * (i + 1));
            info.addProperty("infoType", 1);
            server.table("infos").put("s" + i, info);
            server.table("sectionInfos").put("s" + i, "12_5_0_1");
        }
        guides();
        ActivityController<SuspensionWindowActivity> c = Robolectric.buildActivity(SuspensionWindowActivity.class).setup();
        SuspensionWindowActivity window = c.get();
        ToolNewsFragment news = (ToolNewsFragment) top(window);
        // The search icon's click listener is set only after the news screen has loaded, so the
        // test waits for hasOnClickListeners before tapping.
        await(() -> news.getView() != null && news.getView().findViewById(R.id.searchImg).hasOnClickListeners());
        news.getView().findViewById(R.id.searchImg).performClick();
        await(() -> top(window) instanceof SearchFragment && top(window).getView() != null);
        SearchFragment found = (SearchFragment) top(window);

        PinnedHeaderListView pl = search(found, "Castle");
        // Besides two data rows, the wait also needs more than two laid-out children, so that
        // getChildAt(1) below is a drawn row.
        await(() -> rows(pl) == 2 && pl.getChildCount() > 2);
        // pinnedHeaderVisible is private, so it is read through reflection to check that the list
        // shows its pinned header.
        Field pinned = PinnedHeaderListView.class.getDeclaredField("pinnedHeaderVisible");
        pinned.setAccessible(true);
        assertTrue((Boolean) pinned.get(pl));
        android.widget.TextView second = (android.widget.TextView) pl.getChildAt(1).findViewById(R.id.tip);
        assertEquals("Castle guide", second.getText().toString());
        // Position 1 is the child asserted to show "Castle guide". The detail it opens must carry
        // s0's id under the "info_id" argument.
        pl.performItemClick(pl.getChildAt(1), 1, 0);
        await(() -> top(window) instanceof InfoDetailFragment);
        assertEquals("s0", top(window).getArguments().getString("info_id"));
        SuspensionWindowActivity.sendBack();
        await(() -> top(window) == found);

        // No title contains "Phoenix", so the list settles empty and the window shows its
        // empty-search text.
        PinnedHeaderListView none = search(found, "Phoenix");
        await(() -> rows(none) == 0);
        assertTrue(ScreenDriver.texts(window).contains("没有搜索到相关信息，换个关键词试试吧"));

        // A second SearchFragment is pushed directly. Its search is expected to give the same two
        // rows as the first.
        window.pushFragment(SearchFragment.newSearchInstance("Castle", true));
        await(() -> top(window).getView() != null);
        PinnedHeaderListView global = search((SearchFragment) top(window), "Castle");
        await(() -> rows(global) == 2);
        c.pause().stop().destroy();
    }

    @Test
    public void pullingTheDetailsListAsksForTheTabsFirstPageAndEndsThePull() {
        JsonObject info = new JsonObject();
        info.addProperty("infoId", "i1");
        info.addProperty("digest", "Build the keep first");
        info.addProperty("time", 1000L);
        info.addProperty("infoType", 10);
        server.table("infos").put("i1", info);
        server.table("comments").put("c1", JsonParser.parseString(
                "{commentId:'c1',infoId:'i1',digest:'Walls before towers',time:2,user:{userId:'9',nickname:'Nine',userType:0,userAttr:0}}"));
        // A thread-safe list, since the recording handler may add entries while the test thread
        // reads them.
        List<String> asked = new CopyOnWriteArrayList<String>();
        // The existing handler is captured before being replaced. The wrapper records each
        // request's infoId, type and count, then forwards the request to it, so the replies stay
        // the same.
        StandInServer.Handler lists = server.handler("info/getInfoCfp.json");
        server.on("info/getInfoCfp.json", r -> {
            asked.add(r.param("infoId") + " type " + r.param("type") + " count " + r.param("count"));
            return lists.handle(r);
        });
        guides();
        ActivityController<SuspensionWindowActivity> c = Robolectric.buildActivity(SuspensionWindowActivity.class).setup();
        SuspensionWindowActivity window = c.get();
        SuspensionWindowActivity.sendInfoDetail("i1", null);
        // The digest appearing on screen means the detail has loaded, so the pull below is the
        // first request the test cares about.
        await(() -> ScreenDriver.texts(window).contains("Build the keep first"));
        LoadingListView list = (LoadingListView) top(window).getView().findViewById(R.id.loading_list);
        ScreenDriver.pull(list);
        // The pull is over once the list stops refreshing and leaves the loading state. Exactly
        // one request for i1 with type 1 and count 25 must have been sent by then.
        await(() -> !list.isRefreshing() && list.getLoadState() != X1LoadingAdapterViewBase.STATE_LOADING);
        assertEquals(Arrays.asList("i1 type 1 count 25"), asked);
        await(() -> ScreenDriver.texts(window).contains("Walls before towers"));
        c.pause().stop().destroy();
    }
}
