/*
 * Checks that CalendarCache.syncCalendar refuses calendar access with no user or an anonymous one,
 * and allows it after a real login. A dispatcher collects the login answers. Slot 0 of logins
 * takes the first answer and slot 1 the next, so the test can compare the account logged in by
 * hand with the one that arrives after a successful sync.
 */
package com.netease.xone.xy2.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.User;

/** The reminder switch asks syncCalendar whether a user can set reminders (else the login screen opens). */
@RunWith(RobolectricTestRunner.class)
public class CalendarCacheTest extends ServerTestBase {
    private final User[] logins = new User[2];

    private void awaitLogin(int n) {
        await(() -> logins[n] != null);
    }

    @Test
    public void onlyALoggedInUserMaySetReminders() {
        UserAccountManager am = UserAccountManager.getInstance();
        am.clearAllUsers();
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                // Fills slot 0 while it is empty, otherwise slot 1, so any later answer overwrites
                // slot 1.
                logins[logins[0] == null ? 0 : 1] = user;
            }
        });
        assertFalse(CalendarCache.syncCalendar());
        awaitLogin(0);
        assertEquals(UserAccountManager.ANONYMOUS_ACCOUNT, am.getCurrentUser().account);
        assertFalse(CalendarCache.syncCalendar());

        // Emptied so that awaitLogin(0) waits for the requested login and not the anonymous one
        // already stored.
        logins[0] = null;
        NetworkService.getInstance().requestLoginRequest("ann@example.com", "secret", "Ann");
        awaitLogin(0);
        assertTrue(CalendarCache.syncCalendar());
        awaitLogin(1);
        assertEquals(logins[0].userId, logins[1].userId);
    }
}
