/*
 * Tests the strategy tool screens: the section index opened with toolCode 5 for subject s1, one
 * section's strategy list loaded page by page, and the list reloading after an account switch.
 * Sections and infos are seeded through the base class helpers. Every screen opened is added to
 * screens, which the second test indexes to pause the list and bring it back around the login.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityToolSectionIndex;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.activity.ActivityToolStrategyList;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A strategy tool's section index (from the tool, toolCode 5) and a section's strategies, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends ToolsTestBase {

    @Test
    public void sectionsThenAPagedStrategyList() throws Exception {
        // Two sections under subject s1, both with toolCode 5.
        section("5_1_0_0", "Beginners", "s1", 5, null);
        section("5_2_0_0", "Masters", "s1", 5, null);
        // 30 strategies in the first section with times 1001 to 1030, plus one in the other
        // section that must never appear in this list.
        for (int i = 1; i <= 30; i++) {
            info("i" + i, "5_1_0_0", "Strategy " + i, 1000 + i);
        }
        info("other", "5_2_0_0", "Boss fights", 2000);
        Activity index = open(new android.content.Intent(app, ActivityToolSectionIndex.class)
                .putExtra("subjectId", "s1").putExtra("toolCode", 5).putExtra("sectionName", "Strategies"));
        ScreenDriver.runUntil("the sections", () -> withText(index, "Masters") != null);
        assertTrue(withText(index, "Beginners") != null);

        ((android.view.View) withText(index, "Beginners").getParent()).performClick();
        android.content.Intent toList = started("the strategies");
        assertEquals(ActivityToolStrategyList.class.getName(), toList.getComponent().getClassName());
        Activity list = open(toList);
        // Strategy 30 has the latest time, so it shows on the first page.
        ScreenDriver.runUntil("the first page", () -> withText(list, "Strategy 30") != null);
        ListView rows = (ListView) find(list.getWindow().getDecorView(), ListView.class);
        // Footer rows are added to the expected count; the first page holds 25 of the 30
        // strategies.
        ScreenDriver.runUntil("a page of 25", () -> rows.getCount() == 25 + rows.getFooterViewsCount());
        scrollToEnd(rows);
        // Scrolling to the end fetches the second page with the remaining 5, making 30 in all.
        ScreenDriver.runUntil("the second page", () -> rows.getCount() == 30 + rows.getFooterViewsCount());
        scrollToEnd(rows);
        // Strategy 1, the oldest, is on the list after the last scroll, and the other section's
        // item never is.
        assertTrue(withText(list, "Strategy 1") != null);
        assertTrue(withText(list, "Boss fights") == null);
    }

    /** Back on the list after logging in as another account, its first page is asked for again and shows. */
    @Test
    public void theListAsksAgainAfterAnAccountSwitch() throws Exception {
        info("i1", "5_1_0_0", "Strategy 1", 1001);
        ActivityToolStrategyList.start(app, "5_1_0_0", "Beginners");
        Activity list = open(started("the strategies"));
        ScreenDriver.runUntil("the first page", () -> withText(list, "Strategy 1") != null);
        // The last screen opened is the list; it is paused and stopped, as when another screen
        // covers it.
        screens.get(screens.size() - 1).pause().stop();

        ActivityLogin.open(list, false);
        Activity login = open(started("the login"));
        ((EditText) login.findViewById(R.id.UserName)).setText("b@example.com");
        ((EditText) login.findViewById(R.id.PassWord)).setText("secret");
        login.findViewById(R.id.Login).performClick();
        // The login shows the nickname panel before it can finish.
        ScreenDriver.runUntil("the nickname", () -> login.findViewById(R.id.set_nickname).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.editNickNameInput)).setText("Bobby");
        login.findViewById(R.id.Submit).performClick();
        ScreenDriver.runUntil("the login done", login::isFinishing);

        // Second to last in screens is the list, which is brought back to the front; it must ask
        // for its first page again and finish refreshing.
        screens.get(screens.size() - 2).start().resume();
        LoadingListView rows = (LoadingListView) find(list.getWindow().getDecorView(), LoadingListView.class);
        ScreenDriver.runUntil("the page again", () -> withText(list, "Strategy 1") != null && !rows.isRefreshing());
    }
}
