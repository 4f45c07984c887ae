/*
 * Unit tests of MessageStore against the app's content resolver, without the server. Messages are
 * stored per logged-in user and counted and marked read per type. The largest id is compared as a
 * number, and trimming keeps the newest rows. login saves a logged-in UserInfo, so MessageStore's
 * queries apply to that user; @Before clears the users and the message-centre table.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.MsgCenterColumns;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Saving a different logged-in user changes which stored rows the MessageStore queries see.
     */
    private static void login(String userId) {
        UserInfo user = new UserInfo();
        user.account = userId + "@example.com";
        user.userId = userId;
        user.loggedIn = true;
        UserAccountManager.getInstance().saveUser(user);
    }

    private void store(String msgId, int type) {
        // Builds a minimal JSON push holding only msgId and type.
        MessageStore.insertMessage(app, PushMessage.fromJson("{\"msgId\":\"" + msgId + "\",\"type\":" + type + "}"), false);
    }

    @Before
    public void clear() {
        UserAccountManager.getInstance().clearAllUsers();
        app.getContentResolver().delete(MsgCenterColumns.contentUri, null, null);
    }

    @Test
    public void unreadCountsArePerUserAndTypeAndClearedWhenRead() {
        login("701");
        store("10001", 4);
        store("10002", 4);
        store("10003", 5);
        assertTrue(MessageStore.hasMessage(app, "10001"));
        assertTrue("an empty id counts as stored", MessageStore.hasMessage(app, ""));
        assertEquals(2, MessageStore.countByType(app, 4));
        // The largest of 10001, 10002 and 10003.
        assertEquals("10003", MessageStore.getMaxMsgId(app));

        login("702");
        assertEquals(0, MessageStore.countByType(app, 4));
        // The second user sees neither the count nor the message stored for the first.
        assertFalse(MessageStore.hasMessage(app, "10001"));

        login("701");
        // Returns the number of rows it marked: the two type 4 messages.
        assertEquals(2, MessageStore.markReadByType(app, 4));
        assertEquals(0, MessageStore.countByType(app, 4));
        assertEquals(1, MessageStore.countByType(app, 5));
    }

    @Test
    public void theLargestIdIsNumericAndTrimmingDropsTheOldest() {
        login("701");
        store("9", 3);
        store("10", 3);
        // A numeric comparison gives 10, where a string comparison would give "9".
        assertEquals("10", MessageStore.getMaxMsgId(app));

        for (int i = 11; i <= 35; i++) {
            store(String.valueOf(i), 3);
        }
        // 2 stored earlier plus 25 from 11 to 35 gives 27.
        assertEquals(27, MessageStore.countByType(app, 3));
        MessageStore.trimOldMessages(app, 3);
        // Trimming leaves 19 rows, dropping the 8 oldest: ids 9 to 16. So 16 is gone and 35 stays.
        assertEquals(19, MessageStore.countByType(app, 3));
        assertTrue(MessageStore.hasMessage(app, "35"));
        assertFalse(MessageStore.hasMessage(app, "16"));
    }
}
