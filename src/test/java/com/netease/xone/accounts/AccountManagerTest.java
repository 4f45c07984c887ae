/*
 * Robolectric tests of the saved-accounts screen. register sends a login request through the
 * shared NetworkService, and waits until the recorder dispatcher, added before each test and
 * removed after it, has received a new onLogin user. open starts ActivityAccountMgr and waits for
 * its list. The tests switch, delete and add accounts, and tap the footer, then check the current
 * user in UserAccountManager.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ListView;

import com.netease.xone.activity.ActivityAccountMgr;
import com.netease.xone.activity.ActivityLogin;
import com.netease.xone.xym.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest extends AccountsTestBase {
    /**
     * Filled only by the recorder's onLogin, in arrival order. register indexes into it.
     */
    final List<User> logins = new ArrayList<User>();

    /** Registers (and so logs in) an account, as the login screen does. */
    User register(String account, String nickname) {
        // The size is taken before the request, so the user returned is the one this login added.
        // For example, after one registration before is 1 and the result is logins.get(1).
        int before = logins.size();
        NetworkService.getInstance().requestLoginRequest(account, "pw", nickname);
        await(() -> logins.size() > before);
        return logins.get(before);
    }

    ActivityAccountMgr open() {
        ActivityAccountMgr.start(RuntimeEnvironment.getApplication());
        ActivityAccountMgr a = started(ActivityAccountMgr.class);
        // The cursor fills the list later, so this waits until the adapter holds more than one
        // entry before the screen is used.
        await(() -> list(a).getAdapter().getCount() > 1);
        return a;
    }

    static ListView list(ActivityAccountMgr a) {
        return (ListView) a.findViewById(R.id.accmgr_list);
    }

    /**
     * A dispatcher that only records login replies. It hears nothing until listen adds it.
     */
    final ResponseDispatcher recorder = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            logins.add(user);
        }
    };

    @Before
    public void listen() {
        NetworkService.getInstance().addListener(recorder);
    }

    /**
     * NetworkService is a single shared instance, so the recorder is removed after each test and
     * does not collect logins from later ones.
     */
    @After
    public void stopListening() {
        NetworkService.getInstance().removeListener(recorder);
    }

    /** Clicks the delete button of the user's row and confirms. */
    static void delete(ActivityAccountMgr screen, String userId) {
        ListView list = list(screen);
        // Column 3 of the row's cursor is compared with the user id. With exactly two accounts, a
        // first row that is not the user means the user is row 1.
        int row = ((Cursor) list.getAdapter().getItem(0)).getString(3).equals(userId) ? 0 : 1;
        // getView builds a fresh row view for that position. Its delete button opens a dialog,
        // confirmed with the latest dialog's positive button.
        list.getAdapter().getView(row, null, list).findViewById(R.id.accmgr_item_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savedAccountsAreListedSwitchedAndDeleted() {
        User a = register("a@example.com", "甲甲甲甲");
        User b = register("b@example.com", "乙乙乙乙");

        ActivityAccountMgr screen = open();
        ListView list = list(screen);
        // Two saved accounts plus the list's footer views.
        assertEquals(2 + list.getFooterViewsCount(), list.getAdapter().getCount());
        int rowOfA = ((Cursor) list.getAdapter().getItem(0)).getString(3).equals(a.userId) ? 0 : 1;
        list.performItemClick(null, rowOfA, rowOfA);
        await(screen::isFinishing);
        assertEquals(a.userId, UserAccountManager.getInstance().getCurrentUserId());

        // After the switch a is current, so deleting b leaves a current. Both asserts below check
        // this.
        delete(open(), b.userId);
        await(() -> UserAccountManager.getInstance().getUserById(b.userId) == null);
        assertNull(UserAccountManager.getInstance().getUserById(b.userId));
        assertEquals(a.userId, UserAccountManager.getInstance().getCurrentUserId());
    }

    @Test
    public void deletingTheCurrentAccountSwitchesToAnotherFirst() {
        User a = register("a@example.com", "甲甲甲甲");
        User b = register("b@example.com", "乙乙乙乙");
        ActivityAccountMgr screen = open();
        delete(screen, b.userId);
        await(screen::isFinishing);
        assertEquals(a.userId, UserAccountManager.getInstance().getCurrentUserId());
        assertNull(UserAccountManager.getInstance().getUserById(b.userId));
    }

    @Test
    public void aTapOnTheFooterOutsideItsButtonsSwitchesNothing() {
        register("a@example.com", "甲甲甲甲");
        User b = register("b@example.com", "乙乙乙乙");
        ActivityAccountMgr screen = open();
        ListView list = list(screen);
        // The footer is the adapter's last position. A tap on it, outside its buttons, neither
        // closes the screen nor changes the current user.
        int footer = list.getAdapter().getCount() - 1;
        list.performItemClick(null, footer, footer);
        assertEquals(false, screen.isFinishing());
        assertEquals(b.userId, UserAccountManager.getInstance().getCurrentUserId());
    }

    @Test
    public void aLoginThroughAddAccountLeavesTheAccountScreenOpen() {
        User a = register("a@example.com", "甲甲甲甲");
        register("b@example.com", "乙乙乙乙");
        ActivityAccountMgr screen = open();
        ListView list = list(screen);
        // The footer's add button starts the login screen. Logging in as a there must change the
        // current user while the account screen stays open.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.acc_add).performClick();
        ActivityLogin login = started(ActivityLogin.class);
        type(login, R.id.UserName, "a@example.com");
        type(login, R.id.PassWord, "pw");
        click(login, R.id.Login);
        await(login::isFinishing);
        await(() -> a.userId.equals(UserAccountManager.getInstance().getCurrentUserId()));
        assertEquals(false, screen.isFinishing());
    }
}
