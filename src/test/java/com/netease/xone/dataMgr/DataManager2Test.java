/*
 * Logs in through NetworkService, runs DataManager2 on an AppInfo built by hand, and checks that
 * the new discussion reached both the server's discussions table and the local InfoTable. The
 * login must finish first, because the post goes out for the logged-in account. The confirmation
 * toast is the point after which both tables are read.
 */
package com.netease.xone.dataMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.data.account.InfoTable;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.AppInfo;
import protocol.meta.User;

/** Posting a discussion from the discuss screen: sent, cached in the user's list, and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DataManager2Test extends ServerTestBase {

    @Test
    public void postsADiscussionAndSaysSo() {
        // A one-element array lets the anonymous listener set a flag that the await lambda reads,
        // since captured locals must be effectively final.
        final boolean[] in = new boolean[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                in[0] = true;
            }
        });
        NetworkService.getInstance().requestLoginRequest("ann@example.com", "secret", "Ann");
        await(() -> in[0]);

        AppInfo info = new AppInfo();
        info.infoType = 110;
        info.digest = "hello";
        new DataManager2(info, "d1").run();
        await(() -> "Posted.".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> posted = server.table("discussions");
        assertEquals(1, posted.size());
        // The table holds exactly one row here, so its first key is the id the server gave the
        // post, and that id is then looked up in the local cache.
        String id = posted.keySet().iterator().next();
        assertNotNull(InfoTable.getInfo(id));
        assertEquals("hello", InfoTable.getInfo(id).digest);
    }
}
