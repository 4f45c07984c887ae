/*
 * Tests the profile screen against the server: a user's own page and another user's page,
 * following and unfollowing through the action bar's follow button, and the own page's tabs with
 * their counts. The recorder keeps login users and followed user ids in one list, in arrival
 * order. reply() waits for the next entry after the current size and returns it, so requests are
 * awaited one at a time. Users are set up by API calls while the recorder is attached, and the
 * recorder is removed before any screen opens.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.xone.ScreenDriver;
import com.netease.xone.accounts.AccountsTestBase;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.widget.tabview.ProfileTab;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

/** In the fragment's package: the follow button is the profile's menu action view. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountsTestBase {
    /**
     * A mixed list: a User from onLogin and a user id String from onFollowSuccess; callers cast
     * according to what they asked for.
     */
    final List<Object> replies = new ArrayList<Object>();
    final ResponseDispatcher recorder = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            replies.add(user);
        }

        @Override
        public void onFollowSuccess(int tid, String userId) {
            replies.add(userId);
        }
    };

    Object reply(int tid) {
        // Counts entries before waiting, so the reply to the call just made is the first entry
        // added. For example, with 2 entries the wait ends at 3 and index 2 is returned.
        int before = replies.size();
        await(() -> replies.size() > before);
        return replies.get(before);
    }

    static ProfileFragment2 page(ActivityProfile screen) {
        // The profile fragment sits in activity_profile_container_id, and the cast expects a
        // ProfileFragment2.
        return (ProfileFragment2) screen.getSupportFragmentManager().findFragmentById(R.id.activity_profile_container_id);
    }

    static String text(ActivityProfile screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ownAndOthersPagesShowCountsAndFollowingChangesTheButtonAndTheCounts() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User a = (User) reply(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        User b = (User) reply(ns.requestLoginRequest("b@example.com", "pw", "乙乙乙乙"));
        // Sent while b is the user logged in last; its onFollowSuccess entry is what reply waits
        // for.
        reply(ns.requestSingleValue(a.userId)); // b follows a
        // Logs in as a again, so the pages opened below are seen as a.
        reply(ns.requestLogin(0, "a@example.com", "pw"));
        ns.removeListener(recorder);

        ActivityProfile.launch(RuntimeEnvironment.getApplication(), a.userId);
        ActivityProfile mine = started(ActivityProfile.class);
        // a has one fan (b) and follows nobody. The fans count is awaited because the profile
        // fills in asynchronously.
        await(() -> "1".equals(text(mine, R.id.profile_fans_count)));
        assertEquals("0", text(mine, R.id.profile_focus_count));
        assertEquals("甲甲甲甲", text(mine, R.id.profile_name));

        ActivityProfile.launch(RuntimeEnvironment.getApplication(), b.userId);
        ActivityProfile his = started(ActivityProfile.class);
        // b's page as a sees it: follow stays 0 until the button is tapped.
        ProfileFragment2 page = page(his);
        await(() -> page.user != null);
        assertEquals(0, page.user.follow);
        // The tap follows b. The page's user flips to follow 1, a's own page (still open) shows
        // one focus, and the server stores a follows row keyed a>b.
        followButton(his).performClick();
        await(() -> page.user.follow == 1);
        await(() -> "1".equals(text(mine, R.id.profile_focus_count)));
        assertTrue(server.table("follows").containsKey(a.userId + ">" + b.userId));
        // A second tap undoes it: follow goes back to 0, the focus count to 0, and the a>b row is
        // removed.
        followButton(his).performClick();
        await(() -> page.user.follow == 0);
        await(() -> "0".equals(text(mine, R.id.profile_focus_count)));
        assertFalse(server.table("follows").containsKey(a.userId + ">" + b.userId));
    }

    /**
     * Waits until the page shows the text and its list is done loading: the rows come from the table before the
     * list hears its answer, and a tab tapped while the list loads does not switch.
     */
    static void awaitLoaded(ActivityProfile screen, String text) {
        // Both conditions are checked in one await, so neither one alone ends the wait.
        ProfileFragment2 page = page(screen);
        await(() -> ScreenDriver.texts(screen).contains(text)
                && page.listView.getLoadState() != X1LoadingAdapterViewBase.STATE_LOADING);
    }

    /** The follow button: the action view of the menu item that the profile's action bar holds. */
    static android.view.View followButton(ActivityProfile screen) {
        // The button lives in the action view of the profile's menu item; a missing item would
        // make findItem return null and this line throw.
        return ScreenDriver.menu(screen).findItem(24).getActionView().findViewById(R.id.user_fans_button);
    }

    /** The own page's tabs: the user's discussions, comments and praises with their counts; no live shows its empty text. */
    @Test
    public void ownTabsListWhatTheUserWroteAndPraisedWithTheirCounts() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User a = (User) reply(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        ns.removeListener(recorder);
        // Each seeded row gets its author field from server.user for a, appended to the row's
        // lenient JSON, so the lists show a's nickname.
        String me = "user:" + server.user(a.userId);
        server.table("discussions").put("d1", JsonParser.parseString("{infoId:'d1',infoType:10,digest:'第一帖',time:1," + me + "}"));
        server.table("discussions").put("d2", JsonParser.parseString("{infoId:'d2',infoType:10,digest:'第二帖',time:2," + me + "}"));
        // i1 is an info with no author; a comments on it and praises it below.
        server.table("infos").put("i1", JsonParser.parseString("{infoId:'i1',infoType:20,title:'公告',digest:'新版本',time:3}"));
        server.table("comments").put("c1", JsonParser.parseString("{commentId:'c1',infoId:'i1',digest:'沙发',time:4," + me + "}"));
        // Praises are keyed userId:infoId.
        server.table("praises").put(a.userId + ":i1", 5L);

        ActivityProfile.launch(RuntimeEnvironment.getApplication(), a.userId);
        ActivityProfile mine = started(ActivityProfile.class);
        ProfileTab tabs = page(mine).headerTab;
        // d2 has time 2, later than d1, so it heads the newest-first list.
        awaitLoaded(mine, "@甲甲甲甲: 第二帖"); // the newest first
        await(() -> page(mine).user != null); // the counts come with the profile, an answer of its own
        // Tab 0 counts a's two discussions, tab 2 the one praise and tab 3 the one comment.
        assertEquals(2, tabs.getCount(0));
        assertEquals(1, tabs.getCount(2));
        assertEquals(1, tabs.getCount(3));
        // Tags are tab indexes. Each click is followed by awaitLoaded, since a tab tapped while
        // the list loads does not switch.
        tabs.findViewWithTag(2).performClick(); // praised
        awaitLoaded(mine, "公告");
        tabs.findViewWithTag(3).performClick(); // comments
        awaitLoaded(mine, "@甲甲甲甲: 沙发");
        // Tab 4 has no rows, so the success_my_live_none empty text shows and its count stays 0.
        tabs.findViewWithTag(4).performClick(); // lives: none
        await(() -> ScreenDriver.texts(mine).contains(mine.getString(R.string.success_my_live_none)));
        assertEquals(0, tabs.getCount(4));
    }
}
