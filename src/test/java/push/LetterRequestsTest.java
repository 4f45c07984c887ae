/*
 * Drives the private letter requests between two accounts. The account logged in second sends a
 * letter to the first; the recipient's unread count, conversation list and history then reflect
 * it, and loading the history clears the unread count. Each callback stores its payload under its
 * transaction id in replies, and reply(tid) spins the main looper until that id appears. Logging
 * in again with requestLogin switches the client's account between steps.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.xone.dataMgr.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.LetterVO;
import protocol.meta.PrivateList;
import protocol.meta.User;
import standin.PushEndpoints;

/** The requests the letter screens make, against the stand-in server, with two users taking turns. */
@RunWith(RobolectricTestRunner.class)
public class LetterRequestsTest extends ServerTestBase {
    final Map<Integer, Object> replies = new HashMap<Integer, Object>();
    final NetworkService ns = NetworkService.getInstance();

    /**
     * Blocks for up to await's 10 s and returns whatever the matching callback stored, such as a
     * User, a list or a Boolean.
     */
    Object reply(final int tid) {
        await(() -> replies.containsKey(tid));
        return replies.get(tid);
    }

    @Test
    public void aLetterReachesThePeersListAndHistoryAndIsReadOnce() {
        listen(new ResponseDispatcher() {
            public void onLogin(int tid, User u) { replies.put(tid, u); }
            public void onSendLetterSuccess(int tid, LetterVO l) { replies.put(tid, l); }
            public void onLoadLists(int tid, List<PrivateList> l) { replies.put(tid, l); }
            public void onGetLetters(int tid, List<LetterVO> l) { replies.put(tid, l); }
            public void onUnreadUpdate(int tid, boolean ok) { replies.put(tid, ok); }
        });
        User bob = (User) reply(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        User ann = (User) reply(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        // Sent while the second account is logged in, addressed to the first account's id. The
        // returned letter carries the sender's id.
        LetterVO sent = (LetterVO) reply(ns.requestLetterDetail(bob.userId, "你好", "", "", 1, 0));
        assertEquals(Long.valueOf(ann.userId), sent.getUserId());
        // The server queues exactly one push for the recipient.
        assertEquals(1, PushEndpoints.queue(server, bob.userId).size());

        // Switches the client back to the recipient before reading counts and lists.
        reply(ns.requestLogin(0, "bob@example.com", "secret"));
        reply(ns.requestMessageCount(127, 2));
        // The count request stores its result in DataStore, where letterCount must be 1 for the
        // one new letter.
        assertEquals(1, DataStore.getInstance().get("letterCount"));
        @SuppressWarnings("unchecked")
        List<PrivateList> lists = (List<PrivateList>) reply(ns.requestPrivateList(50, -1, -1, false));
        assertEquals(1, lists.size());
        assertEquals("Ann", lists.get(0).user.nickname);
        // The conversation shows the sender's nickname, one unread letter and the letter's text.
        assertEquals(1, lists.get(0).unReadCount);
        assertEquals("你好", lists.get(0).letter.getMsg());

        @SuppressWarnings("unchecked")
        List<LetterVO> history = (List<LetterVO>) reply(ns.requestLetterList(25, "0", "0", ann.userId));
        assertEquals(1, history.size());
        // The stored letter carries a positive id assigned by the server.
        assertTrue(history.get(0).getId() > 0);
        reply(ns.requestMessageCount(127, 2));
        // Loading the history marked the letter read, so the next count drops to 0.
        assertEquals(0, DataStore.getInstance().get("letterCount"));
    }
}
