/*
 * Checks both invite paths. The first registers a content provider under the contacts authority
 * that returns two phone contacts and registers one of those numbers as an account. The invite
 * screen must then show a joined group and an invite group, with the numbers stripped of spaces
 * and the country prefix. Checking the other contact and sending starts an SMS intent to that
 * number. The second authorises the Sina channel through SharePlatform and opens the blog invite
 * screen with the returned uid and token. After menu item 21 is tapped, a shared post must start
 * with the given text and the screen must finish.
 */
package com.netease.xone.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.netease.analytics.ShareCredentials;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityInviteBlog;
import com.netease.xone.activity.ActivityInviteFriends;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import openplatform.SharePlatform;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;
import protocol.meta.UsernameVO;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest extends AccountsTestBase {
    /** The phone's address book: two contacts, one of them has an account. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores uri, projection, selection and order and always returns the same two rows
            // under display_name and data1, the contacts columns for a name and a phone number.
            // One number has spaces and the other a +86 prefix, so matching has to strip both to
            // reach 13800000002 and 13900000003.
            MatrixCursor c = new MatrixCursor(new String[] {"display_name", "data1"});
            c.addRow(new Object[] {"张三", "138 0000 0002"});
            c.addRow(new Object[] {"李四", "+8613900000003"});
            return c;
        }

        /**
         * Only query returns data; getType, insert, delete and update return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Users from login replies; register waits on its size.
     */
    final List<User> logins = new ArrayList<User>();
    final ResponseDispatcher recorder = new ResponseDispatcher() {
        @Override
        public void onLogin(int tid, User user) {
            logins.add(user);
        }
    };

    void register(String account, String nickname) {
        // The size is taken before the request, so register returns only once one more login reply
        // has arrived.
        int before = logins.size();
        NetworkService.getInstance().requestLoginRequest(account, "pw", nickname);
        await(() -> logins.size() > before);
    }

    @Test
    public void contactsAreMatchedWithTheServerAndAnSmsInvitesTheOthers() {
        // Registers Contacts under the contacts authority so the app's queries to it reach this
        // provider.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        NetworkService.getInstance().addListener(recorder);
        // The account is the first contact's number without spaces, which makes that contact the
        // joined one.
        register("13800000002", "张三三三");
        register("c@example.com", "丙丙丙丙");
        NetworkService.getInstance().removeListener(recorder);

        ActivityInviteFriends.open(RuntimeEnvironment.getApplication());
        ActivityInviteFriends screen = started(ActivityInviteFriends.class);
        ExpandableListView list = (ExpandableListView) ((LoadingExpandableListView) screen.findViewById(R.id.friend_list))
                .getRefreshableView();
        // Group 0 holds contacts that have accounts and group 1 those to invite, as the getChild
        // calls below assume.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        UsernameVO joined = (UsernameVO) list.getExpandableListAdapter().getChild(0, 0);
        assertEquals("张三三三", joined.getNickname());
        // The joined contact carries the server's nickname rather than the address-book name, and
        // is marked activated.
        assertTrue(joined.isActivated());
        assertEquals("13900000003", ((UsernameVO) list.getExpandableListAdapter().getChild(1, 0)).getUsername());

        ((CheckBox) list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.check)).setChecked(true);
        // The checkbox on the view built for child (1, 0) has been set, so sending addresses that
        // contact.
        click(screen, R.id.invite_send);
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The address is the checked number followed by a semicolon.
        assertEquals("smsto:13900000003;", sms.getData().toString());
    }

    @Test
    public void aBlogPostInvitesTheWeiboFriends() throws Exception {
        ShareCredentials.initAllChannels(); // as XoneApp's start does
        // Reset so shared() holds only what this test posts; authorize returns the bundle whose
        // uid and access_token are passed to the screen.
        SharePlatform.reset();
        android.os.Bundle token = SharePlatform.authorize(ShareType.Sina.value(),
                ShareService.getShareService().getAppKey(ShareType.Sina));
        // The text ends in a space, and the shared post must start with exactly that text.
        ActivityInviteBlog.open(RuntimeEnvironment.getApplication(), 2, "\u5f20\u4e09 ",
                token.getString("uid"), token.getString("access_token"));
        ActivityInviteBlog screen = started(ActivityInviteBlog.class);
        ScreenDriver.tapMenuItem(screen, 21);
        // Posting is asynchronous, so the first shared item is awaited before its text is read,
        // and the screen finishing after it.
        await(() -> !SharePlatform.shared().isEmpty());
        assertTrue(SharePlatform.shared().get(0).text.startsWith("\u5f20\u4e09 "));
        await(screen::isFinishing);
    }
}
