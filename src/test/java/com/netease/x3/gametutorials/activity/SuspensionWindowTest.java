package com.netease.x3.gametutorials.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.x3.gametutorials.appdetail.InfoDetailFragment;
import com.netease.x3.gametutorials.appdetail.ToolNewsFragment;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.xone.app.XoneApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import protocol.ServerTestBase;

/** The suspension window: the tutorial news tabs from the server, then the detail, back and close on its commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public class SuspensionWindowTest extends ServerTestBase {

    private static Fragment top(SuspensionWindowActivity a) {
        return a.fragmentStack.isEmpty() ? null : a.fragmentStack.get(a.fragmentStack.size() - 1);
    }

    @Test
    public void theWindowShowsTheGuideSectionsAndOpensADetailOnCommand() {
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
        await(() -> news.getView() != null && news.getView().findViewById(com.netease.xone.xym.R.id.view_pager) != null
                && ((android.support.v4.view.ViewPager) news.getView().findViewById(com.netease.xone.xym.R.id.view_pager)).getAdapter() != null);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) news.getView().findViewById(com.netease.xone.xym.R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        com.netease.xone.widget.listview.LoadingListView list =
                (com.netease.xone.widget.listview.LoadingListView) window.findViewById(com.netease.xone.xym.R.id.news_tool_listview);
        await(() -> list.getRefreshableView().getAdapter() != null && list.getRefreshableView().getAdapter().getCount()
                - list.getRefreshableView().getHeaderViewsCount() - list.getRefreshableView().getFooterViewsCount() == 1);
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADED, list.getLoadState());

        SuspensionWindowActivity.sendInfoDetail("i1", null);
        await(() -> top(window) instanceof InfoDetailFragment);
        SuspensionWindowActivity.sendBack();
        await(() -> top(window) == news);
        SuspensionWindowActivity.sendClose();
        await(window::isFinishing);
        c.pause().stop().destroy();
        assertFalse(CastService.getInstance().isRunning());
    }
}
