/*
 * Checks the find-friends screen against the server. Three users are registered: a is saved with
 * gender 2 and gets b as a follower, and the screen's list then shows two users with a first. The
 * condition screen is built from the intent the find screen started for a result, the female
 * gender is checked and menu item 6 tapped. Its result is handed back to the find screen, after
 * which only a is listed. A recorder collects login, follow and save replies so each request can
 * be awaited in turn.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityFindFriends;
import com.netease.xone.activity.ActivityModifyFindCondition;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class FindFriendsTest extends AccountsTestBase {
    /**
     * Mixed reply types: a User for a login, a user id for a follow, and the tid for a save.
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

        @Override
        public void onUpdateSuccess(int tid) {
            replies.add(tid);
        }
    };

    Object reply(int tid) {
        int before = replies.size();
        await(() -> replies.size() > before);
        return replies.get(before);
    }

    static List<String> shown(ActivityFindFriends a) {
        // Reads nicknames from the list inside the view pager, skipping headers and footers: with
        // one header, one footer and an adapter count of 4, rows 1 and 2 are read. The list is
        // read anew on each call, so awaits see fresh data.
        ListView list = (ListView) ((LoadingListView) a.findViewById(R.id.view_pager).findViewById(R.id.loading_list))
                .getRefreshableView();
        List<String> names = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            names.add(((User) list.getAdapter().getItem(i)).nickname);
        }
        return names;
    }

    @Test
    public void popularUsersComeFromTheServerAndAConditionNarrowsThem() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User a = (User) reply(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        // The gender is changed on the returned User and saved with requestSaveUser; the female
        // condition later keeps this user and drops the others.
        a.gender = 2;
        reply(ns.requestSaveUser(a));
        reply(ns.requestLoginRequest("b@example.com", "pw", "乙乙乙乙"));
        // Sent while b is the last login, so b is the follower.
        reply(ns.requestSingleValue(a.userId)); // b follows a: a is the more popular
        reply(ns.requestLoginRequest("c@example.com", "pw", "丙丙丙丙"));
        ns.removeListener(recorder);

        ActivityFindFriends.start(RuntimeEnvironment.getApplication());
        ActivityFindFriends screen = started(ActivityFindFriends.class);
        await(() -> shown(screen).size() == 2);
        assertEquals("甲甲甲甲", shown(screen).get(0));

        click(screen, R.id.modify_condition);
        // Robolectric records the start for a result on the screen's shadow instead of launching
        // it, so the condition screen is built here from that same intent.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityModifyFindCondition conditions = Robolectric.buildActivity(ActivityModifyFindCondition.class, asked)
                .setup().get();
        ((RadioGroup) conditions.findViewById(R.id.condition_gender)).check(R.id.condition_gender_female);
        ScreenDriver.tapMenuItem(conditions, 6);
        // receiveResult delivers the condition screen's result intent to the find screen's
        // onActivityResult, matched to the original request intent.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(conditions).getResultIntent());
        // The list reloads asynchronously; waiting for exactly one row keeps the two-row list from
        // before from being read.
        await(() -> shown(screen).size() == 1);
        assertEquals("甲甲甲甲", shown(screen).get(0));
    }
}
