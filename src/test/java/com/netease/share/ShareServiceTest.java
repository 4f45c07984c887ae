/*
 * Drives the share service through a fake SharePlatform. Authorizing stores a bind under the
 * preferred app account key, and a channel then posts as that bind. Missing binds, missing app
 * keys and cancelled transactions must answer with an error or not at all. Every answer lands in
 * one callback that records it as a string in answers, so each test compares an exact sequence.
 * awaitAnswers pumps the main looper until the expected count arrives, and setUp resets the fake
 * platform and the channel credentials before choosing the preferred key.
 */
package com.netease.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Looper;

import com.netease.analytics.ShareCredentials;
import com.netease.share.base.ShareBaseChannel;
import com.netease.share.db.ManagerShareBind;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import openplatform.SharePlatform;

/** Binding a share account, posting as it, and what fails. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {
    /**
     * Answers in arrival order; tests check them by index, so one extra or missing answer shifts
     * every later check.
     */
    final List<String> answers = new ArrayList<String>();
    /**
     * Bind answers come through onShareSuccess and onShareError, post answers through the MBlog
     * pair; the string prefixes keep the two apart in answers.
     */
    final ShareCallback callback = new ShareCallback() {
        @Override
        public void onShareSuccess(int tid, ShareResult result) {
            answers.add("bound " + result.getShareBind().getName());
        }

        @Override
        public void onShareError(int tid, ShareResult result) {
            answers.add("bind failed " + result.getMessage());
        }

        @Override
        public void onShareMBlogSuccess(int tid, ShareResult result) {
            answers.add("posted");
        }

        @Override
        public void onShareMBlogError(int tid, ShareResult result) {
            answers.add("post failed " + result.getMessage());
        }
    };

    @Before
    public void setUp() {
        SharePlatform.reset();
        ShareCredentials.initAllChannels();
        ShareService.getShareService().setPreferKey("alice");
    }

    /**
     * Idles the main looper in a loop for at most 5 s so answers posted there by background work
     * get delivered; yielding gives those threads a turn. Checking the exact count afterwards also
     * fails when more answers came than expected: after one authorize, n = 1 passes only with a
     * single "bound ..." entry.
     */
    private void awaitAnswers(int n) {
        long end = System.currentTimeMillis() + 5000;
        while (answers.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(n, answers.size());
    }

    @Test
    public void aBoundAccountIsStoredForTheAppAccountAndPostsAsItself() {
        ShareService.getShareService().authorize(ShareType.Qqmblog, callback);
        awaitAnswers(1);
        // The bind is looked up under the key made preferred in setUp; a second key must find
        // none, which shows binds are kept per app account.
        ShareBind bind = ManagerShareBind.getShareBind("alice", ShareType.Qqmblog);
        assertEquals("bound " + bind.getName(), answers.get(0));
        assertTrue(bind.isValid());
        assertNull(ManagerShareBind.getShareBind("bob", ShareType.Qqmblog));

        // A fresh channel has no listener, so it is set before sendMBlog for the post's answer to
        // reach answers.
        ShareBaseChannel channel = ShareService.createShareChannel(ShareType.Qqmblog);
        channel.setShareListener(callback);
        channel.sendMBlog("t", "hello", "", "http://x.example/1");
        awaitAnswers(2);
        assertEquals("posted", answers.get(1));
        // The fake platform records every post; the first must carry the bound user's ID, showing
        // the channel posted as the stored bind.
        SharePlatform.Shared post = SharePlatform.shared().get(0);
        assertEquals(bind.getUserID(), post.userId);
        assertEquals("hello", post.text);
    }

    @Test
    public void withoutABindOrAnAppKeyNothingIsSharedAndACancelledPostAnswersNothing() {
        // A key with no stored bind makes the Sina post answer "not bound" instead of reaching the
        // platform.
        ShareService.getShareService().setPreferKey("carol");
        ShareBaseChannel channel = ShareService.createShareChannel(ShareType.Sina);
        channel.setShareListener(callback);
        channel.sendMBlog("t", "hello", "", "");
        awaitAnswers(1);
        assertEquals("post failed not bound", answers.get(0));

        // With the Renren app key cleared, authorize answers with an error rather than a bind.
        ShareService.getShareService().setAppKey(ShareType.Renren, null);
        ShareService.getShareService().authorize(ShareType.Renren, callback);
        awaitAnswers(2);
        assertEquals("bind failed app key missing", answers.get(1));

        // The post is cancelled at once; the later authorize still gives a third answer, and the
        // extra idle with the size check shows the cancelled post never adds one of its own or
        // reaches the platform.
        int tid = ShareService.getShareService().sendMBlog(null, "t", "x", "", "", callback);
        ShareService.getShareService().cancelTransaction(tid);
        ShareService.getShareService().authorize(ShareType.Sina, callback);
        awaitAnswers(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, answers.size());
        assertTrue(answers.get(2).startsWith("bound"));
        assertTrue(SharePlatform.shared().isEmpty());
    }

    @Test
    public void onlyBoundAccountsAreListedAndAListIsToldOfChanges() {
        // A Sina bind with a token and a Renren bind built with false are stored under one key;
        // only the first counts as valid, so the valid query has one row while the full query has
        // two.
        ShareBind sina = new ShareBind(ShareType.Sina);
        sina.setAccessToken("t1");
        ManagerShareBind.addShareBind("dave", sina);
        ManagerShareBind.addShareBind("dave", new ShareBind(ShareType.Renren, false));
        Cursor cursor = ManagerShareBind.getAllValidShareBind("dave");
        assertEquals(1, cursor.getCount());
        final boolean[] changed = new boolean[1];
        // An observer on the open cursor is how a list learns of changes; updating the bind after
        // setInvalid must notify it once the main looper runs.
        cursor.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        sina.setInvalid();
        ManagerShareBind.updateShareBind("dave", sina);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changed[0]);
        // A fresh query after closing shows the bind has left the valid ones but is still stored
        // among all binds.
        cursor.close();
        assertEquals(0, ManagerShareBind.getAllValidShareBind("dave").getCount());
        assertEquals(2, ManagerShareBind.getAllShareBind("dave").getCount());
    }
}
