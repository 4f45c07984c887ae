/*
 * Part of the stand-in server (see StandInServer): guessing, requests R92 to R103 of the protocol map, and the
 * H5 guess centre's pages (xonestatic/guess/...). The games, leagues, guessings and banners are the server's own
 * data: tables "guess_games" (gameId -> {gameId, name, award}), "guess_leagues" (leagueId -> {leagueId,
 * leagueName, gameId}), "guess_banners" (BannerVO JSON) and "guess_guessings" (guessingId -> {guessingId,
 * gameId, leagueId, title, teamA, teamB, rateType 1 fixed / 2 from the bets, minPoints, maxPoints, startTime,
 * endTime, infoIds, guessingItemList [{itemId, title, rate}] (item 0 = team A wins, 1 = team B, 2 = a draw),
 * and once known scoreA, scoreB, or cancelled: true}). What users do is kept in "guess_bets" (betId -> {betId,
 * userId, guessingId, itemId, points, date}) and "guess_gifts" (the points handed out: {userId, type, points,
 * date}). Everything else is computed at each answer: a guessing's status from the clock and its result, odds,
 * counts and pools from the stored bets, each bet's outcome and a user's balance (gifts - stakes + returns).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GuessEndpoints implements Endpoints {
    static final int NO_POINTS = 25089;
    static final int TOO_FEW_POINTS = 0x6202;
    static final int BAD_STAKE = 0x6203;
    static final int NOT_OPEN = 0x6204;
    static final int UNKNOWN_ITEM = 0x6205;
    /** The points of a gift: type 1 (below 20 points, once a day), 6 and 7 (a shared guess / ranking, once a day). */
    static final long RELIEF = 100, SHARE_REWARD = 20;

    public void register(final StandInServer s) {
        s.on("guessing/getGameList.json", r -> {
            String ids = r.param("gameIds");
            List<JsonObject> games = new ArrayList<JsonObject>();
            for (JsonObject game : rows(s, "guess_games")) {
                if (ids == null || ids.isEmpty() || ("," + ids + ",").contains("," + game.get("gameId").getAsString() + ",")) {
                    games.add(game);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject game : page(games, r.longParam("currentPage", 1), r.longParam("pageSize", 25))) {
                JsonObject vo = game.deepCopy();
                int open = 0;
                for (JsonObject g : rows(s, "guess_guessings")) {
                    open += g.get("gameId").equals(game.get("gameId")) && status(g) <= 2 ? 1 : 0;
                }
                vo.addProperty("count", open);
                list.add(vo);
            }
            return object("gameList", list);
        });
        s.on("guessing/getBanner.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : rows(s, "guess_banners")) {
                if (banner.get("type").getAsLong() == r.longParam("type", 0)) {
                    list.add(banner);
                }
            }
            return object("bannerList", list);
        });
        s.on("guessing/getGuessingList.json", r -> {
            long type = r.longParam("type", 0), league = r.longParam("leagueId", -1);
            long since = r.longParam("sinceTime", Long.MIN_VALUE), max = r.longParam("maxTime", Long.MAX_VALUE);
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject g : rows(s, "guess_guessings")) {
                int status = status(g);
                long end = g.get("endTime").getAsLong();
                if (g.get("gameId").getAsString().equals(r.param("gameId")) && end > since && end <= max
                        && (league == -1 || g.get("leagueId").getAsLong() == league)
                        && (type == 0 || (type == 1) == (status <= 2))) {
                    found.add(g);
                }
            }
            Collections.sort(found, Comparator.comparingLong(g -> g.get("endTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject g : found.subList(0, (int) Math.min(found.size(), r.longParam("count", 25)))) {
                list.add(guessing(s, g, r.userId()));
            }
            JsonObject data = object("guessingList", list);
            if ("true".equals(r.param("needLeague"))) {
                JsonArray leagues = new JsonArray();
                for (JsonObject l : rows(s, "guess_leagues")) {
                    if (l.get("gameId").getAsString().equals(r.param("gameId"))) {
                        leagues.add(l);
                    }
                }
                data.add("leagueList", leagues);
            }
            return data;
        });
        s.on("guessing/getBetDetail.json", r -> {
            JsonObject g = (JsonObject) s.table("guess_guessings").get(r.param("betId"));
            if (g == null) {
                return new JsonObject();
            }
            JsonObject detail = guessing(s, g, r.userId());
            JsonArray infos = new JsonArray();
            for (String id : (g.has("infoIds") ? g.get("infoIds").getAsString() : "").split(",")) {
                Object info = s.table("infos").get(id);
                if (info != null) {
                    infos.add((JsonElement) info);
                }
            }
            detail.add("infoList", infos);
            detail.addProperty("sharePoint", r.userId() != null && !giftedToday(s, r.userId(), 6));
            return object("guessDetail", detail);
        });
        s.on("guessing/getOdds.json", r -> object("itemList", guessing(s, guessingOf(s, r.param("betId")), null)
                .get("guessingItemList")));
        s.on("guessing/betting.json", r -> {
            String userId = r.requireUser();
            JsonObject g = guessingOf(s, r.param("betId"));
            long points = r.longParam("points", 0);
            if (status(g) != 2) {
                throw StandInServer.fail(NOT_OPEN, "该竞猜不在投注时间内");
            }
            long min = g.has("minPoints") ? g.get("minPoints").getAsLong() : 10;
            long max = g.has("maxPoints") ? g.get("maxPoints").getAsLong() : 0;
            if (points < Math.max(min, 10) || (max > 0 && points > max)) {
                throw StandInServer.fail(BAD_STAKE, "投注积分不在允许范围内");
            }
            if (!hasAccount(s, userId)) {
                throw StandInServer.fail(NO_POINTS, "尚未领取积分");
            }
            if (points > balance(s, userId)) {
                throw StandInServer.fail(TOO_FEW_POINTS, "积分不足");
            }
            boolean first = true;
            for (JsonObject bet : rows(s, "guess_bets")) {
                first &= !(bet.get("userId").getAsString().equals(userId) && sameDay(bet.get("date").getAsLong()));
            }
            JsonObject bet = new JsonObject();
            bet.addProperty("betId", String.valueOf(s.nextId()));
            bet.addProperty("userId", userId);
            bet.addProperty("guessingId", g.get("guessingId").getAsString());
            bet.addProperty("itemId", r.param("betId"));
            bet.addProperty("points", points);
            bet.addProperty("date", System.currentTimeMillis());
            s.table("guess_bets").put(bet.get("betId").getAsString(), bet);
            JsonObject data = new JsonObject();
            data.addProperty("points", sync(s, userId));
            data.addProperty("firstBet", first);
            return data;
        });
        s.on("guessing/getUserBetRecordByGuessIds.json", r -> {
            JsonObject map = new JsonObject();
            for (String id : r.param("guessIds").split(",")) {
                JsonObject g = (JsonObject) s.table("guess_guessings").get(id);
                if (g != null) {
                    map.add(id, records(s, g, r.userId()));
                }
            }
            return object("betRecordMap", map);
        });
        s.on("guessing/getPoints.json", r -> {
            String userId = r.param("userId");
            if (!hasAccount(s, userId)) {
                throw StandInServer.fail(NO_POINTS, "尚未领取积分");
            }
            JsonObject data = new JsonObject();
            data.addProperty("point", sync(s, userId));
            return data;
        });
        s.on("guessing/givePoints.json", r -> {
            String userId = r.requireUser();
            long type = r.longParam("type", 0), given = 0;
            if (type == 1 && (!hasAccount(s, userId) || (balance(s, userId) < 20 && !giftedToday(s, userId, 1)))) {
                given = RELIEF;
            } else if ((type == 6 || type == 7) && !giftedToday(s, userId, type)) {
                given = SHARE_REWARD;
            }
            if (given > 0) {
                JsonObject gift = new JsonObject();
                gift.addProperty("userId", userId);
                gift.addProperty("type", type);
                gift.addProperty("points", given);
                gift.addProperty("date", System.currentTimeMillis());
                s.table("guess_gifts").put(String.valueOf(s.nextId()), gift);
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.addProperty("points", sync(s, userId));
            data.addProperty("givePoints", given);
            return data;
        });
        s.on("guessing/myGuess.json", r -> {
            String userId = r.param("userId") != null ? r.param("userId") : r.requireUser();
            long type = r.longParam("type", 1);
            long since = r.longParam("sinceTime", Long.MIN_VALUE), max = r.longParam("maxTime", Long.MAX_VALUE);
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonObject bet : rows(s, "guess_bets")) {
                long date = bet.get("date").getAsLong();
                if (bet.get("userId").getAsString().equals(userId) && date > since && date < max) {
                    mine.add(bet);
                }
            }
            Collections.sort(mine, Comparator.comparingLong((JsonObject b) -> b.get("date").getAsLong())
                    .thenComparingLong(b -> b.get("betId").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject bet : mine) {
                JsonObject g = (JsonObject) s.table("guess_guessings").get(bet.get("guessingId").getAsString());
                int status = betStatus(s, g, bet);
                if (list.size() < r.longParam("count", 25) && (type == 1 || (type == 2 ? status == 3 : status == 1 || status == 4))) {
                    JsonObject vo = new JsonObject();
                    vo.add("betId", bet.get("betId"));
                    vo.add("betPoints", bet.get("points"));
                    vo.add("date", bet.get("date"));
                    vo.add("gameName", ((JsonObject) s.table("guess_games").get(g.get("gameId").getAsString())).get("name"));
                    vo.add("guessingId", g.get("guessingId"));
                    vo.addProperty("status", status);
                    vo.add("teamA", g.get("teamA"));
                    vo.add("teamB", g.get("teamB"));
                    vo.addProperty("voteSide", itemIndex(g, bet.get("itemId").getAsString()) + 1);
                    vo.addProperty("winPoint", status == 3 ? returned(s, g, bet) : 0);
                    list.add(vo);
                }
            }
            sync(s, userId);
            return object("betList", list);
        });
        s.on("guessing/getTop.json", r -> {
            long type = r.longParam("type", 1);
            List<JsonObject> ranked = ranking(s, (int) type, type == 4 ? r.requireUser() : null);
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject user : page(ranked, r.longParam("currentPage", 1), r.longParam("pageSize", 25))) {
                list.add(user);
            }
            data.add("dataList", list);
            data.addProperty("myRank", type == 4 ? rankOf(ranked, r.userId()) : 0);
            return data;
        });
        s.on("guessing/getUserTop.json", r -> {
            String userId = r.requireUser();
            JsonObject data = new JsonObject();
            String[] names = {"point", "geek", "loose"};
            for (int type = 1; type <= 3; type++) {
                int rank = rankOf(ranking(s, type, null), userId);
                data.addProperty(names[type - 1] + "Rank", rank);
                data.addProperty(names[type - 1] + "Top", rank > 0 && rank <= 3);
            }
            data.addProperty("topSharePoint", !giftedToday(s, userId, 7));
            return data;
        });
        s.on("xonestatic/", r -> {
            String user = r.userId() != null ? r.userId() : s.sessionUser(r.param(StandInServer.COOKIE));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
            if (r.path.endsWith("/guessing_detail.html")) {
                JsonObject g = (JsonObject) s.table("guess_guessings").get(r.param("guessingid"));
                if (g == null) {
                    throw StandInServer.fail(UNKNOWN_ITEM, "竞猜不存在");
                }
                JsonObject vo = guessing(s, g, user);
                html.append(esc(vo.get("title").getAsString())).append("</title></head><body><h1>")
                        .append(esc(vo.get("teamA").getAsString())).append(" VS ").append(esc(vo.get("teamB").getAsString()))
                        .append("</h1><ul>");
                for (JsonElement item : vo.getAsJsonArray("guessingItemList")) {
                    html.append("<li>").append(esc(item.getAsJsonObject().get("title").getAsString())).append(' ')
                            .append(item.getAsJsonObject().get("rate").getAsString()).append("</li>");
                }
                html.append("</ul>");
            } else if (r.path.endsWith("/guessing_central.html")) {
                html.append("guessing</title></head><body><p id=\"user\">");
                if (user == null) {
                    html.append("<script>XoneGuess.startLogin();</script>");
                } else {
                    html.append(esc(s.user(user).get("nickname").getAsString())).append(": ")
                            .append(hasAccount(s, user) ? balance(s, user) : 0);
                }
                html.append("</p><ul>");
                for (JsonObject game : rows(s, "guess_games")) {
                    html.append("<li>").append(esc(game.get("name").getAsString())).append("</li>");
                }
                html.append("</ul>");
            } else {
                throw StandInServer.fail(404, "no such page");
            }
            return StandInServer.raw("text/html", html.append("</body></html>").toString());
        });
    }

    /** A guessing as the client reads it (GuessingVO / AppGuessDetail), with the viewer's own bets. */
    static JsonObject guessing(StandInServer s, JsonObject g, String viewer) {
        JsonObject vo = g.deepCopy();
        vo.remove("scoreA");
        vo.remove("scoreB");
        int status = status(g);
        vo.addProperty("status", status);
        List<JsonObject> bets = betsOn(s, g);
        Set<String> players = new HashSet<String>();
        for (JsonObject bet : bets) {
            players.add(bet.get("userId").getAsString());
        }
        vo.addProperty("betCount", players.size());
        JsonArray items = vo.getAsJsonArray("guessingItemList");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            int count = 0;
            long pool = 0;
            for (JsonObject bet : bets) {
                if (bet.get("itemId").getAsString().equals(item.get("itemId").getAsString())) {
                    count++;
                    pool += bet.get("points").getAsLong();
                }
            }
            item.addProperty("joinCount", count);
            item.addProperty("points", pool);
            item.addProperty("rate", String.format(Locale.US, "%.2f", rate(s, g, i)));
            item.addProperty("score", status == 5 && i < 2 ? g.get(i == 0 ? "scoreA" : "scoreB").getAsInt() : 0);
        }
        vo.add("recordVOList", records(s, g, viewer));
        return vo;
    }

    /** 1 not open yet, 2 open for bets, 3 closed and waiting for the result, 5 finished, 6 cancelled. */
    static int status(JsonObject g) {
        long now = System.currentTimeMillis();
        if (g.has("cancelled") && g.get("cancelled").getAsBoolean()) {
            return 6;
        }
        if (now < g.get("startTime").getAsLong()) {
            return 1;
        }
        if (now < g.get("endTime").getAsLong()) {
            return 2;
        }
        return g.has("scoreA") ? 5 : 3;
    }

    /** The index of the item that won a finished guessing: team A, team B or the draw; -1 when none did. */
    static int winner(JsonObject g) {
        int a = g.get("scoreA").getAsInt(), b = g.get("scoreB").getAsInt();
        return a > b ? 0 : a < b ? 1 : g.getAsJsonArray("guessingItemList").size() > 2 ? 2 : -1;
    }

    /** Fixed odds as stored; odds from the bets (rateType 2) are the whole pool over the item's pool. */
    static double rate(StandInServer s, JsonObject g, int index) {
        JsonObject item = g.getAsJsonArray("guessingItemList").get(index).getAsJsonObject();
        if (g.get("rateType").getAsInt() == 2) {
            long all = 0, on = 0;
            for (JsonObject bet : betsOn(s, g)) {
                all += bet.get("points").getAsLong();
                on += bet.get("itemId").getAsString().equals(item.get("itemId").getAsString()) ? bet.get("points").getAsLong() : 0;
            }
            if (on > 0) {
                return (double) all / on;
            }
        }
        return Double.parseDouble(item.get("rate").getAsString());
    }

    /** 1 undecided, 2 lost, 3 won, 4 cancelled (stake returned), as BetVO.status. */
    static int betStatus(StandInServer s, JsonObject g, JsonObject bet) {
        int status = status(g);
        if (status == 6 || (status == 5 && winner(g) == -1)) {
            return 4;
        }
        if (status != 5) {
            return 1;
        }
        return winner(g) == itemIndex(g, bet.get("itemId").getAsString()) ? 3 : 2;
    }

    /** What a bet brought back: stake times the odds for a win, the stake for a cancel, else nothing. */
    static long returned(StandInServer s, JsonObject g, JsonObject bet) {
        int status = betStatus(s, g, bet);
        long points = bet.get("points").getAsLong();
        return status == 3 ? (long) Math.floor(points * rate(s, g, winner(g)) + 1e-9) : status == 4 ? points : 0;
    }

    static long balance(StandInServer s, String userId) {
        long points = 0;
        for (JsonObject gift : rows(s, "guess_gifts")) {
            points += gift.get("userId").getAsString().equals(userId) ? gift.get("points").getAsLong() : 0;
        }
        for (JsonObject bet : rows(s, "guess_bets")) {
            if (bet.get("userId").getAsString().equals(userId)) {
                JsonObject g = (JsonObject) s.table("guess_guessings").get(bet.get("guessingId").getAsString());
                points += returned(s, g, bet) - bet.get("points").getAsLong();
            }
        }
        return points;
    }

    /** The balance, also kept as the stored user's "integration" (the user detail answers it). */
    static long sync(StandInServer s, String userId) {
        long points = balance(s, userId);
        JsonObject user = s.user(userId);
        if (user != null) {
            user.addProperty("integration", points);
        }
        return points;
    }

    /** Users with points, by list: 1 balance, 2 this week's gain, 3 this week's loss, 4 the viewer and whom they follow. */
    static List<JsonObject> ranking(StandInServer s, int type, String viewer) {
        Map<String, Long> scores = new LinkedHashMap<String, Long>();
        for (JsonObject gift : rows(s, "guess_gifts")) {
            String id = gift.get("userId").getAsString();
            if (!scores.containsKey(id) && (type != 4 || id.equals(viewer) || s.table("follows").containsKey(viewer + ">" + id))) {
                scores.put(id, type == 2 || type == 3 ? 0 : balance(s, id));
            }
        }
        if (type == 2 || type == 3) {
            Calendar week = Calendar.getInstance();
            week.setFirstDayOfWeek(Calendar.MONDAY);
            week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            week.set(Calendar.HOUR_OF_DAY, 0);
            week.set(Calendar.MINUTE, 0);
            week.set(Calendar.SECOND, 0);
            week.set(Calendar.MILLISECOND, 0);
            for (JsonObject bet : rows(s, "guess_bets")) {
                JsonObject g = (JsonObject) s.table("guess_guessings").get(bet.get("guessingId").getAsString());
                String id = bet.get("userId").getAsString();
                if (scores.containsKey(id) && betStatus(s, g, bet) > 1 && g.get("endTime").getAsLong() >= week.getTimeInMillis()) {
                    scores.put(id, scores.get(id) + returned(s, g, bet) - bet.get("points").getAsLong());
                }
            }
        }
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (Map.Entry<String, Long> e : scores.entrySet()) {
            if (s.user(e.getKey()) != null && (type == 2 ? e.getValue() > 0 : type != 3 || e.getValue() < 0)) {
                JsonObject user = s.user(e.getKey()).deepCopy();
                user.addProperty("integration", e.getValue());
                users.add(user);
            }
        }
        Collections.sort(users, Comparator.comparingLong(u -> type == 3 ? u.get("integration").getAsLong()
                : -u.get("integration").getAsLong()));
        return users;
    }

    /** The user's place on the list (1 = first; users with the same score share a place), 0 when absent. */
    static int rankOf(List<JsonObject> ranked, String userId) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).get("userId").getAsString().equals(userId)) {
                int first = i;
                while (first > 0 && ranked.get(first - 1).get("integration").equals(ranked.get(i).get("integration"))) {
                    first--;
                }
                return first + 1;
            }
        }
        return 0;
    }

    static JsonArray records(StandInServer s, JsonObject g, String userId) {
        JsonArray records = new JsonArray();
        for (JsonObject bet : betsOn(s, g)) {
            if (bet.get("userId").getAsString().equals(userId)) {
                JsonObject record = new JsonObject();
                record.add("point", bet.get("points"));
                record.add("voteTeam", g.getAsJsonArray("guessingItemList")
                        .get(itemIndex(g, bet.get("itemId").getAsString())).getAsJsonObject().get("title"));
                records.add(record);
            }
        }
        return records;
    }

    static List<JsonObject> betsOn(StandInServer s, JsonObject g) {
        List<JsonObject> bets = new ArrayList<JsonObject>();
        for (JsonObject bet : rows(s, "guess_bets")) {
            if (bet.get("guessingId").equals(g.get("guessingId"))) {
                bets.add(bet);
            }
        }
        return bets;
    }

    static int itemIndex(JsonObject g, String itemId) {
        JsonArray items = g.getAsJsonArray("guessingItemList");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    /** The guessing one of whose items has this id. */
    static JsonObject guessingOf(StandInServer s, String itemId) throws StandInServer.Fail {
        for (JsonObject g : rows(s, "guess_guessings")) {
            if (itemIndex(g, itemId) >= 0) {
                return g;
            }
        }
        throw StandInServer.fail(UNKNOWN_ITEM, "竞猜项不存在");
    }

    static boolean hasAccount(StandInServer s, String userId) {
        for (JsonObject gift : rows(s, "guess_gifts")) {
            if (gift.get("userId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static boolean giftedToday(StandInServer s, String userId, long type) {
        for (JsonObject gift : rows(s, "guess_gifts")) {
            if (gift.get("userId").getAsString().equals(userId) && gift.get("type").getAsLong() == type
                    && sameDay(gift.get("date").getAsLong())) {
                return true;
            }
        }
        return false;
    }

    static boolean sameDay(long time) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        b.setTimeInMillis(time);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    static List<JsonObject> rows(StandInServer s, String table) {
        Map<String, Object> t = s.table(table);
        synchronized (t) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Object o : t.values()) {
                rows.add((JsonObject) o);
            }
            return rows;
        }
    }

    /** Page n (from 1) of the given size. */
    static List<JsonObject> page(List<JsonObject> all, long page, long size) {
        int from = (int) Math.min(all.size(), Math.max(0, page - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    static JsonObject object(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
