/*
 * Drives the guessing requests through NetworkService against the StandInServer and checks the
 * parsed results. Each test writes game 7, its league and its guessings straight into the server's
 * tables. It then sends requests after the login step and reads each reply stored under that
 * request's transaction id. Replies are turned back into strings and parsed with each result
 * class's fromJson, so a test sees the values a screen would. A guessing is closed by editing its
 * stored object, and the next request then sees it as finished or cancelled.
 */
package com.netease.xone.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.BetVO;
import protocol.meta.GuessBettingResult;
import protocol.meta.GuessGivePointsResult;
import protocol.meta.GuessMyGuessResult;
import protocol.meta.GuessTopResult;
import protocol.meta.GuessingListResult;
import protocol.meta.GuessingVO;
import protocol.meta.User;
import standin.StandInServer;

/**
 * The guessing rules the screens rest on, through the app's requests (NetworkService and the guess
 * transactions) and the result classes the screens parse: points, stakes, odds, outcomes, lists
 * and rankings as the server computes them from the stored bets.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessRulesTest extends ServerTestBase {
    /**
     * One hour in milliseconds; guessing start and end times are offsets of this from now,
     * negative for the past.
     */
    static final long HOUR = 3600000L;
    final NetworkService ns = NetworkService.getInstance();
    /**
     * Collects every reply of this test; login registers it before the first request, so no reply
     * arrives unseen.
     */
    final Replies replies = new Replies();
    /**
     * User id of the logged-in account, set in login and passed to the points and bet-list
     * requests.
     */
    String me;

    /** Each reply by transaction id: its data, or "error <code>". */
    static class Replies extends ResponseDispatcher {
        /**
         * Keyed by transaction id, so a later reply with the same id replaces the earlier one.
         * Errors are stored as strings, so a success and an error are told apart by type.
         */
        final Map<Integer, Object> got = new HashMap<Integer, Object>();

        @Override public void onLogin(int tid, User user) { got.put(tid, user); }
        @Override public void onGetGuessPointsSuccess(int tid, Object data) { got.put(tid, data); }
        /**
         * The message is dropped; tests compare only "error " followed by the code.
         */
        @Override public void onGetGuessPointsError(int tid, int code, String message) { got.put(tid, "error " + code); }
        @Override public void onGetGuessGivePointsSuccess(int tid, Object data) { got.put(tid, data); }
        @Override public void onBetSuccess(int tid, Object data) { got.put(tid, data); }
        @Override public void onBetError(int tid, int code, String message) { got.put(tid, "error " + code); }
        @Override public void onGetGuessingListSuccess(int tid, Object data) { got.put(tid, data); }
        @Override public void onGetMyGuess(int tid, Object data) { got.put(tid, data); }
        @Override public void onGetGuessTopSuccess(int tid, Object data) { got.put(tid, data); }
        @Override public void onGetGuessTopError(int tid, int code, String message) { got.put(tid, "error " + code); }
    }

    /**
     * Runs the main looper until a reply for tid is stored, then returns it; await fails the test
     * if none arrives in time. containsKey is used, so a null value still counts as arrived.
     */
    Object reply(int tid) {
        await(() -> replies.got.containsKey(tid));
        return replies.got.get(tid);
    }

    /**
     * String.valueOf turns the stored data back into text for fromJson; an error reply comes back
     * as its "error <code>" string.
     */
    String json(int tid) {
        return String.valueOf(reply(tid));
    }

    @Before
    public void login() {
        listen(replies);
        // Logging in first makes me known to every request; the cast fails if the login reply is
        // anything but a User.
        me = ((User) reply(ns.requestDefaultLogin())).userId;
        // Every test needs game 7 and league 1 stored before its guessings refer to them.
        game(server);
    }

    /** Game 7, with league 1 of it. */
    static void game(StandInServer server) {
        JsonObject game = new JsonObject();
        game.addProperty("gameId", "7");
        game.addProperty("name", "Dota");
        game.addProperty("award", 3);
        // Stored under key "7", the game id that requestGuessingList(7, ...) asks for.
        server.table("guess_games").put("7", game);
        JsonObject league = new JsonObject();
        league.addProperty("leagueId", 1);
        league.addProperty("leagueName", "Pro");
        league.addProperty("gameId", "7");
        // League 1 is the only league record; guessings put in league 2 have none.
        server.table("guess_leagues").put("1", league);
    }

    /** A guessing of game 7 between A and B (with a draw item when three rates are given). */
    static JsonObject guessing(StandInServer server, String id, long league, long start, long end, int rateType,
            String... rates) {
        JsonObject g = new JsonObject();
        g.addProperty("guessingId", id);
        g.addProperty("gameId", "7");
        g.addProperty("leagueId", league);
        g.addProperty("title", "Final " + id);
        g.addProperty("teamA", "A");
        g.addProperty("teamB", "B");
        g.addProperty("rateType", rateType);
        // Start and end are offsets from now: (-HOUR, HOUR) is open now, while (HOUR, 2 * HOUR)
        // has not started yet.
        g.addProperty("startTime", System.currentTimeMillis() + start);
        g.addProperty("endTime", System.currentTimeMillis() + end);
        JsonArray items = new JsonArray();
        String[] titles = {"A", "B", "Draw"};
        for (int i = 0; i < rates.length; i++) {
            JsonObject item = new JsonObject();
            // Item ids join the guessing id and the item index. Guessing "1" therefore has items
            // "10" and "11", and "12" with three rates, so requestUserGuess(10, ...) bets on A of
            // guessing 1 and 22 on the draw of guessing 2. titles allows at most three rates.
            item.addProperty("itemId", id + i);
            item.addProperty("title", titles[i]);
            item.addProperty("rate", rates[i]);
            items.add(item);
        }
        g.add("guessingItemList", items);
        // Replaces any guessing of the same id. The returned object stays the stored record, so
        // finish can change it later.
        server.table("guess_guessings").put(id, g);
        return g;
    }

    long points() {
        return protocol.meta.GuessPointsResult.fromJson(json(ns.requestSearchGuess(me))).getPoint();
    }

    /** Closes the guessing with a result (null: cancelled). */
    static void finish(JsonObject g, Integer scoreA, int scoreB) {
        // Ending a millisecond ago closes the guessing for the very next request.
        g.addProperty("endTime", System.currentTimeMillis() - 1);
        // A null scoreA marks the guessing cancelled, and scoreB is then not stored. The tests
        // trace scores this way: 2-1 pays A, and 1-2 leaves a draw bet lost.
        if (scoreA == null) {
            g.addProperty("cancelled", true);
        } else {
            g.addProperty("scoreA", scoreA);
            g.addProperty("scoreB", scoreB);
        }
    }

    List<BetVO> myBets(int type) {
        // This user's bet list of the given type, first page of 25; the two -1 arguments are
        // passed as they are.
        return GuessMyGuessResult.fromJson(json(ns.requestPlaceBet(Long.parseLong(me), type, -1, -1, 25))).getBetList();
    }

    @Test
    public void pointsAreGivenBelowTwentyAndStakesOutsideTheRulesAreRefused() {
        // Before any points are given, the points request answers with an error.
        assertEquals("error 25089", reply(ns.requestSearchGuess(me)));
        // The first give request grants 100 points; the repeat grants 0, so the gift comes once.
        GuessGivePointsResult gift = GuessGivePointsResult.fromJson(json(ns.requestGuessGivePoints(1)));
        assertEquals(100, gift.getGivePoints());
        assertEquals(0, GuessGivePointsResult.fromJson(json(ns.requestGuessGivePoints(1))).getGivePoints());
        guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        guessing(server, "2", 1, HOUR, 2 * HOUR, 1, "1.50", "2.50");

        // 40 of the 100 on item 10 (A of guessing 1, open now) leaves 60 and is flagged as the
        // first bet.
        GuessBettingResult first = GuessBettingResult.fromJson(json(ns.requestUserGuess(10, 40)));
        assertEquals(60, first.getPoints());
        assertTrue(first.isFirstBet());
        // A second bet of 10 on B leaves 50 and is no longer the first.
        assertFalse(GuessBettingResult.fromJson(json(ns.requestUserGuess(11, 10))).isFirstBet());
        // Each refusal has its own code: a stake of 5, a stake of 60 with only 50 left, and a bet
        // on item 20 of guessing 2, which starts in an hour.
        assertEquals("error " + 0x6203, reply(ns.requestUserGuess(10, 5)));
        assertEquals("error " + 0x6202, reply(ns.requestUserGuess(10, 60)));
        assertEquals("error " + 0x6204, reply(ns.requestUserGuess(20, 10)));
        // Refused stakes take nothing: 100 - 40 - 10 = 50.
        assertEquals(50, points());
    }

    @Test
    public void finishedGuessesPayOutTheOddsAndCancelledOnesReturnTheStake() {
        reply(ns.requestGuessGivePoints(1));
        JsonObject won = guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        JsonObject lost = guessing(server, "2", 1, -HOUR, HOUR, 1, "1.50", "2.50", "3.00");
        JsonObject cancelled = guessing(server, "3", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        // Stakes of 30 on A of won, 20 on the draw of lost and 10 on B of cancelled leave 100 - 60
        // = 40.
        reply(ns.requestUserGuess(10, 30));
        reply(ns.requestUserGuess(22, 20));
        reply(ns.requestUserGuess(31, 10));
        // While no guessing is closed, the type-3 list holds all three bets.
        assertEquals(3, myBets(3).size());
        finish(won, 2, 1);
        finish(lost, 1, 2);
        finish(cancelled, null, 0);

        // The 40 left, plus the win of 30 x 1.50 = 45 on A, plus the cancelled stake of 10
        // returned; the lost draw bet of 20 gives nothing back.
        assertEquals(40 + 45 + 10, points());
        // Newest first: index 0 is the cancelled bet, 1 the draw bet (vote side 3, the third
        // item), 2 the won bet.
        List<BetVO> all = myBets(1);
        // Statuses as the server gives them: 4 for cancelled, 2 for lost, 3 for won with its 45
        // points.
        assertEquals(4, all.get(0).getStatus());
        assertEquals(2, all.get(1).getStatus());
        assertEquals(3, all.get(1).getVoteSide());
        assertEquals(3, all.get(2).getStatus());
        assertEquals(45, all.get(2).getWinPoint());
        // Once the results are in, types 2 and 3 each hold one bet.
        assertEquals(1, myBets(2).size());
        assertEquals(1, myBets(3).size());
    }

    @Test
    public void theListIsByTypeAndLeagueWithOddsFromTheBets() {
        reply(ns.requestGuessGivePoints(1));
        // Guessing 1 (league 1) takes its odds from the bets (rateType 2) and ends in two hours.
        // Guessing 2 (league 2) has fixed odds and ends in one hour, and guessing 3 is finished
        // 0-0.
        guessing(server, "1", 1, -HOUR, 2 * HOUR, 2, "2.00", "2.00");
        guessing(server, "2", 2, -HOUR, HOUR, 1, "1.50", "2.50");
        finish(guessing(server, "3", 1, -HOUR, HOUR, 1, "1.50", "2.50"), 0, 0);
        // 30 on A and 10 on B of guessing 1 make a pool of 40.
        reply(ns.requestUserGuess(10, 30));
        reply(ns.requestUserGuess(11, 10));

        // Type 1 with league -1 lists the open guessings of every league. true asks for the league
        // list, which the finished request, with false, leaves null.
        GuessingListResult open = GuessingListResult.fromJson(json(ns.requestGuessingList(7, 1, -1, true, null, null, 25)));
        GuessingListResult finished = GuessingListResult.fromJson(json(ns.requestGuessingList(7, 2, -1, false, null, null, 25)));
        assertEquals("Pro", open.getLeagueList().get(0).getLeagueName());
        // Guessing 2, ending an hour sooner, comes before guessing 1.
        assertEquals("2", open.getGuessingList().get(0).getGuessingId());
        GuessingVO dynamic = open.getGuessingList().get(1);
        // Pool over the side's stake: 40 / 30 = 1.33 for A and 40 / 10 = 4.00 for B, in place of
        // the stored 2.00.
        assertEquals("1.33", dynamic.getGuessingItemList().get(0).getRate());
        assertEquals("4.00", dynamic.getGuessingItemList().get(1).getRate());
        // Both bets are by one user, so there is one bettor but two records.
        assertEquals(1, dynamic.getBetCount());
        assertEquals(2, dynamic.getRecordVOList().size());

        // League 1 narrows type 1 to guessing 1; guessing 3 of the same league is finished and
        // left out.
        List<GuessingVO> league1 = GuessingListResult.fromJson(json(ns.requestGuessingList(7, 1, 1, false, null, null, 25)))
                .getGuessingList();
        assertEquals(1, league1.size());
        // The finished list holds guessing 3, with status 5.
        assertEquals(5, finished.getGuessingList().get(0).getStatus());
        assertNull(finished.getLeagueList());
    }

    @Test
    public void rankingsListBalancesWeeklyGainsAndLossesAndTheFriendsRank() {
        reply(ns.requestGuessGivePoints(1));
        // Two more users, each with a type-1 gift dated now: 901 with 500 points and 902 with 30.
        for (String[] other : new String[][] {{"901", "rich", "500"}, {"902", "poor", "30"}}) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", other[0]);
            user.addProperty("nickname", other[1]);
            server.table("users").put(other[0], user);
            JsonObject gift = new JsonObject();
            gift.addProperty("userId", other[0]);
            gift.addProperty("type", 1);
            gift.addProperty("points", Long.parseLong(other[2]));
            gift.addProperty("date", System.currentTimeMillis());
            server.table("guess_gifts").put("gift" + other[0], gift);
        }
        // The key reads follower>followed, so me follows 902, which makes 902 the only friend.
        server.table("follows").put(me + ">902", 1L);
        JsonObject g = guessing(server, "1", 1, -HOUR, HOUR, 1, "3.00", "1.20");
        // 50 on A at 3.00, with A winning 1-0, pays 150: 100 - 50 + 150 = 200 points.
        reply(ns.requestUserGuess(10, 50));
        finish(g, 1, 0);

        // Type 1 orders by points: 901 (500), me (200), 902 (30).
        GuessTopResult all = GuessTopResult.fromJson(json(ns.requestGuessListPaged(false, 1, 1, 1, 25)));
        assertEquals("901", all.getDataList().get(0).userId);
        assertEquals(me, all.getDataList().get(1).userId);
        assertEquals(200, all.getDataList().get(1).integration);
        // Type 2 gives the week's gain, 150 - 50 = 100 for me; type 3 has no entries, since no bet
        // lost.
        assertEquals(100, GuessTopResult.fromJson(json(ns.requestGuessListPaged(false, 2, 1, 1, 25))).getDataList().get(0).integration);
        assertTrue(GuessTopResult.fromJson(json(ns.requestGuessListPaged(false, 3, 1, 1, 25))).getDataList().isEmpty());
        // Type 4 holds me and 902; with 200 against 30, me ranks first.
        GuessTopResult friends = GuessTopResult.fromJson(json(ns.requestGuessListPaged(false, 4, 1, 1, 25)));
        assertEquals(2, friends.getDataList().size());
        assertEquals(1, friends.getMyRank());
        // Page 3 with one entry per page is third place in type 1, which is 902.
        assertEquals("902", GuessTopResult.fromJson(json(ns.requestGuessListPaged(false, 1, 1, 3, 1))).getDataList().get(0).userId);
    }
}
