/*
 * Part of the stand-in server (see StandInServer): private letters (R45-R47) with the pictures and voice clips
 * they carry (info/upload.json, served back by media/get.json), the message centre lists
 * (R38-R41; the praised list holds each praised info once, as it stands now), their unread counts and the count
 * of new dynamics (R44: discussions of the users one follows newer than one's last load of the dynamics list,
 * InfoEndpoints' "dynamicReads"), and the push queue that the stand-in
 * push connection polls (push/poll.json). A letter, and every
 * item deliver() puts in a user's message centre, also queues a push message for that user. Other endpoint
 * files (comments, praises, @ mentions, advice) call deliver() when their request concerns another user.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushEndpoints implements Endpoints {
    /** Push types, the numbering the client's NotificationHelper and list screens use. */
    public static final int ADVICE = 1, LETTER = 2, AT_ME = 3, COMMENT = 4, PRAISE = 5;
    /** Message-centre lists: the kind an item is filed under. */
    public static final String KIND_ADVICE = "advice", KIND_AT_DISCUSS = "atDiscuss", KIND_AT_COMMENT = "atComment",
            KIND_COMMENT = "comment", KIND_PRAISE = "praise";

    public void register(final StandInServer s) {
        s.on("push/poll.json", r -> {
            JsonObject data = new JsonObject();
            List<JsonObject> queue = queue(s, r.param("account"));
            synchronized (queue) {
                data.add("list", s.gson.toJsonTree(new ArrayList<JsonObject>(queue)));
                queue.clear();
            }
            return data;
        });
        s.on("info/upload.json", r -> {
            r.requireUser();
            byte[] data = r.files.get("data");
            if (data == null) {
                throw StandInServer.fail(12291, "没有文件");
            }
            String ext = r.param("ext") == null ? "jpg" : r.param("ext");
            String id = s.nextId() + "." + ext;
            s.table("media").put(id, data);
            JsonObject reply = new JsonObject();
            reply.addProperty("url", s.baseUrl() + "media/get.json?id=" + id);
            return reply;
        });
        s.on("media/get.json", r -> {
            byte[] data = (byte[]) s.table("media").get(String.valueOf(r.param("id")));
            if (data == null) {
                throw StandInServer.fail(12291, "没有文件");
            }
            return StandInServer.bytes(r.param("id").endsWith("3gp") ? "audio/3gpp" : "image/jpeg", data);
        });
        s.on("message/private_reply.json", r -> {
            String me = r.requireUser();
            String peer = r.param("userId");
            if (s.user(peer) == null) {
                throw StandInServer.fail(12291, "用户不存在");
            }
            JsonObject letter = new JsonObject();
            letter.addProperty("id", s.nextId());
            letter.addProperty("userId", Long.parseLong(me));
            letter.addProperty("toUserId", peer);
            int type = Integer.parseInt(r.param("type"));
            letter.addProperty("type", type);
            letter.addProperty("msg", r.param("msg"));
            letter.addProperty("picture", r.param("picture"));
            letter.addProperty("audio", r.param("audio"));
            letter.addProperty("duration", r.longParam("duration", 0));
            letter.addProperty("createTime", now(s));
            letter.addProperty("read", false);
            s.table("letters").put(letter.get("id").getAsString(), letter);
            String text = type == 1 ? r.param("msg") : type == 2 ? "[图片]" : "[语音]";
            push(s, peer, LETTER, nickname(s, me) + ": " + text, null, null);
            JsonObject data = new JsonObject();
            data.add("letter", client(letter));
            return data;
        });
        s.on("message/private_list.json", r -> {
            String me = r.requireUser();
            Map<String, JsonObject> latest = new LinkedHashMap<String, JsonObject>();
            Map<String, Integer> unread = new LinkedHashMap<String, Integer>();
            for (JsonObject l : letters(s, me, null)) {
                String peer = peerOf(l, me);
                latest.put(peer, l);
                if (!unread.containsKey(peer)) {
                    unread.put(peer, 0);
                }
                if (isUnreadFor(l, me)) {
                    unread.put(peer, unread.get(peer) + 1);
                }
            }
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                JsonObject row = new JsonObject();
                row.add("user", s.user(e.getKey()));
                row.add("letter", client(e.getValue()));
                row.addProperty("unReadCount", unread.get(e.getKey()));
                row.addProperty("time", e.getValue().get("createTime").getAsLong());
                rows.add(row);
            }
            return reply(page(rows, r));
        });
        s.on("message/peer_private_list.json", r -> {
            String me = r.requireUser();
            List<JsonObject> page = page(letters(s, me, r.param("userId")), r);
            Collections.reverse(page);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject l : page) {
                if (isUnreadFor(l, me)) {
                    l.addProperty("read", true);
                }
                out.add(client(l));
            }
            return reply(out);
        });
        s.on("message/unread_count.json", r -> {
            String me = r.requireUser();
            JsonObject counts = new JsonObject();
            int letters = 0;
            for (JsonObject l : letters(s, me, null)) {
                letters += isUnreadFor(l, me) ? 1 : 0;
            }
            counts.addProperty("letterCount", letters);
            int total = letters;
            String[][] keys = { { KIND_ADVICE, "adviceCount" }, { KIND_AT_DISCUSS, "atmeDiscussCount" },
                    { KIND_AT_COMMENT, "atmeCommentCount" }, { KIND_COMMENT, "commentCount" },
                    { KIND_PRAISE, "praiseCount" } };
            List<JsonObject> inbox = list(s.table("inbox"), me);
            for (String[] k : keys) {
                int n = 0;
                synchronized (inbox) {
                    for (JsonObject e : inbox) {
                        n += k[0].equals(e.get("kind").getAsString()) && !e.has("read") ? 1 : 0;
                    }
                }
                counts.addProperty(k[1], n);
                total += n;
            }
            counts.addProperty("total", total);
            Object seen = s.table("dynamicReads").get(me);
            int dynamics = 0;
            for (JsonObject info : InfoEndpoints.stream(s, 2, 1, me)) {
                dynamics += !me.equals(InfoEndpoints.author(info))
                        && (seen == null || info.get("time").getAsLong() > (Long) seen) ? 1 : 0;
            }
            counts.addProperty("dynamicCount", dynamics);
            return counts;
        });
        s.on("message/advice_list.json", r -> reply(items(s, r.requireUser(), KIND_ADVICE, r)));
        s.on("message/at_discuss_list.json", r -> reply(items(s, r.requireUser(),
                "2".equals(r.param("type")) ? KIND_AT_COMMENT : KIND_AT_DISCUSS, r)));
        s.on("message/comment_discuss_list.json", r -> reply(items(s, r.requireUser(), KIND_COMMENT, r)));
        s.on("message/praised_list.json", r -> reply(items(s, r.requireUser(), KIND_PRAISE, r)));
    }

    /**
     * Files item (the JSON the list shows: a UserAdvice, AppInfo, InfoComment or InfoPraise, with its "time" or
     * "createTime") in the user's message centre under kind, and queues a push message of the kind's type.
     */
    public static void deliver(StandInServer s, String userId, String kind, JsonObject item, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("time", now(s));
        entry.add("item", item);
        List<JsonObject> inbox = list(s.table("inbox"), userId);
        synchronized (inbox) {
            inbox.add(entry);
        }
        int type = KIND_ADVICE.equals(kind) ? ADVICE : KIND_COMMENT.equals(kind) ? COMMENT
                : KIND_PRAISE.equals(kind) ? PRAISE : AT_ME;
        push(s, userId, type, text, null, null);
    }

    /** Queues a push message (the JSON the client's PushMessage reads) for the user; returns its msgId. */
    public static String push(StandInServer s, String userId, int type, String text, String infoId, String infoTitle) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        String msgId = String.valueOf(s.nextId());
        m.addProperty("msgId", msgId);
        m.addProperty("type", type);
        m.addProperty("msg", text);
        m.addProperty("infoId", infoId);
        m.addProperty("infoTitle", infoTitle);
        m.addProperty("t", now);
        m.addProperty("uTime", now);
        queue(s, userId).add(m);
        return msgId;
    }

    public static List<JsonObject> queue(StandInServer s, String userId) {
        return list(s.table("pushqueue"), userId);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> list(Map<String, Object> table, String key) {
        synchronized (table) {
            Object l = table.get(String.valueOf(key));
            if (l == null) {
                l = Collections.synchronizedList(new ArrayList<JsonObject>());
                table.put(String.valueOf(key), l);
            }
            return (List<JsonObject>) l;
        }
    }

    /** A strictly increasing time in ms, so that items made in the same ms keep their order. */
    private static long now(StandInServer s) {
        synchronized (s) {
            long last = s.table("clock").containsKey("last") ? (Long) s.table("clock").get("last") : 0L;
            long t = Math.max(System.currentTimeMillis(), last + 1);
            s.table("clock").put("last", t);
            return t;
        }
    }

    static String nickname(StandInServer s, String userId) {
        JsonObject u = s.user(userId);
        return u == null || !u.has("nickname") ? userId : u.get("nickname").getAsString();
    }

    /** The user's letters (with one peer, or all), oldest first. */
    private static List<JsonObject> letters(StandInServer s, String me, String peer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (Object o : new ArrayList<Object>(s.table("letters").values())) {
            JsonObject l = (JsonObject) o;
            String from = l.get("userId").getAsString();
            String to = l.get("toUserId").getAsString();
            if ((from.equals(me) || to.equals(me)) && (peer == null || peerOf(l, me).equals(peer))) {
                out.add(l);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong());
            }
        });
        return out;
    }

    private static String peerOf(JsonObject letter, String me) {
        String from = letter.get("userId").getAsString();
        return from.equals(me) ? letter.get("toUserId").getAsString() : from;
    }

    private static boolean isUnreadFor(JsonObject letter, String me) {
        return letter.get("toUserId").getAsString().equals(me) && !letter.get("read").getAsBoolean();
    }

    /** The letter as the client's LetterVO reads it. */
    private static JsonObject client(JsonObject letter) {
        JsonObject c = letter.deepCopy();
        c.remove("toUserId");
        return c;
    }

    /** The user's items of a kind, newest first, paged; reading them marks them read. */
    private static List<JsonObject> items(StandInServer s, String me, String kind, StandInServer.Request r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        List<JsonObject> inbox = list(s.table("inbox"), me);
        synchronized (inbox) {
            for (JsonObject e : inbox) {
                if (kind.equals(e.get("kind").getAsString())) {
                    e.addProperty("read", true);
                    JsonObject item = e.getAsJsonObject("item").deepCopy();
                    item.addProperty("time", e.get("time").getAsLong());
                    if (KIND_ADVICE.equals(kind)) {
                        item.addProperty("createTime", e.get("time").getAsLong());
                    }
                    all.add(item);
                }
            }
        }
        if (KIND_PRAISE.equals(kind)) {
            all = praisedNow(s, me, all);
        }
        return page(all, r);
    }

    /**
     * Praise items (oldest first) as one row a praised info, as it stands now, at the time of its latest praise, in
     * that order; an info no longer kept keeps its filed copy.
     */
    private static List<JsonObject> praisedNow(StandInServer s, String me, List<JsonObject> praises) {
        Map<String, JsonObject> latest = new LinkedHashMap<String, JsonObject>();
        for (JsonObject item : praises) {
            String infoId = item.get("infoId").getAsString();
            JsonObject stored = InfoEndpoints.find(s, infoId);
            JsonObject row = stored == null ? item : InfoEndpoints.view(s, stored, me);
            row.addProperty("time", item.get("time").getAsLong());
            latest.remove(infoId);
            latest.put(infoId, row);
        }
        return new ArrayList<JsonObject>(latest.values());
    }

    /**
     * Rows (oldest first, each with "time" or "createTime") newest first, older than maxTime and newer than
     * sinceTime when given, at most count.
     */
    private static List<JsonObject> page(List<JsonObject> rows, StandInServer.Request r) {
        long max = r.longParam("maxTime", 0);
        long since = r.longParam("sinceTime", 0);
        int count = (int) r.longParam("count", Integer.MAX_VALUE);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (int i = rows.size() - 1; i >= 0 && out.size() < count; i--) {
            JsonObject row = rows.get(i);
            long t = (row.has("time") ? row.get("time") : row.get("createTime")).getAsLong();
            if ((max <= 0 || t < max) && (since <= 0 || t > since)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject reply(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) {
            a.add(e);
        }
        data.add("list", a);
        return data;
    }
}
