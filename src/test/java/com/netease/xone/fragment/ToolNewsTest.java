/*
 * Seeds the server with tool sections and infos, then starts a news tool and a video tool through
 * ToolActionHandler and walks their screens. A tool's refId is "s" plus its id, so tool "1"
 * reaches sections of subject s1 and tool "2" reaches s2. That match between the ids is what links
 * the seeded sections to each tool. Each screen that ToolActionHandler or a tap starts is picked
 * up with started and opened with open, which also makes sure it is destroyed after the test.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.analytics.ToolActionHandler;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityToolNews;
import com.netease.xone.activity.ActivityToolVideoDetail;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A news tool (toolCode 3) shows its sections as tabs with their news; a video tool (toolCode 6) shows a section's
 * videos, and a tap plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolNewsTest extends ToolsTestBase {

    @Test
    public void newsTabsAndAVideoPlayed() throws Exception {
        // Two sections of subject s1 with tool code 3 become the news tool's two tabs, each
        // holding one info.
        section("3_1_0_0", "Events", "s1", 3, null);
        section("3_2_0_0", "Patches", "s1", 3, null);
        info("n1", "3_1_0_0", "Festival", 1000);
        info("n2", "3_2_0_0", "Patch 2", 1000);
        // Handing the tool to ToolActionHandler is expected to start ActivityToolNews.
        ToolActionHandler.getInstance(app).reject(new ToolItem(tool("1", "News", 1, 3, "1")));
        Activity news = open(started("the news"));
        assertEquals(ActivityToolNews.class, news.getClass());
        ScreenDriver.runUntil("the news of the first tab", () -> withText(news, "Festival") != null);
        ((View) withText(news, "Patches").getParent()).performClick();
        ScreenDriver.runUntil("the second tab's news", () -> withText(news, "Patch 2") != null);

        section("6_1_0_0", "Matches", "s2", 6, null);
        // "All" has no subject of its own and hangs under 6_1_0_0. Its isAll flag is set to 1
        // after creation, because section() always writes 0.
        section("6_2_0_0", "All", null, 0, "6_1_0_0");
        ((JsonObject) server.table("toolSections").get("6_2_0_0")).addProperty("isAll", 1);
        server.table("infos").put("v1", JsonParser.parseString("{infoId:'v1',infoType:20,slug:'Final match',time:1,"
                + "commentCount:1,forwardCount:0,praiseCount:0,videos:[{mediaUrl:'http://m.example/final.mp4'}]}"));
        // v1 is placed in the "All" section, and the Matches screen is expected to list it.
        server.table("sectionInfos").put("v1", "6_2_0_0");
        ToolActionHandler.getInstance(app).reject(new ToolItem(tool("2", "Videos", 1, 6, "1")));
        Activity index = open(started("the sections"));
        ScreenDriver.runUntil("the sections", () -> withText(index, "Matches") != null);
        ((View) withText(index, "Matches").getParent()).performClick();
        Activity videos = open(started("the videos"));
        assertEquals(ActivityToolVideoDetail.class, videos.getClass());
        ScreenDriver.runUntil("the videos", () -> withText(videos, "Final match") != null);
        // The title's grandparent is the row that holds the left cell, which is the part that is
        // tapped.
        View row = (View) withText(videos, "Final match").getParent().getParent();
        row.findViewById(R.id.left).performClick();
        // The player intent's extra_path must contain the video's mediaUrl.
        assertTrue(started("the player").getStringExtra("extra_path").contains("http://m.example/final.mp4"));
    }
}
