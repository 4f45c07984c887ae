package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityDiscussTip;
import com.netease.xone.activity.ActivityPMList;
import com.netease.xone.activity.ActivityPrivateMessageSession;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.User;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LettersTest extends ServerTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Map<Integer, User> logins = new HashMap<Integer, User>();
    private final ResponseDispatcher loginListener = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            logins.put(tid, user);
        }
    };

    @Before
    public void listenForLogins() {
        listen(loginListener);
    }

    private User login(final int tid) throws Exception {
        ScreenDriver.runUntil("the login", () -> logins.containsKey(tid));
        return logins.get(tid);
    }

    @Test
    public void aLetterSentInTheConversationShowsInThePeersList() throws Exception {
        NetworkService ns = NetworkService.getInstance();
        User bob = login(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        login(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));

        Activity session = ScreenDriver.open(new Intent(app, ActivityPrivateMessageSession.class).putExtra("user_data", bob));
        ((EditText) session.findViewById(R.id.send_edit_postmessage)).setText("你好");
        session.findViewById(R.id.send_button_send).performClick();
        ScreenDriver.runUntil("the letter on the server", () -> StandInServer.get().table("letters").size() == 1);

        login(ns.requestLogin(0, "bob@example.com", "secret"));
        final Activity letters = ScreenDriver.open(new Intent(app, ActivityPMList.class));
        ScreenDriver.runUntil("Ann's conversation", () -> ScreenDriver.texts(letters).contains("你好"));
        assertTrue(ScreenDriver.texts(letters).contains("Ann"));
        assertTrue(ScreenDriver.texts(letters).contains(app.getString(R.string.private_list_unread, 1)));
        ScreenDriver.tapMenuItem(letters, 18); // a new letter
        assertEquals(ActivityDiscussTip.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }
}
