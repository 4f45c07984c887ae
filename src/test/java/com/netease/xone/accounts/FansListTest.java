/*
 * Checks the fans and follow lists against the server. Users a and b are registered through the
 * network service and b follows a. Then a's fans list shows b, b's follow list shows a, and
 * clicking a fan row starts the profile screen with b's user id. A second test logs in as a again,
 * follows b back from the row's button and waits for the button text to change. After
 * requestDefaultLogin, the same button must start the login screen. One recorder listener collects
 * login and follow replies in arrival order, and reply returns the first one after each call.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.netease.xone.activity.ActivityFansList;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.fragment.FansListType;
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

@RunWith(RobolectricTestRunner.class)
public class FansListTest extends AccountsTestBase {
    /**
     * Holds User objects for logins and user-id strings for follows, so each caller casts to what
     * its request returns.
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
        int before = replies.size();
        // As in the other tests, the size is taken before waiting, so the reply returned is the
        // first one after this call.
        await(() -> replies.size() > before);
        return replies.get(before);
    }

    static ListView rows(ActivityFansList a) {
        // The ListView inside the LoadingListView carries the header and footer counts used to
        // find data rows.
        ListView list = (ListView) ((com.netease.xone.widget.listview.LoadingListView) a.findViewById(R.id.list))
                .getRefreshableView();
        // Waits for at least one data row besides headers and footers: with one header and one
        // footer the adapter count must reach 3.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    @Test
    public void fansAndFollowsComeFromTheServerAndARowOpensTheProfile() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User a = (User) reply(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        User b = (User) reply(ns.requestLoginRequest("b@example.com", "pw", "乙乙乙乙"));
        // b is the last user logged in when this is sent, which is why it makes b follow a.
        reply(ns.requestSingleValue(a.userId)); // b follows a
        ns.removeListener(recorder);

        ActivityFansList.start(RuntimeEnvironment.getApplication(), a.userId, FansListType.fans);
        ListView fans = rows(started(ActivityFansList.class));
        // Data rows begin after the headers, so the first fan sits at the header count, not at 0.
        int first = fans.getHeaderViewsCount();
        assertEquals(b.userId, ((User) fans.getAdapter().getItem(first)).userId);
        // A row view is built straight from the adapter and clicked without being attached; the
        // profile start it causes is read from the application's started list.
        fans.getAdapter().getView(first, null, fans).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals(b.userId, profile.getStringExtra("user_id"));

        ActivityFansList.start(RuntimeEnvironment.getApplication(), b.userId, FansListType.follow);
        ListView follows = rows(started(ActivityFansList.class));
        assertEquals(a.userId, ((User) follows.getAdapter().getItem(follows.getHeaderViewsCount())).userId);
    }

    static String followText(ListView list) {
        // A new row view is built on each call, so the text reflects the adapter's current data
        // and not a view made before the reply.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((android.widget.TextView) row.findViewById(R.id.user_fans_button_text)).getText().toString();
    }

    @Test
    public void followingBackChangesTheButtonAndAGuestIsSentToTheLoginScreen() {
        NetworkService ns = NetworkService.getInstance();
        ns.addListener(recorder);
        User a = (User) reply(ns.requestLoginRequest("a@example.com", "pw", "甲甲甲甲"));
        User b = (User) reply(ns.requestLoginRequest("b@example.com", "pw", "乙乙乙乙"));
        reply(ns.requestSingleValue(a.userId)); // b follows a
        // Logging in as a again makes a the current user, so the follow from a's fans list is a
        // following b back.
        reply(ns.requestLogin(0, "a@example.com", "pw"));

        ActivityFansList.start(RuntimeEnvironment.getApplication(), a.userId, FansListType.fans);
        ActivityFansList screen = started(ActivityFansList.class);
        ListView fans = rows(screen);
        assertEquals(screen.getString(R.string.add_follow), followText(fans));
        fans.getAdapter().getView(fans.getHeaderViewsCount(), null, fans).findViewById(R.id.user_fans_button).performClick();
        // The follow reply arrives asynchronously, so freshly built rows are checked until the
        // text becomes the mutual-follow string.
        await(() -> screen.getString(R.string.followed_eachother).equals(followText(fans)));

        // After requestDefaultLogin the next click of the same button must start the login screen,
        // which started asserts.
        reply(ns.requestDefaultLogin());
        ns.removeListener(recorder);
        fans.getAdapter().getView(fans.getHeaderViewsCount(), null, fans).findViewById(R.id.user_fans_button).performClick();
        started(com.netease.xone.activity.ActivityLogin.class);
    }
}
