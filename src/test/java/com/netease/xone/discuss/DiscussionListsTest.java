package com.netease.xone.discuss;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivitySquareDiscuss;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.widget.tabview.SquareDiscussTab;
import com.netease.xone.xym.R;

import org.junit.Test;

import java.util.Arrays;

/** The discussion lists: the square's hot and guess-you-like lists load and refresh, a topic's list pages. */
public class DiscussionListsTest extends DiscussTestBase {

    @Test
    public void theSquaresHotDiscussionsLoadAndRefreshAndTheGuessListLeavesOutWhomTheUserFollows() {
        String bob = login("bob@example.com", "Bob").userId;
        String carl = login("carl@example.com", "Carl").userId;
        String ann = login("ann@example.com", "Ann").userId;
        server.table("follows").put(ann + ">" + carl, 1L);
        discussion("d1", bob, 1000, "鲍勃的热帖").addProperty("praiseCount", 9);
        discussion("d2", carl, 2000, "卡尔的帖子");

        Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        find(home.getWindow().getDecorView(), MainTab.class).findViewWithTag(3).performClick();
        awaitText(home, app.getString(R.string.pop_discuss));
        click(home, app.getString(R.string.pop_discuss));
        Activity square = started(ActivitySquareDiscuss.class);
        final LoadingListView hot = lists(square).get(0);
        await(() -> digests(hot).size() == 2);
        assertEquals(Arrays.asList("鲍勃的热帖", "卡尔的帖子"), digests(hot));
        find(square.getWindow().getDecorView(), SquareDiscussTab.class).findViewWithTag(1).performClick();
        await(() -> lists(square).size() == 2 && digests(lists(square).get(1)).size() == 1);
        assertEquals(Arrays.asList("鲍勃的热帖"), digests(lists(square).get(1)));

        discussion("d3", bob, 3000, "刚发的").addProperty("praiseCount", 20);
        hot.setRefreshing();
        await(() -> digests(hot).size() == 3);
        assertEquals("刚发的", digests(hot).get(0));
    }

    @Test
    public void aTopicsListLoadsItsFirstPageThenTheNext() {
        String bob = login("bob@example.com", "Bob").userId;
        for (int i = 1; i <= 30; i++) {
            discussion("t" + i, bob, 1000 + i, "第" + i + "条 #开黑#");
        }
        discussion("x", bob, 5000, "别的话题 #攻略#");
        ActivityTopicInfoList.start(app, -1, "开黑");
        Activity topic = started(ActivityTopicInfoList.class);
        final LoadingListView list = lists(topic).get(0);
        await(() -> digests(list).size() == 25);
        assertEquals("第30条 #开黑#", digests(list).get(0));
        awaitText(topic, app.getString(R.string.topic_sum, 30));

        list.onLastItemVisible();
        await(() -> digests(list).size() == 30);
        assertEquals("第1条 #开黑#", digests(list).get(29));
    }
}
