/*
 * Part of the stand-in server (see StandInServer): the infos (map-protocol R20-R34, R48, R77, R78).
 * Infos are the AppInfo JSON of the tables "infos" (official and seeded infos) and "discussions" (what users
 * post: CoreEndpoints' discussions and the forwards kept here), by id in insertion order. An info may carry
 * server-side members the client's AppInfo does not read: "bList" and "rList" (its detail's blocks and related
 * infos). Kept here: "comments" (commentId -> {commentId, infoId, user, digest, time}), "praises"
 * ("<userId>:<infoId>" -> time), "votes" ("<userId>:<infoId>:<resId>" -> itemId; the vote's and the item's
 * counts are raised in the info), "liveReserves" ("<userId>:<infoId>" -> resId), "reports" and "infoFeedback"
 * ({infoId, type, message, userId}), "infoReads" (userId -> time of the last stream fetch) and "dynamicReads"
 * (the same for the dynamics list, infoGroup 2).
 * info/join.json answers the vote or PK as it stands after the choice. Every info goes out as the asking
 * user sees it: praiseFlag, praiseUserList, reservedLive, and each vote or PK item's "selected".
 * Lists of the stream (info/getInfoIds.json) by infoGroup: 0 every info (sortType 1 newest first, 2 most
 * praised, commented and forwarded first), 1 the official infos (not discussions), 2 the discussions of the
 * users the session's user follows and his own, 3 his own discussions. Banners are the table "banners".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class InfoEndpoints implements Endpoints {
    static final int NOT_EXIST = 0x6201;
    static final int ILLEGAL = 0x6202;
    private static long lastTime;

    public void register(final StandInServer s) {
        s.on("info/getInfoIds.json", r -> {
            List<JsonObject> list = stream(s, (int) r.longParam("infoGroup", 0), (int) r.longParam("sortType", 1),
                    r.userId());
            JsonArray ids = new JsonArray();
            JsonArray infos = new JsonArray();
            int first = (int) r.longParam("attach", 25);
            for (JsonObject info : list) {
                ids.add(info.get("infoId").getAsString());
                if (infos.size() < first) {
                    infos.add(view(s, info, r.userId()));
                }
            }
            if (r.userId() != null) {
                s.table("infoReads").put(r.userId(), now());
                if (r.longParam("infoGroup", 0) == 2) {
                    s.table("dynamicReads").put(r.userId(), now());
                }
            }
            JsonObject data = new JsonObject();
            data.add("infoIds", ids);
            data.add("infoBannerList", rows(s, "banners"));
            data.add("infoList", infos);
            return data;
        });
        s.on("info/getInfoList.json", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("infoId").split(",")) {
                JsonObject info = find(s, id.trim());
                if (info != null) {
                    list.add(view(s, info, r.userId()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on("info/getInfoDetail.json", r -> {
            JsonObject detail = view(s, known(s, r.param("infoId")), r.userId());
            if (detail.has("digest")) {
                detail.add("discuss", detail.remove("digest"));
            }
            // A detail always says whether it is deleted, holds its counts and (an official info) its blocks.
            detail.addProperty("isDeleted", false);
            for (String count : new String[] { "commentCount", "forwardCount", "praiseCount" }) {
                detail.addProperty(count, count(detail, count));
            }
            if (!detail.has("bList")) {
                detail.add("bList", new JsonArray());
            }
            JsonObject data = new JsonObject();
            data.add("info", detail);
            return data;
        });
        s.on("info/getInfoCfp.json", r -> {
            String infoId = known(s, r.param("infoId")).get("infoId").getAsString();
            int type = (int) r.longParam("type", 1);
            List<JsonObject> items = new ArrayList<JsonObject>();
            if (type == 1) {
                for (JsonObject c : values(s, "comments")) {
                    if (infoId.equals(c.get("infoId").getAsString())) {
                        items.add(c);
                    }
                }
            } else if (type == 2) {
                for (JsonObject f : values(s, "discussions")) {
                    if (f.has("info") && infoId.equals(f.getAsJsonObject("info").get("infoId").getAsString())) {
                        items.add(f);
                    }
                }
            } else {
                synchronized (s.table("praises")) {
                    for (Map.Entry<String, Object> e : s.table("praises").entrySet()) {
                        String[] key = e.getKey().split(":", 2);
                        if (infoId.equals(key[1])) {
                            JsonObject p = new JsonObject();
                            p.addProperty("infoId", infoId);
                            p.add("user", s.user(key[0]));
                            p.addProperty("time", (Long) e.getValue());
                            items.add(p);
                        }
                    }
                }
            }
            newestFirst(items);
            long max = r.longParam("maxTime", 0);
            long since = r.longParam("sinceTime", 0);
            int count = (int) r.longParam("count", Integer.MAX_VALUE);
            JsonArray list = new JsonArray();
            for (JsonObject item : items) {
                long time = item.get("time").getAsLong();
                if ((max <= 0 || time < max) && time > since && list.size() < count) {
                    JsonObject out = new JsonObject();
                    for (String member : new String[] { "commentId", "infoId", "user", "digest", "time" }) {
                        if (item.has(member)) {
                            out.add(member, item.get(member));
                        }
                    }
                    list.add(out);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on("info/commentInfo.json", r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            JsonObject data = new JsonObject();
            data.add("comment", comment(s, info, user, r.param("text")));
            if ("1".equals(r.param("flag"))) {
                data.add("info", forward(s, info, user, r.param("text")));
            }
            return data;
        });
        s.on("info/forwardInfo.json", r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            JsonObject data = new JsonObject();
            if ("1".equals(r.param("flag"))) {
                data.add("comment", comment(s, info, user, r.param("text")));
            }
            data.add("info", forward(s, info, user, r.param("text")));
            return data;
        });
        s.on("info/praiseInfo.json", r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            String key = user + ":" + info.get("infoId").getAsString();
            boolean had = s.table("praises").containsKey(key);
            if (!"true".equals(r.param("flag"))) {
                if (had) {
                    s.table("praises").remove(key);
                    raise(info, "praiseCount", -1);
                }
                return null;
            }
            if (!had) {
                s.table("praises").put(key, now());
                raise(info, "praiseCount", 1);
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("infoId", info.get("infoId").getAsString());
            praise.add("user", s.user(user));
            praise.addProperty("time", (Long) s.table("praises").get(key));
            praise.add("info", view(s, info, user));
            JsonObject data = new JsonObject();
            data.add("praise", praise);
            return data;
        });
        s.on("info/getUnReadInfoCount.json", r -> {
            Object read = r.userId() == null ? null : s.table("infoReads").get(r.userId());
            int count = 0;
            for (JsonObject info : stream(s, 0, 1, r.userId())) {
                if (read == null || time(info) > (Long) read) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
        s.on("info/feedback.json", r -> note(s, r, "infoFeedback"));
        s.on("info/report.json", r -> note(s, r, "reports"));
        s.on("info/join.json", r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            // The same vote may stand in the card (vote, pk) and in the detail's blocks: each copy is counted.
            List<JsonObject> polls = new ArrayList<JsonObject>();
            resources(info, r.param("resId"), polls);
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject poll : polls) {
                for (JsonElement e : poll.has("itemList") ? poll.getAsJsonArray("itemList") : new JsonArray()) {
                    if (e.getAsJsonObject().get("itemId").getAsString().equals(r.param("itemId"))) {
                        items.add(e.getAsJsonObject());
                    }
                }
            }
            if (items.isEmpty()) {
                throw StandInServer.fail(NOT_EXIST, "没有这个选项");
            }
            String key = user + ":" + info.get("infoId").getAsString() + ":" + r.param("resId");
            JsonObject poll = polls.get(0);
            if ((poll.has("finished") && poll.get("finished").getAsBoolean()) || s.table("votes").containsKey(key)) {
                throw StandInServer.fail(ILLEGAL, "已经结束或已经投过");
            }
            s.table("votes").put(key, r.param("itemId"));
            for (JsonObject item : items) {
                raise(item, "count", 1);
            }
            for (JsonObject p : polls) {
                if (p.has("count")) {
                    raise(p, "count", 1);
                }
            }
            return resource(view(s, info, user), r.param("resId"));
        });
        StandInServer.Handler live = r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            if (resource(info, r.param("resId")) == null) {
                throw StandInServer.fail(NOT_EXIST, "没有这个直播");
            }
            String key = user + ":" + info.get("infoId").getAsString();
            if (r.path.endsWith("unlive.json")) {
                s.table("liveReserves").remove(key);
            } else {
                s.table("liveReserves").put(key, r.param("resId"));
            }
            return null;
        };
        s.on("res/live.json", live);
        s.on("res/unlive.json", live);
        s.on("square/info_list.json", r -> {
            String query = r.param("queryStr") == null ? "" : r.param("queryStr").trim();
            boolean noDiscuss = "true".equals(r.param("filterDiscuss"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject info : stream(s, 0, 1, r.userId())) {
                String text = member(info, "title") + " " + member(info, "digest");
                if (!query.isEmpty() && text.contains(query) && !(noDiscuss && isDiscussion(info))) {
                    found.add(info);
                }
            }
            int size = (int) r.longParam("pageSize", 25);
            int from = ((int) Math.max(1, r.longParam("currentPage", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                list.add(view(s, found.get(i), r.userId()));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", found.size());
            result.add("list", list);
            JsonObject data = new JsonObject();
            data.add("searchResult", result);
            return data;
        });
        s.on("user/deleteDiscuss.json", r -> {
            String user = r.requireUser();
            JsonObject info = known(s, r.param("infoId"));
            if (!s.table("discussions").containsKey(info.get("infoId").getAsString()) || !user.equals(author(info))) {
                throw StandInServer.fail(ILLEGAL, "只能删除自己的讨论");
            }
            s.table("discussions").remove(info.get("infoId").getAsString());
            if (info.has("info")) {
                JsonObject origin = find(s, info.getAsJsonObject("info").get("infoId").getAsString());
                if (origin != null) {
                    raise(origin, "forwardCount", -1);
                }
            }
            return null;
        });
        s.on("user/deleteComment.json", r -> {
            String user = r.requireUser();
            Object c = s.table("comments").get(r.param("commentId"));
            JsonObject info = known(s, r.param("infoId"));
            if (!(c instanceof JsonObject) || !((JsonObject) c).get("infoId").getAsString().equals(info.get("infoId").getAsString())) {
                throw StandInServer.fail(NOT_EXIST, "评论不存在");
            }
            if (!user.equals(author((JsonObject) c)) && !user.equals(author(info))) {
                throw StandInServer.fail(ILLEGAL, "不能删除别人的评论");
            }
            s.table("comments").remove(r.param("commentId"));
            raise(info, "commentCount", -1);
            return null;
        });
    }

    /** A strictly rising clock, so that items made in one millisecond keep their order. */
    static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** The stored info (its JsonObject, which edits change in place), or null. */
    static JsonObject find(StandInServer s, String infoId) {
        for (String table : new String[] { "infos", "discussions" }) {
            Map<String, Object> t = s.table(table);
            synchronized (t) {
                Object row = t.get(infoId);
                if (row != null && !(row instanceof JsonObject)) {
                    row = s.gson.toJsonTree(row);
                    t.put(infoId, row);
                }
                if (row != null) {
                    return (JsonObject) row;
                }
            }
        }
        return null;
    }

    private static JsonObject known(StandInServer s, String infoId) throws StandInServer.Fail {
        JsonObject info = infoId == null ? null : find(s, infoId);
        if (info == null) {
            throw StandInServer.fail(NOT_EXIST, "内容不存在");
        }
        return info;
    }

    private static List<JsonObject> values(StandInServer s, String table) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        Map<String, Object> t = s.table(table);
        synchronized (t) {
            for (String id : new ArrayList<String>(t.keySet())) {
                Object row = t.get(id);
                if (!(row instanceof JsonObject)) {
                    row = s.gson.toJsonTree(row);
                    t.put(id, row);
                }
                list.add((JsonObject) row);
            }
        }
        return list;
    }

    private static JsonArray rows(StandInServer s, String table) {
        JsonArray list = new JsonArray();
        for (JsonObject row : values(s, table)) {
            list.add(row.deepCopy());
        }
        return list;
    }

    /** The infos of one list of the stream (see the top of this file). */
    static List<JsonObject> stream(StandInServer s, int group, int sortType, String userId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String table : new String[] { "infos", "discussions" }) {
            for (JsonObject info : values(s, table)) {
                String author = author(info);
                boolean mine = author != null && author.equals(userId);
                boolean keep = group == 0
                        || (group == 1 && !isDiscussion(info))
                        || (group == 2 && isDiscussion(info) && (mine
                                || s.table("follows").containsKey(userId + ">" + author)))
                        || (group == 3 && isDiscussion(info) && mine);
                if (keep) {
                    list.add(info);
                }
            }
        }
        newestFirst(list);
        if (sortType == 2) {
            Collections.sort(list, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return heat(b) - heat(a);
                }
            });
        }
        return list;
    }

    private static int heat(JsonObject info) {
        return count(info, "praiseCount") + count(info, "commentCount") + count(info, "forwardCount");
    }

    private static void newestFirst(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(time(b), time(a));
            }
        });
    }

    private static long time(JsonObject o) {
        return o.has("time") ? o.get("time").getAsLong() : 0;
    }

    private static int count(JsonObject o, String member) {
        return o.has(member) && !o.get(member).isJsonNull() ? o.get(member).getAsInt() : 0;
    }

    private static void raise(JsonObject o, String member, int by) {
        o.addProperty(member, Math.max(0, count(o, member) + by));
    }

    private static String member(JsonObject o, String member) {
        return o.has(member) && o.get(member).isJsonPrimitive() ? o.get(member).getAsString() : "";
    }

    private static boolean isDiscussion(JsonObject info) {
        return info.has("infoType") && info.get("infoType").getAsInt() == 10;
    }

    static String author(JsonObject o) {
        return o.has("user") && o.get("user").isJsonObject() && o.getAsJsonObject("user").has("userId")
                ? o.getAsJsonObject("user").get("userId").getAsString() : null;
    }

    /** The vote, PK or live of the info (or of one of its detail's blocks) with that resId, or null. */
    private static JsonObject resource(JsonElement e, String resId) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        resources(e, resId, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every object of the info (its detail's blocks too) with that resId. */
    private static void resources(JsonElement e, String resId, List<JsonObject> found) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                resources(child, resId, found);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("resId") && o.get("resId").getAsString().equals(resId)) {
                found.add(o);
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                if (!"info".equals(child.getKey())) {
                    resources(child.getValue(), resId, found);
                }
            }
        }
    }

    /** A copy of the info as the user sees it (forwarded infos too). */
    static JsonObject view(StandInServer s, JsonObject stored, String userId) {
        JsonObject info = stored.deepCopy();
        String infoId = info.get("infoId").getAsString();
        info.addProperty("praiseFlag", s.table("praises").containsKey(userId + ":" + infoId));
        JsonArray praisers = new JsonArray();
        synchronized (s.table("praises")) {
            for (String key : s.table("praises").keySet()) {
                String[] k = key.split(":", 2);
                if (infoId.equals(k[1]) && s.user(k[0]) != null) {
                    praisers.add(s.user(k[0]).deepCopy());
                }
            }
        }
        info.add("praiseUserList", praisers);
        info.addProperty("reservedLive", s.table("liveReserves").containsKey(userId + ":" + infoId));
        markVotes(s, info, userId + ":" + infoId + ":");
        if (info.has("info") && info.get("info").isJsonObject()) {
            JsonObject origin = find(s, info.getAsJsonObject("info").get("infoId").getAsString());
            if (origin != null) {
                origin = view(s, origin, userId);
                origin.remove("info");
                info.add("info", origin);
            }
        }
        return info;
    }

    private static void markVotes(StandInServer s, JsonElement e, String keyPrefix) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                markVotes(s, child, keyPrefix);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("resId") && o.has("itemList")) {
                Object chosen = s.table("votes").get(keyPrefix + o.get("resId").getAsString());
                for (JsonElement item : o.getAsJsonArray("itemList")) {
                    JsonObject i = item.getAsJsonObject();
                    i.addProperty("selected", i.get("itemId").getAsString().equals(chosen));
                }
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                if (!"info".equals(child.getKey())) {
                    markVotes(s, child.getValue(), keyPrefix);
                }
            }
        }
    }

    private static JsonObject comment(StandInServer s, JsonObject info, String user, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", String.valueOf(s.nextId()));
        c.addProperty("infoId", info.get("infoId").getAsString());
        c.add("user", s.user(user));
        c.addProperty("digest", text == null ? "" : text);
        c.addProperty("time", now());
        s.table("comments").put(c.get("commentId").getAsString(), c);
        raise(info, "commentCount", 1);
        JsonObject out = c.deepCopy();
        out.add("info", view(s, info, user));
        return out;
    }

    /** The user's forward of the info: a discussion that holds it (a forward of a forward holds its origin). */
    private static JsonObject forward(StandInServer s, JsonObject info, String user, String text) {
        JsonObject origin = info;
        if (info.has("info") && info.get("info").isJsonObject()) {
            JsonObject o = find(s, info.getAsJsonObject("info").get("infoId").getAsString());
            origin = o == null ? info : o;
        }
        JsonObject f = new JsonObject();
        f.addProperty("infoId", String.valueOf(s.nextId()));
        f.addProperty("infoType", 10);
        f.add("user", s.user(user));
        f.addProperty("digest", text == null ? "" : text);
        f.addProperty("time", now());
        JsonObject ref = new JsonObject();
        ref.addProperty("infoId", origin.get("infoId").getAsString());
        f.add("info", ref);
        s.table("discussions").put(f.get("infoId").getAsString(), f);
        raise(info, "forwardCount", 1);
        return view(s, f, user);
    }

    /** A report or feedback on an info; a message with no text is refused. */
    private static Object note(StandInServer s, StandInServer.Request r, String table) throws StandInServer.Fail {
        JsonObject info = known(s, r.param("infoId"));
        if (r.param("message") == null || r.param("message").trim().isEmpty()) {
            throw StandInServer.fail(ILLEGAL, "内容不能为空");
        }
        JsonObject note = new JsonObject();
        note.addProperty("infoId", info.get("infoId").getAsString());
        note.addProperty("type", (int) r.longParam("type", 0));
        note.addProperty("message", r.param("message"));
        note.addProperty("userId", r.userId());
        s.table(table).put(String.valueOf(s.nextId()), note);
        return null;
    }
}
