/*
 * Before each test, a ResponseDispatcher stores every reply in replies, keyed by transaction id.
 * Bob and then Ann register, which leaves Ann logged in, and her id is kept in ann. put seeds
 * server tables with rows parsed from lenient JSON, and reply blocks until a tid's entry exists
 * before returning it. The tests cover subject subscription counts, paged info lists and resolving
 * an @-name.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.account.InfoTable;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

/** The subject, source and @-link requests of the discussion screens: their rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class DiscussRequestsTest extends ServerTestBase {
    /**
     * Values differ by callback: a User, a Subject, an int code or source id, an int array, a
     * list, a {hasMore, last} pair, or a path target.
     */
    private final Map<Integer, Object> replies = new HashMap<Integer, Object>();
    private String ann;

    @Before
    public void subjects() {
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                replies.put(tid, user);
            }

            @Override
            public void onGetSubject(int tid, Subject subject) {
                replies.put(tid, subject);
            }

            @Override
            public void onGetSubjectError(int tid, int code, String message) {
                // Only the code is kept, so a test tells an error apart by comparing it with the
                // expected int.
                replies.put(tid, code);
            }

            @Override
            public void onSubscribeSuccess(int tid, int[] ids) {
                replies.put(tid, ids);
            }

            @Override
            public void onUnsubscribeSuccess(int tid, int sourceId) {
                replies.put(tid, sourceId);
            }

            @Override
            public void onSubscribeList(int tid, List<Subject> subjects) {
                replies.put(tid, subjects);
            }

            @Override
            public void onListLoaded(int tid, boolean hasMore, long last) {
                replies.put(tid, new Object[] { hasMore, last });
            }

            @Override
            public void onPathTarget(int tid, Object target) {
                // A missing target is stored as "none" so the test can compare it with a plain
                // string.
                replies.put(tid, target == null ? "none" : target);
            }
        });
        login("bob@example.com", "Bob");
        // The later login makes Ann the current user; Bob stays on the server for the @-name test.
        ann = login("ann@example.com", "Ann").userId;
        // Subject 1 owns two sources, 11 and 12.
        put("subjects", "subjectId", "{subjectId:1,subjectName:'王者'}");
        put("sources", "sourceId", "{sourceId:11,sourceName:'王者日报',subjectId:1}");
        put("sources", "sourceId", "{sourceId:12,sourceName:'王者攻略',subjectId:1}");
    }

    private User login(String account, String nickname) {
        return (User) reply(NetworkService.getInstance().requestLoginRequest(account, "secret", nickname));
    }

    private Object reply(final int tid) {
        await(() -> replies.containsKey(tid));
        return replies.get(tid);
    }

    private void put(String table, String id, String json) {
        JsonObject row = server.gson.fromJson(json, JsonObject.class);
        // Rows are keyed by their id field as a string, for example "11" for sourceId 11.
        server.table(table).put(row.get(id).getAsString(), row);
    }

    @Test
    public void subscribingASubjectAndUnsubscribingOneSourceChangeItsCountsAndTheUsersList() {
        NetworkService ns = NetworkService.getInstance();
        // The reply's first id is the subscribed subject's, 1.
        int[] ids = (int[]) reply(ns.subscribeSource(1, -1));
        assertEquals(1, ids[0]);
        Subject subject = (Subject) reply(ns.requestSubject(1, null));
        // mySubCount 2 shows that both of the subject's sources were subscribed.
        assertEquals(2, subject.mySubCount);
        assertTrue(subject.isSubscribed);
        assertTrue(subject.sourceList.get(0).isSubscribed);

        // The reply is the int 11. After it, the subject lookup by name counts one of Ann's
        // sources.
        assertEquals(11, reply(ns.requestIntEcho(11)));
        subject = (Subject) reply(ns.requestSubject(0, "王者"));
        assertEquals(1, subject.mySubCount);
        assertEquals(1, subject.subscribeCount);
        // Subscriptions are keyed as userId:subjectId.
        assertTrue(server.table("subscriptions").containsKey(ann + ":1"));
        @SuppressWarnings("unchecked")
        List<Subject> mine = (List<Subject>) reply(ns.requestSubjectListByCategory(Integer.parseInt(ann)));
        assertEquals(1, mine.size());

        reply(ns.requestIntEcho(12));
        // With source 12 handled too, Ann's subscription row for subject 1 is gone.
        assertFalse(server.table("subscriptions").containsKey(ann + ":1"));
        // An unknown subject id comes back as error code 0x6201.
        assertEquals(0x6201, reply(ns.requestSubject(99, null)));
    }

    @Test
    public void aSourcesInfosComeInPagesFromTheLastOnesTime() {
        // Thirty infos for source 11, with times from 1001 to 1030.
        for (int i = 1; i <= 30; i++) {
            put("infos", "infoId", "{infoId:'n" + i + "',infoType:1,time:" + (1000 + i) + ",title:'第" + i + "期',sourceId:11}");
        }
        // This row belongs to source 12 and must stay out of source 11's pages.
        put("infos", "infoId", "{infoId:'other',infoType:1,time:5000,title:'别的源',sourceId:12}");
        NetworkService ns = NetworkService.getInstance();
        // -1L asks for the first page. 25 rows newest first run from 1030 down to 1006, so last is
        // 1006 and more remain.
        Object[] first = (Object[]) reply(ns.requestSourceInfoList("11", 0, 25, -1L));
        assertTrue((Boolean) first[0]);
        assertEquals(1006L, first[1]);
        assertEquals(25, rows(4));
        // Starting after 1006, the remaining five rows (1005 to 1001) arrive, hasMore is false,
        // and the local table holds all 30.
        Object[] next = (Object[]) reply(ns.requestSourceInfoList("11", 0, 25, (Long) first[1]));
        assertFalse((Boolean) next[0]);
        assertEquals(30, rows(4));
    }

    /**
     * Counts the rows InfoTable holds for a group; group 4 is where these source pages are stored.
     */
    private static int rows(long group) {
        Cursor c = InfoTable.query(group);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void anAtNameIsASourceBeforeAUserAndNothingWhenUnknown() {
        // A source named Bob shadows the user Bob.
        put("sources", "sourceId", "{sourceId:13,sourceName:'Bob',subjectId:1}");
        NetworkService ns = NetworkService.getInstance();
        assertEquals(13, ((Source) reply(ns.requestSourceOrUser("@Bob"))).sourceId);
        // Once source 13 is removed, @Bob resolves to the user registered in setup.
        server.table("sources").remove("13");
        assertEquals("Bob", ((User) reply(ns.requestSourceOrUser("@Bob"))).nickname);
        assertEquals("none", reply(ns.requestSourceOrUser("@nobody")));
    }
}
