/*
 * Part of the stand-in server (see StandInServer): the lottery's slot machine, requests R105 to R109 of the
 * protocol map. The server decides every draw from what it stores:
 * - "lottery_prizes": awardId -> {awardId, lotteryId, lotteryName, description, categryId, imageUrl, contentTitle,
 *   content, addressList (the claim form's fields, LotteryAddressVO), stock (prizes left), chance (0..1 a draw)};
 * - "lottery_config": "rule" -> {shareAward, shareUnaward, ruleUrl}, "dailyCount" -> draws a day (3 if unset);
 * - "lottery_draws": "<userId>:<day>" -> draws used that day;
 * - "lottery_records": recordId -> a won prize of a user (the client's LotteryMeedVO plus userId and the sent
 *   claim "addressList").
 * A share reported today (SettingsEndpoints' table "shares") gives one more draw that day.
 * A draw walks the prizes in stock, adding up their chances against one random number: the prize where the sum
 * passes it is won (its stock goes down); past the last one the draw misses.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LotteryEndpoints implements Endpoints {
    static final int NO_DRAW_LEFT = 0x6301;
    static final int UNKNOWN_PRIZE = 0x6302;
    private static final Random random = new Random();

    public void register(final StandInServer s) {
        s.on("guessing/homepage.json", r -> {
            JsonObject data = counts(s, r.userId());
            Object rule = s.table("lottery_config").get("rule");
            data.add("rule", rule == null ? new JsonObject() : (JsonElement) rule);
            data.addProperty("hasAward", !records(s, r.userId()).isEmpty());
            JsonArray images = new JsonArray();
            for (JsonObject prize : prizes(s)) {
                JsonObject image = new JsonObject();
                image.add("awardId", prize.get("awardId"));
                image.add("imageUrl", prize.get("imageUrl"));
                images.add(image);
            }
            data.add("imageList", images);
            return data;
        });
        s.on("guessing/lottery.json", r -> {
            String userId = r.requireUser();
            synchronized (s) {
                if (counts(s, userId).get("remainCount").getAsInt() <= 0) {
                    throw StandInServer.fail(NO_DRAW_LEFT, "今天的抽奖机会已用完");
                }
                String day = userId + ":" + today();
                Object used = s.table("lottery_draws").get(day);
                s.table("lottery_draws").put(day, used == null ? 1 : (Integer) used + 1);
                JsonObject prize = draw(s);
                JsonObject data = counts(s, userId);
                data.addProperty("hit", prize != null);
                if (prize != null) {
                    prize.addProperty("stock", prize.get("stock").getAsInt() - 1);
                    JsonObject meed = new JsonObject();
                    for (String member : new String[] {"lotteryId", "lotteryName", "description", "categryId",
                            "contentTitle", "content"}) {
                        if (prize.has(member)) {
                            meed.add(member, prize.get(member));
                        }
                    }
                    String recordId = String.valueOf(s.nextId());
                    meed.addProperty("recordId", recordId);
                    meed.addProperty("awarded", false);
                    meed.addProperty("time", System.currentTimeMillis());
                    JsonObject record = meed.deepCopy();
                    record.addProperty("userId", userId);
                    s.table("lottery_records").put(recordId, record);
                    data.add("meed", meed);
                    data.add("addressList", prize.has("addressList") ? prize.get("addressList") : new JsonArray());
                }
                return data;
            }
        });
        s.on("guessing/mylottery.json", r -> {
            List<JsonObject> mine = records(s, r.requireUser());
            Collections.reverse(mine);
            JsonArray list = new JsonArray();
            for (JsonObject record : mine) {
                JsonObject meed = record.deepCopy();
                meed.remove("userId");
                meed.remove("addressList");
                list.add(meed);
            }
            JsonObject data = new JsonObject();
            data.add("meedList", list);
            return data;
        });
        s.on("guessing/recieve.json", r -> {
            r.requireUser();
            String categryId = r.param("categryId");
            for (JsonObject prize : prizes(s)) {
                if (prize.has("categryId") && prize.get("categryId").getAsString().equals(categryId)) {
                    JsonObject data = new JsonObject();
                    data.add("addressList", prize.has("addressList") ? prize.get("addressList") : new JsonArray());
                    return data;
                }
            }
            throw StandInServer.fail(UNKNOWN_PRIZE, "奖品不存在");
        });
        s.on("guessing/inputinfo.json", r -> {
            String userId = r.requireUser();
            JsonObject record = (JsonObject) s.table("lottery_records").get(r.param("recordId"));
            JsonArray addresses = r.param("addressList") == null ? new JsonArray()
                    : JsonParser.parseString(r.param("addressList")).getAsJsonArray();
            boolean filled = addresses.size() > 0;
            for (JsonElement address : addresses) {
                JsonElement content = address.getAsJsonObject().get("content");
                filled &= content != null && !content.getAsString().trim().isEmpty();
            }
            boolean success = record != null && userId.equals(record.get("userId").getAsString())
                    && !record.get("awarded").getAsBoolean() && filled;
            if (success) {
                record.addProperty("awarded", true);
                record.add("addressList", addresses);
            }
            JsonObject data = counts(s, userId);
            data.addProperty("isSuccess", success);
            return data;
        });
    }

    /** count (draws today), remainCount, isShare (shared today) and nextTime (the next midnight). */
    private static JsonObject counts(StandInServer s, String userId) {
        boolean shared = false;
        long midnight = today();
        synchronized (s.table("shares")) {
            for (Object o : s.table("shares").values()) {
                JsonObject share = (JsonObject) o;
                shared |= userId != null && share.has("userId") && !share.get("userId").isJsonNull()
                        && userId.equals(share.get("userId").getAsString())
                        && share.get("shareTime").getAsLong() >= midnight;
            }
        }
        Object daily = s.table("lottery_config").get("dailyCount");
        int count = (daily == null ? 3 : (Integer) daily) + (shared ? 1 : 0);
        Object used = userId == null ? null : s.table("lottery_draws").get(userId + ":" + midnight);
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.addProperty("remainCount", Math.max(0, count - (used == null ? 0 : (Integer) used)));
        data.addProperty("isShare", shared);
        data.addProperty("nextTime", midnight + 24L * 3600 * 1000);
        return data;
    }

    private static JsonObject draw(StandInServer s) {
        double r = random.nextDouble();
        double sum = 0;
        for (JsonObject prize : prizes(s)) {
            if (prize.get("stock").getAsInt() > 0) {
                sum += prize.get("chance").getAsDouble();
                if (r < sum) {
                    return prize;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> prizes(StandInServer s) {
        List<JsonObject> prizes = new ArrayList<JsonObject>();
        synchronized (s.table("lottery_prizes")) {
            for (Object o : s.table("lottery_prizes").values()) {
                prizes.add((JsonObject) o);
            }
        }
        return prizes;
    }

    /** The user's won prizes, oldest first. */
    private static List<JsonObject> records(StandInServer s, String userId) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        synchronized (s.table("lottery_records")) {
            for (Object o : s.table("lottery_records").values()) {
                JsonObject record = (JsonObject) o;
                if (userId != null && userId.equals(record.get("userId").getAsString())) {
                    mine.add(record);
                }
            }
        }
        return mine;
    }

    /** Today's local midnight. */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
