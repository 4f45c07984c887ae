/*
 * Seeds three discussions under two topics and two banners, opens the home's square tab, and
 * checks the hot discussion, both banners and the hot-topic block with its counts.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Test;

/** The square tab of the home shows its blocks from the server: a hot discussion, banners, the hot topics. */
public class SquareTest extends DiscussTestBase {

    @Test
    public void theSquareShowsItsBlocks() {
        String bob = login("bob@example.com", "Bob").userId;
        login("carl@example.com", "Carl");
        // Praise counts of 0, 5 and 0 make the 5-praise post the hot discussion, shown with its
        // author's nickname prefix. Its topic appears in two posts and the other topic in one, so
        // the busier topic is listed first with a count of 2.
        discussion("d1", bob, 1000, "冷门 #攻略#").addProperty("praiseCount", 0);
        discussion("d2", bob, 3000, "最热的一条 #开黑#").addProperty("praiseCount", 5);
        discussion("d3", bob, 2000, "再来 #开黑#").addProperty("praiseCount", 0);
        // Banners are keyed by their text, so the two different texts keep two rows.
        put("squareBanners", "text", "{text:'周末活动',imageUrl:'',actionUrl:'http://example.com/a',type:1}");
        put("squareBanners", "text", "{text:'新版本',imageUrl:'',actionUrl:'http://example.com/b',type:1}");

        final Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        find(home.getWindow().getDecorView(), MainTab.class).findViewWithTag(3).performClick();

        awaitText(home, "@Bob: 最热的一条 #开黑#");
        awaitText(home, "#开黑#");
        awaitText(home, "周末活动");
        assertTrue(texts(home).contains("新版本"));
        assertTrue(texts(home).contains("#攻略#"));
        // the hottest topic first, with its discussions' count
        LinearLayout topics = (LinearLayout) home.findViewById(R.id.square_hot_topic_container);
        // Two distinct topics across the three posts give exactly two rows.
        assertEquals(2, topics.getChildCount());
        assertEquals("2", ((android.widget.TextView) topics.getChildAt(0).findViewById(R.id.topic_participate_count)).getText());
    }
}
