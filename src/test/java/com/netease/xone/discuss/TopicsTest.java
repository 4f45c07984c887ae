/*
 * Tests topics, the #...# tags in discussion text. Each test logs Bob in and posts three
 * discussions, so the server has topics to rank and suggest. The first test goes from a home tab
 * to the hot-topic list and then into one topic's discussions. The second opens the composer's
 * topic picker, narrows the suggestions by typed text and checks that the chosen topic lands at
 * the cursor. The rows helper reads the picker's adapter, so the filter check skips the header
 * row.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityDiscussTip;
import com.netease.xone.activity.ActivityHotTopicList;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Test;

import java.util.Arrays;

/** Topics: the hot topics are listed, a topic opens its discussions, the composer's topic picker suggests topics while typing. */
public class TopicsTest extends DiscussTestBase {

    @Test
    public void hotTopicsAreListedAndATopicOpensItsDiscussions() {
        String bob = login("bob@example.com", "Bob").userId;
        // #开黑# appears in two discussions and #攻略# in one, which gives the count and order the hot
        // list is checked for.
        discussion("d1", bob, 1000, "一起 #开黑#");
        discussion("d2", bob, 2000, "还是 #开黑#");
        discussion("d3", bob, 3000, "新手 #攻略#");

        Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        find(home.getWindow().getDecorView(), MainTab.class).findViewWithTag(3).performClick();
        awaitText(home, "#开黑#");
        click(home, app.getString(R.string.hot_topic));
        Activity hot = started(ActivityHotTopicList.class);
        // The count 2 matches the two discussions tagged #开黑#.
        awaitText(hot, app.getString(R.string.people_x_participate_in, 2));
        // Positions in the collected texts show the topic with more discussions listed above the
        // other.
        assertTrue(texts(hot).indexOf("#开黑#") < texts(hot).indexOf("#攻略#"));

        // The topic text shown on the home's tab opens that topic's discussion list.
        click(home, "#开黑#");
        Activity topic = started(ActivityTopicInfoList.class);
        await(() -> digests(lists(topic).get(0)).size() == 2);
        // Newest first: d2 (time 2000) comes before d1 (time 1000), and d3 is left out because its
        // topic differs.
        assertEquals(Arrays.asList("还是 #开黑#", "一起 #开黑#"), digests(lists(topic).get(0)));
    }

    @Test
    public void theTopicPickerSuggestsTopicsWhileTypingAndPutsTheChosenOneInThePost() {
        String bob = login("bob@example.com", "Bob").userId;
        discussion("d1", bob, 1000, "一起 #开黑#");
        discussion("d2", bob, 2000, "去 #开荒#");
        discussion("d3", bob, 3000, "新手 #攻略#");
        ActivityDiscuss.start(open(ActivityMain.class, new Intent(app, ActivityMain.class)), new ParcelableArgument(110));
        Activity composer = started(ActivityDiscuss.class);
        EditText post = (EditText) composer.findViewById(R.id.send_edit_postmessage);
        post.setText("今晚 ");
        // The cursor goes to the end so the chosen topic is inserted after "今晚 ".
        post.setSelection(post.length());

        composer.findViewById(R.id.send_button_topic).performClick();
        Activity picker = started(ActivityDiscussTip.class);
        final ListView list = lists(picker).get(0).getRefreshableView();
        // Waits for at least the three posted topics before filtering, so the filter result isn't
        // an unfinished load.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        ((EditText) picker.findViewById(R.id.search)).setText("开");
        // Typing 开 leaves the two topics that start with it, in either order, and drops 攻略.
        await(() -> rows(list).equals(Arrays.asList("开黑", "开荒")) || rows(list).equals(Arrays.asList("开荒", "开黑")));

        // The index of 开荒 is searched for because the order isn't fixed and a header item may come
        // first.
        int chosen = 0;
        while (!"开荒".equals(list.getAdapter().getItem(chosen))) {
            chosen++;
        }
        // A null view is passed; the click is handled by position and id alone.
        list.performItemClick(null, chosen, chosen);
        // Choosing a row finishes the picker at once, before the text reaches the composer.
        assertTrue(picker.isFinishing());
        // The topic is wrapped in # and followed by a space, appended at the cursor after the
        // existing text.
        await(() -> post.getText().toString().equals("今晚 #开荒# "));
    }

    /** The topics the picker offers (its header row, which echoes the typed text, left out). */
    private static java.util.List<Object> rows(ListView list) {
        // Only String items count as topics; the header row's item is of another type.
        java.util.List<Object> rows = new java.util.ArrayList<Object>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof String) {
                rows.add(list.getAdapter().getItem(i));
            }
        }
        return rows;
    }
}
