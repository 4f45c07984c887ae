/*
 * Logs a user in through the network service, then starts the me screen as the home screen does,
 * with a plain new-task intent. Tapping the at-message bubble must start the at-me list. Clicking
 * the message tab whose tag is 1 must then show the user's own page with the logged-in nickname.
 * The login listener is local to the test and removed before the screen starts, so it sees only
 * the login reply.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityAtMeList;
import com.netease.xone.activity.ActivityMy;
import com.netease.xone.widget.tabview.MyMessageTab;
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
public class MeTabTest extends AccountsTestBase {
    /**
     * Filled by the test's local listener; the single login is awaited by size.
     */
    final List<User> logins = new ArrayList<User>();

    @Test
    public void theMeScreenShowsTheMessageListsAndTheUsersPage() {
        ResponseDispatcher recorder = new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                logins.add(user);
            }
        };
        NetworkService.getInstance().addListener(recorder);
        NetworkService.getInstance().requestLoginRequest("a@example.com", "pw", "甲甲甲甲");
        await(() -> logins.size() == 1);
        NetworkService.getInstance().removeListener(recorder);

        // as the X2 home's "me" menu starts it (ActivityMy.start(fragment))
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), ActivityMy.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // started consumes the start made just above and builds ActivityMy from that intent.
        ActivityMy me = started(ActivityMy.class);
        // The bubble is chosen by its at-message label, and the start its tap causes is read from
        // the application's started list.
        ScreenDriver.tapBubble(me, me.getString(R.string.msgbubble_at));
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityAtMeList.class.getName(), list.getComponent().getClassName());

        MyMessageTab tabs = (MyMessageTab) me.findViewById(R.id.my_message_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Tabs are matched by tag, not position, and Integer.valueOf(1).equals does not throw
            // on a null or non-Integer tag.
            if (Integer.valueOf(1).equals(tabs.getChildAt(i).getTag())) {
                tabs.getChildAt(i).performClick(); // the tab of the user's own page
            }
        }
        // The page loads asynchronously, so the name view is polled until it shows the logged-in
        // nickname.
        await(() -> "甲甲甲甲".equals(((TextView) me.findViewById(R.id.profile_name)).getText().toString()));
    }
}
