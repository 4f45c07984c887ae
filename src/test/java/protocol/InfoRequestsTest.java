/*
 * Before each test, Ann logs in, and every reply is stored in got under its kind plus transaction
 * id. The setup seeds info i1 with vote v1 (item a at 2, item b at 1, total 3) and info i2 with
 * live l1. onCompleted and onFailed share the "voted" key, and the report success and error
 * callbacks share "report", so either outcome ends the wait. The tests then check the reply and
 * the server's tables.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.xone.dataMgr.DataManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.data.account.InfoTable;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppVote;
import protocol.meta.InfoFlagResult;
import protocol.meta.User;

/**
 * The info screens' requests as their callers send them (vote and PK, live reminders, reports, and a comment
 * with its forward from the discuss screen's sender): what the server keeps and what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoRequestsTest extends ServerTestBase {
    final NetworkService ns = NetworkService.getInstance();
    /**
     * Keys join the kind and the tid, so replies of the same kind never overwrite each other.
     */
    final Map<String, Object> got = new HashMap<String, Object>();

    @Before
    public void loggedInWithInfos() {
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                got.put("login", user);
            }

            @Override
            public void onCompleted(int tid, Object data) {
                got.put("voted " + tid, data);
            }

            @Override
            public void onFailed(int tid, int code, String message) {
                // A failure stores only its int code.
                got.put("voted " + tid, code);
            }

            @Override
            public void onReserveLiveSuccess(int tid, Object data) {
                got.put("live " + tid, data);
            }

            @Override
            public void onGetInfoDetail(int tid, Object data) {
                got.put("detail " + tid, data);
            }

            @Override
            public void onRequestSuccess(int tid, Object data) {
                got.put("report " + tid, "ok");
            }

            @Override
            public void onRequestError(int tid, int code, String message) {
                got.put("report " + tid, code);
            }
        });
        ns.requestLoginRequest("ann@example.com", "secret", "Ann");
        // Waits for the login before seeding the infos.
        await(() -> got.containsKey("login"));
        server.table("infos").put("i1", JsonParser.parseString("{infoId:'i1',infoType:28,title:'Best class',time:1,"
                + "vote:{resId:'v1',finished:false,count:3,itemList:[{itemId:'a',title:'Mage',count:2},"
                + "{itemId:'b',title:'Warrior',count:1}]}}"));
        server.table("infos").put("i2", JsonParser.parseString("{infoId:'i2',infoType:25,title:'Final',time:2,"
                + "lives:[{resId:'l1',finished:false}]}"));
    }

    @Test
    public void aVoteComesBackCountedAndChosenAndIsTakenOnce() {
        // Voting for b moves the total from 3 to 4 and b from 1 to 2, and marks b as chosen.
        int tid = ns.requestAppAction(1, "i1", "v1", "b");
        await(() -> got.containsKey("voted " + tid));
        AppVote vote = (AppVote) got.get("voted " + tid);
        assertEquals(4, vote.getCount().intValue());
        assertEquals(2, vote.getItemList().get(1).getCount().intValue());
        assertTrue(vote.getItemList().get(1).getSelected());
        assertFalse(vote.getItemList().get(0).getSelected());

        // A second vote on v1 is refused with 0x6202, even for another item.
        int again = ns.requestAppAction(1, "i1", "v1", "a");
        await(() -> got.containsKey("voted " + again));
        assertEquals(0x6202, got.get("voted " + again));
    }

    @Test
    public void aLiveReminderIsKeptOnTheServerUntilCancelled() {
        int on = ns.requestInfoFlag(true, "i2", "l1");
        await(() -> got.containsKey("live " + on));
        assertTrue(((InfoFlagResult) got.get("live " + on)).flag);
        int detail = ns.requestAppInfoDetail("i2");
        await(() -> got.containsKey("detail " + detail));
        // The detail reports the reservation kept on the server.
        assertTrue(((AppInfoDetail) got.get("detail " + detail)).reservedLive);

        int off = ns.requestInfoFlag(false, "i2", "l1");
        await(() -> got.containsKey("live " + off));
        assertFalse(((InfoFlagResult) got.get("live " + off)).flag);
        // Cancelling removes the reservation from liveReserves.
        assertTrue(server.table("liveReserves").isEmpty());
    }

    @Test
    public void aReportNeedsAMessage() {
        // An empty message is refused with 0x6202 through onRequestError.
        int empty = ns.requestPost("i1", 22, "");
        await(() -> got.containsKey("report " + empty));
        assertEquals(0x6202, got.get("report " + empty));
        int sent = ns.requestPost("i1", 22, "spam");
        await(() -> got.containsKey("report " + sent));
        // Only the accepted report is stored, because the empty one was refused.
        JsonObject report = (JsonObject) server.table("reports").values().iterator().next();
        assertEquals("spam", report.get("message").getAsString());
        assertEquals(22, report.get("type").getAsInt());
    }

    /** The discuss screen's comment with "forward too" ticked: the text lands on the info, and both lists get it. */
    @Test
    public void aCommentWithItsForwardReachesTheInfo() {
        // Type 111 with praiseFlag set; the nested info points the comment at i1.
        AppInfo draft = new AppInfo();
        draft.infoType = 111;
        draft.digest = "nice";
        draft.praiseFlag = true;
        draft.info = new AppInfo();
        draft.info.infoId = "i1";
        // run is called directly on the test thread rather than on a thread of its own.
        new DataManager2(draft, "d1").run();
        // The server must hold both the comment and the forwarded discussion.
        await(() -> server.table("comments").size() == 1 && server.table("discussions").size() == 1);
        JsonObject comment = (JsonObject) server.table("comments").values().iterator().next();
        assertEquals("nice", comment.get("digest").getAsString());
        assertEquals("i1", comment.get("infoId").getAsString());
        JsonObject forward = (JsonObject) server.table("discussions").values().iterator().next();
        assertEquals("i1", forward.getAsJsonObject("info").get("infoId").getAsString());
        // Waits until the forward's info is stored locally in InfoTable.
        await(() -> InfoTable.getInfo(forward.get("infoId").getAsString()) != null);
    }
}
