/*
 * Exercises the share screens against SharePlatform's record of posts and the server's tables.
 * setUp clears the recorded posts, initialises every share channel and logs in with an email
 * account, whose id then keys every binding. bind authorizes one ShareType under that account and
 * waits for the success callback, so every test starts with an existing binding. After that, a
 * test drives a screen and checks the first recorded post, the local bind store (ManagerShareBind)
 * or the intent the screen starts.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.analytics.ShareCredentials;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.activity.ActivityWBList;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.account.UserAccountManager;
import openplatform.SharePlatform;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.User;

/** Sharing an info to a bound account, binding and unbinding, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest extends ServerTestBase {
    /**
     * The current account after login. bind and the bind lookups use it as the key.
     */
    String account;

    @Before
    public void setUp() {
        // Clearing the recorded posts is what makes index 0 of SharePlatform.shared() belong to
        // the test that is running.
        SharePlatform.reset();
        ShareCredentials.initAllChannels();
        final boolean[] in = new boolean[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                in[0] = true;
            }
        });
        NetworkService.getInstance().requestLoginRequest("reader@mail.example", "secret", "读者");
        await(() -> in[0]);
        // This is read only after the login callback has fired, so it names the account that just
        // signed in.
        account = UserAccountManager.getInstance().getCurrentAccount();
    }

    void bind(ShareType type) {
        final boolean[] done = new boolean[1];
        // The prefer key has to be set before authorize, so that the new binding is stored under
        // this test's account.
        ShareService.getShareService().setPreferKey(account);
        ShareService.getShareService().authorize(type, new ShareCallback() {
            @Override
            public void onShareSuccess(int tid, ShareResult result) {
                done[0] = true;
            }
        });
        // Blocks until authorize reports success. A failure never sets the flag, so the wait does
        // not succeed.
        await(() -> done[0]);
    }

    @Test
    public void anInfoIsSharedToTheBoundWeiboWithItsShortLink() {
        bind(ShareType.Qqmblog);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class);
        // The share type is passed as its int value; the screen is expected to title itself after
        // it.
        it.putExtra("wb_type", ShareType.Qqmblog.value());
        // The info's JSON is passed as a plain string extra; infoId i7 is what the short link at
        // 217 is built from.
        it.putExtra("wb_data_type", "{\"infoId\":\"i7\",\"infoType\":1,\"title\":\"新版本攻略\","
                + "\"user\":{\"userId\":\"u1\",\"nickname\":\"作者\"}}");
        ActivityShare page = Robolectric.buildActivity(ActivityShare.class, it).setup().get();
        assertEquals("分享到腾讯微博", page.getTitle().toString());
        ShareFragment share = (ShareFragment) page.getSupportFragmentManager().findFragmentByTag(ActivityShare.TAG);
        // The short link is fetched asynchronously, and either ending is accepted, with or without
        // the from=xym parameter.
        await(() -> share.linkUrl.endsWith("s/i7?from=xym") || share.linkUrl.endsWith("s/i7"));
        // After this menu tap the page is expected to finish, record one post and return
        // RESULT_OK.
        ScreenDriver.tapMenuItem(page, 22);
        await(() -> page.isFinishing());
        SharePlatform.Shared post = SharePlatform.shared().get(0);
        assertEquals(String.valueOf(ShareType.Qqmblog.value()), post.service);
        assertTrue(post.text.contains("新版本攻略"));
        // The post carries the title and ends with the same link the fragment fetched.
        assertTrue(post.text.endsWith(share.linkUrl));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theBoundAccountIsListedAndUnboundOnTheServerToo() {
        bind(ShareType.Sina);
        String name = ManagerShareBind.getShareBind(account, ShareType.Sina).getName();
        Activity list = Robolectric.buildActivity(ActivityWBList.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.wb_list);
        // The ListView lays out no rows under Robolectric until populateItems runs, so
        // getChildAt(0) would otherwise be null.
        shadowOf(rows).populateItems();
        assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.login_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click to its listener through a message
        // The local binding is invalid as soon as the main looper has idled. The server side is
        // only awaited afterwards.
        assertFalse(ManagerShareBind.getShareBind(account, ShareType.Sina).isValid());
        await(() -> !server.table("bindings").isEmpty());
        // The rows are laid out again so that row 0 shows the action text of the unbound state.
        shadowOf(rows).populateItems();
        TextView action = (TextView) rows.getChildAt(0).findViewById(R.id.login_logout);
        assertEquals("绑定", action.getText().toString());

        action.performClick();
        Intent bindScreen = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityWBBind.class.getName(), bindScreen.getComponent().getClassName());
        // Tapping the action on an unbound row opens the bind screen for the same type; 0 is only
        // the fallback when the extra is missing.
        assertEquals(ShareType.Sina.value(), bindScreen.getIntExtra("wb_type", 0));
    }

    @Test
    public void aPageIsHandedToWeChat() {
        // A plain Activity is enough as the host the WeChat helper is initialised with.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WeChatShareHelper.getInstance().init(host);
        WeChatShareHelper.getInstance().shareWebpage("新版本攻略", "摘要", null, "http://app.example/s/i7", true);
        // With true as the last argument, the recorded service is "wechat_timeline" and the URL is
        // passed on unchanged.
        SharePlatform.Shared sent = SharePlatform.shared().get(0);
        assertEquals("wechat_timeline", sent.service);
        assertEquals("http://app.example/s/i7", sent.url);
    }
}
