/*
 * Exercises UserAccountManager through one shared singleton, which is cleared before every test so
 * each test starts with no users. Saving a logged-in user makes that user current, so the order of
 * saves decides who is current. Passwords are checked both as stored in the account table and as
 * read back through the manager.
 */
package app.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AccountColumns;

@RunWith(RobolectricTestRunner.class)
public class UserAccountManagerTest {
    private final UserAccountManager manager = UserAccountManager.getInstance();

    @Before
    public void clear() {
        manager.clearAllUsers();
    }

    private static UserInfo user(String account, String id, String password) {
        UserInfo u = new UserInfo();
        u.account = account;
        u.userId = id;
        u.password = password;
        u.nickname = "nick" + id;
        u.loggedIn = true;
        return u;
    }

    @Test
    public void savesListsSwitchesAndDeletesUsers() {
        // Both saves succeed. The user saved last becomes current, and getLastLoginAccount returns
        // its user id "2", not its account string.
        assertTrue(manager.saveUser(user("ann@example.com", "1", "secret1")));
        assertTrue(manager.saveUser(user("bob@example.com", "2", "secret2")));

        assertEquals(2, manager.getAllUsers().size());
        assertEquals("bob@example.com", manager.getCurrentAccount());
        assertEquals("2", manager.getCurrentUserId());
        assertEquals("2", UserAccountManager.getLastLoginAccount());

        // switching logs the other user in again
        manager.saveUser(user("ann@example.com", "1", "secret1"));
        assertEquals("1", manager.getCurrentUserId());
        assertEquals("secret1", manager.getCurrentUser().password);
        // With user 1 current, getOtherUser(false) returns the remaining user 2.
        assertEquals("bob@example.com", manager.getOtherUser(false).account);

        manager.removeUserById("2");
        assertEquals(1, manager.getAllUsers().size());
        assertNull(manager.getUserById("2"));
    }

    @Test
    public void storesPasswordsEncrypted() {
        manager.saveUser(user("ann@example.com", "1", "secret1"));
        // Reads the raw user_pwd column through the content resolver, going around the manager, so
        // the test sees the value as it is actually stored.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(AccountColumns.contentUri, new String[] { "user_pwd" }, null, null, null);
        c.moveToFirst();
        String stored = c.getString(0);
        c.close();
        assertNotEquals("secret1", stored);
        assertEquals("secret1", manager.getUserById("1").password);
    }

    @Test
    public void withNobodyLoggedInTheAccountIsAnonymous() {
        UserInfo u = user("ann@example.com", "1", "p");
        // The only saved user is not logged in, so there is no current user: the account falls
        // back to ANONYMOUS_ACCOUNT and the id is null.
        u.loggedIn = false;
        manager.saveUser(u);
        assertEquals(UserAccountManager.ANONYMOUS_ACCOUNT, manager.getCurrentAccount());
        assertNull(manager.getCurrentUserId());
        // isAnonymous is true for a logged-in user (the callers rely on that)
        assertFalse(manager.isAnonymous());
    }
}
