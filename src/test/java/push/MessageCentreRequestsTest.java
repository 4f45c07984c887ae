package push;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.google.gson.JsonParser;
import com.netease.xone.dataMgr.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.account.InfoTable;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.User;
import protocol.meta.UserAdvice;
import standin.PushEndpoints;

/** The requests of the message-centre lists: what others did to a user reaches its lists and unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreRequestsTest extends ServerTestBase {
    final Map<Integer, Object> replies = new HashMap<Integer, Object>();
    final NetworkService ns = NetworkService.getInstance();

    Object reply(final int tid) {
        await(() -> replies.containsKey(tid));
        return replies.get(tid);
    }

    static int rows(long group) {
        Cursor c = InfoTable.query(group);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void commentsPraisesAndAdviceFillTheListsAndTheirCountsClearWhenRead() {
        listen(new ResponseDispatcher() {
            public void onLogin(int tid, User u) { replies.put(tid, u); }
            public void onUnreadUpdate(int tid, boolean ok) { replies.put(tid, ok); }
            public void onCountResult(int tid, boolean more, long last) { replies.put(tid, last); }
            public void onMoreResult(int tid, boolean more, long last) { replies.put(tid, last); }
            public void onUserAdvice(int tid, List<UserAdvice> list) { replies.put(tid, list); }
        });
        User ann = (User) reply(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        String info = "{\"infoId\":\"501\",\"digest\":\"我的话题\",\"user\":{\"userId\":\"" + ann.userId + "\"}}";
        PushEndpoints.deliver(server, ann.userId, PushEndpoints.KIND_COMMENT, JsonParser.parseString(
                "{\"commentId\":\"601\",\"digest\":\"说得好\",\"info\":" + info + "}").getAsJsonObject(), "Bob 评论了你");
        PushEndpoints.deliver(server, ann.userId, PushEndpoints.KIND_PRAISE, JsonParser.parseString(info).getAsJsonObject(),
                "Bob 赞了你");
        PushEndpoints.deliver(server, ann.userId, PushEndpoints.KIND_ADVICE, JsonParser.parseString(
                "{\"content\":\"活动开始了\"}").getAsJsonObject(), "新通知");
        assertEquals(3, PushEndpoints.queue(server, ann.userId).size());

        reply(ns.requestMessageCount(127, 2));
        assertEquals(1, DataStore.getInstance().get("commentCount"));
        assertEquals(1, DataStore.getInstance().get("praiseCount"));
        assertEquals(1, DataStore.getInstance().get("adviceCount"));

        reply(ns.requestCommentList(25, -1L, -1L));
        assertEquals(1, rows(101));
        reply(ns.requestAppListPage(25, -1L, -1L));
        assertEquals(1, rows(9));
        @SuppressWarnings("unchecked")
        List<UserAdvice> advice = (List<UserAdvice>) reply(ns.requestUserAdvice());
        assertEquals("活动开始了", advice.get(0).content);

        reply(ns.requestMessageCount(127, 2));
        assertEquals(0, DataStore.getInstance().get("total"));
    }

    /** New dynamics: discussions of the users one follows, counted until one loads the dynamics list. */
    @Test
    public void aFollowedUsersDiscussionCountsAsANewDynamicUntilTheDynamicsListLoads() {
        listen(new ResponseDispatcher() {
            public void onLogin(int tid, User u) { replies.put(tid, u); }
            public void onUnreadUpdate(int tid, boolean ok) { replies.put(tid, ok); }
            public void onFollowSuccess(int tid, String userId) { replies.put(tid, userId); }
            public void onInfoAdded(int tid, Object info) { replies.put(tid, info); }
            public void onInfoBundle(int tid, Object data) { replies.put(tid, data); }
        });
        reply(ns.requestLoginRequest("ann@example.com", "secret", "Ann"));
        User bob = (User) reply(ns.requestLoginRequest("bob@example.com", "secret", "Bob"));
        reply(ns.requestDiscuss("我的新帖", null, null));
        reply(ns.requestLogin(0, "ann@example.com", "secret"));
        reply(ns.requestSingleValue(bob.userId));
        reply(ns.requestDiscuss("Ann 自己的帖", null, null));
        reply(ns.requestMessageCount(127, 2));
        assertEquals(1, DataStore.getInstance().get("dynamicCount"));

        reply(ns.requestInfoBundle(true, 2, 1, 25, 2));
        reply(ns.requestMessageCount(127, 2));
        assertEquals(0, DataStore.getInstance().get("dynamicCount"));
    }
}
