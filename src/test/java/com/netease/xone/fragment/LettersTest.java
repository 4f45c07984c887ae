/*
 * Tests private letters between two registered users, driving the real screens against
 * StandInServer. A single listener, attached before each test, records login replies by
 * transaction id and the tid of every letters page received. login() and openConversation() wait
 * on these records through ScreenDriver. Each test registers Bob and Ann, switches between them by
 * logging in again, and checks the result both on screen and in the server's letters table.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.netease.image.util.ImageUtil;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.LetterVO;
import protocol.meta.User;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LettersTest extends ServerTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Users keyed by login tid, so a waiter picks out its own login even when another one is in
     * flight.
     */
    private final Map<Integer, User> logins = new HashMap<Integer, User>();
    /**
     * The tid of each letters page reply, in arrival order; only its size is read, as a page
     * counter.
     */
    private final List<Integer> pages = new ArrayList<Integer>();
    private final ResponseDispatcher replies = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            logins.put(tid, user);
        }

        @Override
        public void onGetLetters(int tid, List<LetterVO> letters) {
            pages.add(tid);
        }
    };

    @Before
    public void listenForReplies() {
        // Attached before each test, so the first login in the test body is already recorded.
        listen(replies);
    }

    /**
     * The caller sends the request and passes its tid; the wait ends once onLogin has stored that
     * tid, and the user from that reply is returned.
     */
    private User login(final int tid) throws Exception {
        ScreenDriver.runUntil("the login", () -> logins.containsKey(tid));
        return logins.get(tid);
    }

    /** Opens the conversation with the peer and waits for its first page (a letter sent while it loads is dropped). */
    private Activity openConversation(User peer) throws Exception {
        // The page count is taken before opening, so pages that arrived earlier cannot end the
        // wait. The peer reaches the session through the user_data extra.
        int before = pages.size();
        Activity session = ScreenDriver.open(new Intent(app, ActivityPrivateMessageSession.class).putExtra("user_data", peer));
        ScreenDriver.runUntil("the conversation", () -> pages.size() > before);
        return session;
    }

    @Test
    public void aLetterSentInTheConversationShowsInThePeersList() throws Exception {
        NetworkService ns = NetworkService.getInstance();
        // Bob is registered first and Ann last, so Ann is the one who writes in the conversation
        // opened next.
        User bob = login(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        login(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));

        Activity session = openConversation(bob);
        ((EditText) session.findViewById(R.id.send_edit_postmessage)).setText("你好");
        session.findViewById(R.id.send_button_send).performClick();
        // Sending is asynchronous, so the wait is on the server's letters table holding exactly
        // one row.
        ScreenDriver.runUntil("the letter on the server", () -> StandInServer.get().table("letters").size() == 1);

        // A plain login as Bob (tid 0) lets the letters list show his side of the conversation.
        login(ns.requestLogin(0, "bob@example.com", "secret"));
        final Activity letters = ScreenDriver.open(new Intent(app, ActivityPMList.class));
        ScreenDriver.runUntil("Ann's conversation", () -> ScreenDriver.texts(letters).contains("你好"));
        assertTrue(ScreenDriver.texts(letters).contains("Ann"));
        // Ann's row must show an unread count of 1, formatted with private_list_unread.
        assertTrue(ScreenDriver.texts(letters).contains(app.getString(R.string.private_list_unread, 1)));
        ScreenDriver.tapMenuItem(letters, 18); // a new letter
        // The tap must start ActivityDiscussTip, which is checked by consuming the next started
        // intent.
        assertEquals(ActivityDiscussTip.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    /** A picture from the gallery shows in the conversation, from its file, while it goes up to the server. */
    @Test
    public void aPictureJustSentShowsInTheConversation() throws Exception {
        NetworkService ns = NetworkService.getInstance();
        User bob = login(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        login(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        File photo = new File(app.getFilesDir(), "photo.png");
        // A 40×30 solid red bitmap is saved as photo.png in the app's files dir and is later
        // returned as the gallery pick.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ImageUtil.saveBitMaptoFile(red, photo.getPath());
        // The upload waits until the picture is seen, as on a phone, where it takes a while.
        CountDownLatch seen = new CountDownLatch(1);
        // The existing upload handler is fetched before it is replaced, so the wrapper can
        // delegate to it once the latch opens.
        StandInServer.Handler upload = server.handler("info/upload.json");
        server.on("info/upload.json", r -> {
            // Holds the upload for up to 10 s until the picture has been seen, so the image on
            // screen can only come from the local file, not from the server's answer.
            seen.await(10, TimeUnit.SECONDS);
            return upload.handle(r);
        });

        Activity session = openConversation(bob);
        session.findViewById(R.id.send_button_photo).performClick();
        // The photo button opens a choice dialog; item 0 is the choice that starts the gallery
        // pick read next.
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent gallery = shadowOf(session).getNextStartedActivity();
        // The gallery result is delivered by hand with the photo's file URI. The session then
        // starts a processing screen, which is built next.
        shadowOf(session).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent process = shadowOf(session).getNextStartedActivity();
        Activity filters = ScreenDriver.open(process);
        // 100 ms of looper time lets the filters screen settle before done is tapped.
        ScreenDriver.runFor(100);
        filters.findViewById(R.id.action_done).performClick();
        // The filters screen's own result intent is handed back to the session as the result of
        // the processing request.
        shadowOf(session).receiveResult(process, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        try {
            // Passes once the my_image row exists and its image view has a drawable.
            ScreenDriver.runUntil("the picture", () -> {
                View mine = session.findViewById(R.id.my_image);
                return mine != null && ((ImageView) mine.findViewById(R.id.image)).getDrawable() != null;
            });
        } finally {
            // The latch is released in finally, so the held upload handler returns even when the
            // wait fails.
            seen.countDown();
        }
    }

    /** In a new conversation, the peer's first reply comes in through the screen's poll. */
    @Test
    public void thePeersReplyInANewConversationComesThroughThePoll() throws Exception {
        NetworkService ns = NetworkService.getInstance();
        User bob = login(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        User ann = login(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        // Ann, logged in last, opens the conversation before any letter exists, so it starts
        // empty.
        final Activity session = openConversation(bob);

        login(ns.requestLogin(0, "bob@example.com", "secret"));
        // Sent while logged in as Bob, so the letter goes from Bob to Ann.
        ns.requestLetterDetail(ann.userId, "在吗", "", "", 1, 0);
        ScreenDriver.runUntil("Bob's reply on the server", () -> server.table("letters").size() == 1);
        // Ann logs back in, so the screen's next poll asks as Ann.
        login(ns.requestLogin(0, "ann@example.com", "secret"));
        // 5 s of running gives the session's poll time to fire; the next wait then checks that the
        // reply reached the screen.
        ScreenDriver.runFor(5000);
        ScreenDriver.runUntil("Bob's reply", () -> ScreenDriver.texts(session).contains("在吗"));
    }
}
