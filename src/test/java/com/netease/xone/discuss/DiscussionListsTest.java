/*
 * Seeds accounts, follows and discussions on the server, then opens the square, topic and dynamics
 * screens and reads their lists through digests. Follows and read marks are keyed by the last
 * account logged in, the one the screens act for. Loading is asynchronous, so every check first
 * waits for a list size, and more items are fetched by a pull or by reaching the last item.
 */
package com.netease.xone.discuss;

import static com.netease.xone.ScreenDriver.pull;
import static com.netease.xone.ScreenDriver.tapBubble;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.activity.ActivityDynamicList;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivitySquareDiscuss;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.widget.tabview.MyMessageTab;
import com.netease.xone.widget.tabview.SquareDiscussTab;
import com.netease.xone.xym.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * The discussion lists: the square's hot and guess-you-like lists load and refresh, a topic's list pages, the
 * followed users' dynamics show a tip for new ones and load them on the pull.
 */
public class DiscussionListsTest extends DiscussTestBase {

    @Test
    public void theSquaresHotDiscussionsLoadAndRefreshAndTheGuessListLeavesOutWhomTheUserFollows() {
        String bob = login("bob@example.com", "Bob").userId;
        String carl = login("carl@example.com", "Carl").userId;
        String ann = login("ann@example.com", "Ann").userId;
        server.table("follows").put(ann + ">" + carl, 1L);
        // Praise 9 against none puts this older post ahead of the newer one in the hot list.
        discussion("d1", bob, 1000, "鲍勃的热帖").addProperty("praiseCount", 9);
        discussion("d2", carl, 2000, "卡尔的帖子");

        Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        // The main tab bar's view tagged 3 is clicked, and the square's hot-discussion label is
        // awaited after it.
        find(home.getWindow().getDecorView(), MainTab.class).findViewWithTag(3).performClick();
        awaitText(home, app.getString(R.string.pop_discuss));
        ViewGroup homeHot = (ViewGroup) home.findViewById(R.id.square_hot_discuss_container);
        await(() -> homeHot.getChildCount() == 1); // the square tab's own ask for the hot list is answered
        click(home, app.getString(R.string.pop_discuss));
        Activity square = started(ActivitySquareDiscuss.class);
        final LoadingListView hot = lists(square).get(0);
        await(() -> digests(hot).size() == 2);
        assertEquals(Arrays.asList("鲍勃的热帖", "卡尔的帖子"), digests(hot));
        // The tab tagged 1 adds a second list, where the followed account's post is left out and
        // only the other one remains.
        find(square.getWindow().getDecorView(), SquareDiscussTab.class).findViewWithTag(1).performClick();
        await(() -> lists(square).size() == 2 && digests(lists(square).get(1)).size() == 1);
        assertEquals(Arrays.asList("鲍勃的热帖"), digests(lists(square).get(1)));

        // A praise count of 20 beats 9, so after the pull this post heads the hot list.
        discussion("d3", bob, 3000, "刚发的").addProperty("praiseCount", 20);
        // The first tab is brought back before pulling, so the pull reaches the hot list.
        find(square.getWindow().getDecorView(), SquareDiscussTab.class).findViewWithTag(0).performClick();
        pull(hot);
        await(() -> digests(hot).size() == 3);
        assertEquals("刚发的", digests(hot).get(0));
    }

    @Test
    public void aTopicsListLoadsItsFirstPageThenTheNext() {
        String bob = login("bob@example.com", "Bob").userId;
        // Thirty matching posts with times 1001 to 1030, plus one under another topic, test both
        // paging and topic filtering.
        for (int i = 1; i <= 30; i++) {
            discussion("t" + i, bob, 1000 + i, "第" + i + "条 #开黑#");
        }
        discussion("x", bob, 5000, "别的话题 #攻略#");
        ActivityTopicInfoList.start(app, -1, "开黑");
        Activity topic = started(ActivityTopicInfoList.class);
        final LoadingListView list = lists(topic).get(0);
        // The first page holds 25 posts, newest first, so the one timed 1030 comes first.
        await(() -> digests(list).size() == 25);
        assertEquals("第30条 #开黑#", digests(list).get(0));
        // The total counts all 30 matches, not just the page shown, and leaves out the post under
        // the other topic.
        awaitText(topic, app.getString(R.string.topic_sum, 30));

        // Called directly as if the list had scrolled to its end. It loads the remaining 5, so the
        // total becomes 30 and the last row is the oldest post, timed 1001.
        list.onLastItemVisible();
        await(() -> digests(list).size() == 30);
        assertEquals("第1条 #开黑#", digests(list).get(29));
    }

    @Test
    public void theDynamicsListShowsItsTipForNewDynamicsLoadsThemOnThePullAndKeepsNoFooter() {
        String bob = login("bob@example.com", "Bob").userId;
        String ann = login("ann@example.com", "Ann").userId;
        server.table("follows").put(ann + ">" + bob, 1L);
        discussion("d1", bob, 1000, "鲍勃的旧帖");
        String loading = app.getString(R.string.loading_default);
        String tip = app.getString(R.string.list_new_tip);
        Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        MainTab tabs = find(home.getWindow().getDecorView(), MainTab.class);
        tabs.findViewWithTag(4).performClick(); // Me
        // The Me tab must show one new message, for the single post, before the list is opened.
        awaitNewMessages(home, "1");
        tapBubble(home, app.getString(R.string.msgbubble_dynamic));
        Activity first = started(ActivityDynamicList.class);
        await(() -> digests(lists(first).get(0)).size() == 1);
        assertFalse(texts(first).contains(loading));

        // Opening the list stored a read time for the user. The next posts are timed T+1 and T+2
        // after it, so both count as new and the badge becomes 2.
        long seen = (Long) server.table("dynamicReads").get(ann);
        discussion("d2", bob, seen + 1, "鲍勃的第二帖");
        discussion("d3", bob, seen + 2, "鲍勃的新帖");
        tabs.findViewWithTag(0).performClick();
        tabs.findViewWithTag(4).performClick(); // Me again: the counts are asked for again
        awaitNewMessages(home, "2");
        tapBubble(home, app.getString(R.string.msgbubble_dynamic));
        Activity second = started(ActivityDynamicList.class);
        final LoadingListView list = lists(second).get(0);
        // On reopening, the list first shows only the old post along with the tip; the new ones
        // wait for the pull.
        awaitText(second, tip);
        assertEquals(Arrays.asList("鲍勃的旧帖"), digests(list));
        assertFalse(texts(second).contains(loading));

        pull(list);
        // It also waits for the refresh to end, so the loading-text check below does not catch a
        // refresh still in progress.
        await(() -> digests(list).size() == 3 && !list.isRefreshing());
        assertEquals("鲍勃的新帖", digests(list).get(0));
        assertFalse(texts(second).contains(loading));

        // After the pull has loaded the new posts, opening the list again shows all three and no
        // tip.
        tapBubble(home, app.getString(R.string.msgbubble_dynamic));
        Activity later = started(ActivityDynamicList.class);
        await(() -> digests(lists(later).get(0)).size() == 3);
        assertFalse(texts(later).contains(tip));
        assertFalse(texts(later).contains(loading));
    }

    /** Waits until the Me screen's message tab shows that count of new messages. */
    private static void awaitNewMessages(Activity home, String count) {
        // The count label inside the message tab's view tagged 0 is the one that must show the
        // expected number.
        MyMessageTab messages = find(home.getWindow().getDecorView(), MyMessageTab.class);
        TextView shown = (TextView) messages.findViewWithTag(0).findViewById(R.id.count_text);
        await(() -> shown.getVisibility() == View.VISIBLE && count.equals(shown.getText().toString()));
    }
}
