/*
 * Part of the stand-in server (see StandInServer): subjects, sources, subscriptions, topics, the square's
 * discussion lists and banners, input tips and @-links (map-protocol R36, R37, R50, R53-R55, R57-R69).
 * Tables (the client's JSON of each object, by id, in insertion order):
 * - "subjects" (Subject: subjectId, subjectName, subjectDesc, avatar, bannerUrl, headImageUrl; server-side "type",
 *   the list of source/listSubject.json it is in, and "recommend": true for the recommended banner);
 * - "sources" (Source: sourceId, sourceName, desc, avatar, headImageUrl, subjectId, editorList);
 * - "sourceSubscriptions" ("<userId>:<sourceId>" -> time); "subscriptions" ("<userId>:<subjectId>" -> true while the
 *   user subscribes at least one source of the subject, as StartEndpoints reads it);
 * - "topics" (name -> {topicId, topicName, introduction, imageUrl, type}): a topic is every "#name#" written in a
 *   discussion (an id is given the first time it is seen); its count and newest discussion come from the discussions;
 * - "squareBanners" (BannerVO: imageUrl, text, actionUrl, type).
 * Infos and discussions are InfoEndpoints' ("infos", "discussions"): an info belongs to a source by its server-side
 * "sourceId"; a subject's discussions are those that name it as "*subjectName*". Every object goes out as the asking
 * user sees it (isSubscribed, mySubCount, subscribeCount, follow flags).
 * mentions() files a new discussion or comment in the message centre of each user it names as "@nickname".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscussEndpoints implements Endpoints {
    static final int NOT_EXIST = 0x6201;
    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]+)#");
    private static final Pattern MENTION = Pattern.compile("@([^@\\s:：]+)");

    public void register(final StandInServer s) {
        s.on("info/getUserInputTipList.json", r -> {
            JsonArray list = new JsonArray();
            String me = r.userId();
            synchronized (AccountsEndpoints.follows(s)) {
                for (String key : AccountsEndpoints.follows(s).keySet()) {
                    String[] ab = key.split(">");
                    if (ab[0].equals(me) && s.user(ab[1]) != null) {
                        list.add(AccountsEndpoints.view(s, s.user(ab[1]), me));
                    }
                }
            }
            return list(list);
        });
        s.on("info/getSourceInputTipList.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject source : rows(s, "sources")) {
                if (subscribes(s, r.userId(), id(source, "sourceId"))) {
                    list.add(source(s, source, r.userId()));
                }
            }
            return list(list);
        });
        s.on("info/getTopicInputTipList.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject topic : topics(s)) {
                list.add(topic.get("topicName"));
            }
            return list(list);
        });
        s.on("mention/at.json", r -> {
            String name = r.param("name") == null ? "" : r.param("name").replaceFirst("^@", "").trim();
            JsonObject data = new JsonObject();
            for (JsonObject source : rows(s, "sources")) {
                if (name.equals(text(source, "sourceName"))) {
                    data.add("source", source(s, source, r.userId()));
                    return data;
                }
            }
            for (Object user : s.table("users").values()) {
                if (name.equals(text((JsonObject) user, "nickname"))) {
                    data.add("user", AccountsEndpoints.view(s, (JsonObject) user, r.userId()));
                    return data;
                }
            }
            return data;
        });
        s.on("square/source_list.json", r -> found(s, r.param("queryStr"), r.userId()));
        s.on("source/search.json", r -> found(s, r.param("keyword"), r.userId()));
        s.on("square/topic_list.json", r -> {
            int count = (int) r.longParam("count", 25);
            JsonArray list = new JsonArray();
            for (JsonObject topic : topics(s)) {
                if (list.size() < count) {
                    list.add(topic);
                }
            }
            return list(list);
        });
        s.on("square/topic_info_list.json", r -> {
            long topicId = r.longParam("topicId", -1);
            JsonObject topic = null;
            for (JsonObject t : topics(s)) {
                if (topicId > 0 ? t.get("topicId").getAsLong() == topicId : t.get("topicName").getAsString()
                        .equals(r.param("topicname"))) {
                    topic = t;
                }
            }
            if (topic == null && topicId > 0) {
                throw StandInServer.fail(NOT_EXIST, "话题不存在");
            }
            if (topic == null) {
                topic = new JsonObject();
                topic.addProperty("topicName", r.param("topicname"));
                topic.addProperty("num", 0);
            }
            List<JsonObject> found = discussionsWith(s, "#" + topic.get("topicName").getAsString() + "#");
            JsonObject data = page(s, r, found);
            data.addProperty("count", found.size());
            data.add("topic", topic);
            return data;
        });
        s.on("square/getInputTips.json", r -> {
            String text = r.param("text") == null ? "" : r.param("text");
            Set<String> tips = new LinkedHashSet<String>();
            int type = (int) r.longParam("type", 1);
            if (type == 1) {
                for (JsonObject info : InfoEndpoints.stream(s, 0, 1, r.userId())) {
                    tips.add(text(info, "title").isEmpty() ? text(info, "digest") : text(info, "title"));
                }
            } else if (type == 2) {
                for (Object user : s.table("users").values()) {
                    tips.add(text((JsonObject) user, "nickname"));
                }
            } else {
                for (JsonObject subject : rows(s, "subjects")) {
                    tips.add(text(subject, "subjectName"));
                }
                for (JsonObject source : rows(s, "sources")) {
                    tips.add(text(source, "sourceName"));
                }
            }
            JsonArray list = new JsonArray();
            for (String tip : tips) {
                if (!text.isEmpty() && tip.contains(text) && list.size() < 10) {
                    list.add(tip);
                }
            }
            JsonObject data = new JsonObject();
            data.add("tipList", list);
            return data;
        });
        s.on("square/discuss_list.json", r -> {
            List<JsonObject> hot = discussionsWith(s, "");
            Collections.sort(hot, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return heat(b) - heat(a);
                }
            });
            return page(s, r, hot);
        });
        s.on("square/guess_list.json", r -> {
            String me = r.userId();
            List<JsonObject> guess = new ArrayList<JsonObject>();
            for (JsonObject info : discussionsWith(s, "")) {
                String author = info.has("user") ? info.getAsJsonObject("user").get("userId").getAsString() : null;
                if (me == null || (!me.equals(author) && !AccountsEndpoints.follows(s).containsKey(me + ">" + author))) {
                    guess.add(info);
                }
            }
            return page(s, r, guess);
        });
        s.on("banner/getBanner.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : rows(s, "squareBanners")) {
                list.add(banner);
            }
            JsonObject data = new JsonObject();
            data.add("bannerList", list);
            return data;
        });
        s.on("source/listSubject.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject subject : rows(s, "subjects")) {
                if (subject.has("type") && subject.get("type").getAsLong() == r.longParam("type", 1)) {
                    list.add(subject(s, subject, r.userId()));
                }
            }
            return list(list);
        });
        s.on("source/getLatestSourceList.json", r -> {
            List<JsonObject> sources = rows(s, "sources");
            Collections.reverse(sources);
            JsonArray list = new JsonArray();
            for (JsonObject source : sources) {
                list.add(source(s, source, r.userId()));
            }
            return list(list);
        });
        s.on("source/getHotestSubjectList.json", r -> {
            List<JsonObject> subjects = new ArrayList<JsonObject>();
            for (JsonObject subject : rows(s, "subjects")) {
                subjects.add(subject(s, subject, r.userId()));
            }
            Collections.sort(subjects, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return b.get("subscribeCount").getAsInt() - a.get("subscribeCount").getAsInt();
                }
            });
            JsonArray list = new JsonArray();
            for (JsonObject subject : subjects) {
                list.add(subject);
            }
            return list(list);
        });
        s.on("source/getRecommendSubjectList.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject subject : rows(s, "subjects")) {
                if (subject.has("recommend") && subject.get("recommend").getAsBoolean()) {
                    list.add(subject(s, subject, r.userId()));
                }
            }
            return list(list);
        });
        s.on("source/getSubjectDetail.json", r -> {
            JsonObject data = new JsonObject();
            data.add("subject", subject(s, knownSubject(s, r), r.userId()));
            return data;
        });
        s.on("source/getSourceDetail.json", r -> {
            JsonObject data = new JsonObject();
            data.add("source", source(s, knownSource(s, r.param("sourceId")), r.userId()));
            return data;
        });
        s.on("source/subscribe.json", r -> {
            String user = r.requireUser();
            long subjectId = r.longParam("subjectId", -1);
            if (subjectId > 0) {
                JsonObject subject = knownSubject(s, r);
                for (JsonObject source : sourcesOf(s, id(subject, "subjectId"))) {
                    subscribe(s, user, source, true);
                }
            } else {
                subscribe(s, user, knownSource(s, r.param("sourceId")), true);
            }
            return null;
        });
        s.on("source/unsubscribe.json", r -> {
            subscribe(s, r.requireUser(), knownSource(s, r.param("sourceId")), false);
            return null;
        });
        s.on("source/getSourceInfoList.json", r -> {
            String sourceId = id(knownSource(s, r.param("sourceId")), "sourceId");
            long maxTime = r.longParam("maxTime", -1);
            int count = (int) r.longParam("count", -1);
            JsonArray list = new JsonArray();
            for (JsonObject info : InfoEndpoints.stream(s, 0, 1, r.userId())) {
                if (sourceId.equals(id(info, "sourceId")) && (maxTime <= 0 || info.get("time").getAsLong() < maxTime)
                        && (count <= 0 || list.size() < count)) {
                    list.add(InfoEndpoints.view(s, info, r.userId()));
                }
            }
            return list(list);
        });
        s.on("source/getSubjectDiscussList.json", r -> {
            JsonObject subject = knownSubject(s, r);
            List<JsonObject> found = discussionsWith(s, "*" + text(subject, "subjectName") + "*");
            JsonObject data = page(s, r, found);
            data.addProperty("discussCount", found.size());
            return data;
        });
        s.on("user/getSubscribeList.json", r -> {
            String user = r.param("userId");
            JsonArray list = new JsonArray();
            for (JsonObject subject : rows(s, "subjects")) {
                JsonObject view = subject(s, subject, user);
                if (view.get("mySubCount").getAsInt() > 0) {
                    list.add(view);
                }
            }
            return list(list);
        });
    }

    /** Files the item (kind: PushEndpoints' at-discussion or at-comment) for each user the text names, the writer left out. */
    static void mentions(StandInServer s, String writer, String text, String kind, JsonObject item) {
        Set<String> named = new LinkedHashSet<String>();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            for (JsonObject user : rows(s, "users")) {
                if (m.group(1).equals(text(user, "nickname"))) {
                    named.add(user.get("userId").getAsString());
                }
            }
        }
        named.remove(writer);
        for (String userId : named) {
            PushEndpoints.deliver(s, userId, kind, item, PushEndpoints.nickname(s, writer) + " 提到了你");
        }
    }

    /** The rows of the table as JsonObjects (the stored objects; rows stored as other objects are converted once). */
    static List<JsonObject> rows(StandInServer s, String table) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        Map<String, Object> t = s.table(table);
        synchronized (t) {
            for (String key : new ArrayList<String>(t.keySet())) {
                Object row = t.get(key);
                if (!(row instanceof JsonObject)) {
                    row = s.gson.toJsonTree(row);
                    t.put(key, row);
                }
                list.add((JsonObject) row);
            }
        }
        return list;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String text(JsonObject o, String member) {
        return o.has(member) && o.get(member).isJsonPrimitive() ? o.get(member).getAsString() : "";
    }

    private static String id(JsonObject o, String member) {
        return o.has(member) && o.get(member).isJsonPrimitive() ? String.valueOf(o.get(member).getAsLong()) : "";
    }

    private static int heat(JsonObject info) {
        int heat = 0;
        for (String member : new String[] { "praiseCount", "commentCount", "forwardCount" }) {
            heat += info.has(member) && !info.get(member).isJsonNull() ? info.get(member).getAsInt() : 0;
        }
        return heat;
    }

    /** A page ("currentPage" from 1, "pageSize") of the infos as the user sees them, in {list}. */
    private static JsonObject page(StandInServer s, StandInServer.Request r, List<JsonObject> infos) {
        int size = (int) r.longParam("pageSize", 25);
        int from = (int) (Math.max(1, r.longParam("currentPage", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(infos.size(), from + size); i++) {
            list.add(InfoEndpoints.view(s, infos.get(i), r.userId()));
        }
        return list(list);
    }

    /** The discussions whose text holds the given words, newest first. */
    private static List<JsonObject> discussionsWith(StandInServer s, String words) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject info : InfoEndpoints.stream(s, 0, 1, null)) {
            if (s.table("discussions").containsKey(info.get("infoId").getAsString())
                    && text(info, "digest").contains(words)) {
                list.add(info);
            }
        }
        return list;
    }

    /** The topics of the discussions (and the stored ones), most discussed first, each with its count and newest discussion. */
    private static List<JsonObject> topics(StandInServer s) {
        Map<String, Object> stored = s.table("topics");
        List<JsonObject> discussions = discussionsWith(s, "");
        synchronized (stored) {
            for (JsonObject info : discussions) {
                Matcher m = TOPIC.matcher(text(info, "digest"));
                while (m.find()) {
                    if (!stored.containsKey(m.group(1))) {
                        JsonObject topic = new JsonObject();
                        topic.addProperty("topicId", s.nextId());
                        topic.addProperty("topicName", m.group(1));
                        stored.put(m.group(1), topic);
                    }
                }
            }
        }
        List<JsonObject> topics = new ArrayList<JsonObject>();
        for (JsonObject row : rows(s, "topics")) {
            JsonObject topic = row.deepCopy();
            List<JsonObject> with = discussionsWith(s, "#" + text(topic, "topicName") + "#");
            topic.addProperty("num", with.size());
            if (!topic.has("type")) {
                topic.addProperty("type", 0);
            }
            if (!with.isEmpty()) {
                topic.add("discuss", with.get(0));
            }
            topics.add(topic);
        }
        Collections.sort(topics, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return b.get("num").getAsInt() - a.get("num").getAsInt();
            }
        });
        return topics;
    }

    private static boolean subscribes(StandInServer s, String userId, String sourceId) {
        return userId != null && s.table("sourceSubscriptions").containsKey(userId + ":" + sourceId);
    }

    private static List<JsonObject> sourcesOf(StandInServer s, String subjectId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject source : rows(s, "sources")) {
            if (subjectId.equals(id(source, "subjectId"))) {
                list.add(source);
            }
        }
        return list;
    }

    /** The source as the user sees it: its subject's name, its subscribers' count, whether he subscribes it. */
    private static JsonObject source(StandInServer s, JsonObject stored, String userId) {
        JsonObject source = stored.deepCopy();
        String sourceId = id(source, "sourceId");
        int count = 0;
        synchronized (s.table("sourceSubscriptions")) {
            for (String key : s.table("sourceSubscriptions").keySet()) {
                if (key.endsWith(":" + sourceId)) {
                    count++;
                }
            }
        }
        source.addProperty("subscribeCount", count);
        source.addProperty("isSubscribed", subscribes(s, userId, sourceId));
        for (JsonObject subject : rows(s, "subjects")) {
            if (id(subject, "subjectId").equals(id(source, "subjectId"))) {
                source.addProperty("subjectName", text(subject, "subjectName"));
            }
        }
        return source;
    }

    /** The subject as the user sees it: its sources, how many of them he subscribes, their subscriptions in all. */
    private static JsonObject subject(StandInServer s, JsonObject stored, String userId) {
        JsonObject subject = stored.deepCopy();
        JsonArray sources = new JsonArray();
        int mine = 0;
        int all = 0;
        for (JsonObject row : sourcesOf(s, id(subject, "subjectId"))) {
            JsonObject source = source(s, row, userId);
            mine += source.get("isSubscribed").getAsBoolean() ? 1 : 0;
            all += source.get("subscribeCount").getAsInt();
            sources.add(source);
        }
        subject.add("sourceList", sources);
        subject.addProperty("mySubCount", mine);
        subject.addProperty("subscribeCount", all);
        subject.addProperty("isSubscribed", mine > 0);
        return subject;
    }

    private static JsonObject knownSubject(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        long subjectId = r.longParam("subjectId", -1);
        for (JsonObject subject : rows(s, "subjects")) {
            if (subjectId > 0 ? id(subject, "subjectId").equals(String.valueOf(subjectId))
                    : text(subject, "subjectName").equals(r.param("subjectName"))) {
                return subject;
            }
        }
        throw StandInServer.fail(NOT_EXIST, "专题不存在");
    }

    private static JsonObject knownSource(StandInServer s, String sourceId) throws StandInServer.Fail {
        for (JsonObject source : rows(s, "sources")) {
            if (id(source, "sourceId").equals(sourceId)) {
                return source;
            }
        }
        throw StandInServer.fail(NOT_EXIST, "资讯源不存在");
    }

    /** Subscribes or unsubscribes the source, and keeps "subscriptions" (subject level) in step. */
    private static void subscribe(StandInServer s, String userId, JsonObject source, boolean on) {
        String key = userId + ":" + id(source, "sourceId");
        if (on) {
            s.table("sourceSubscriptions").put(key, System.currentTimeMillis());
        } else {
            s.table("sourceSubscriptions").remove(key);
        }
        String subjectId = id(source, "subjectId");
        boolean any = false;
        for (JsonObject sibling : sourcesOf(s, subjectId)) {
            any |= subscribes(s, userId, id(sibling, "sourceId"));
        }
        if (any) {
            s.table("subscriptions").put(userId + ":" + subjectId, true);
        } else {
            s.table("subscriptions").remove(userId + ":" + subjectId);
        }
    }

    /** The subjects and sources whose names hold the words: {subjectList, sourceList}. */
    private static JsonObject found(StandInServer s, String words, String userId) {
        String query = words == null ? "" : words.trim();
        JsonArray subjects = new JsonArray();
        for (JsonObject subject : rows(s, "subjects")) {
            if (!query.isEmpty() && text(subject, "subjectName").contains(query)) {
                subjects.add(subject(s, subject, userId));
            }
        }
        JsonArray sources = new JsonArray();
        for (JsonObject source : rows(s, "sources")) {
            if (!query.isEmpty() && text(source, "sourceName").contains(query)) {
                sources.add(source(s, source, userId));
            }
        }
        JsonObject data = new JsonObject();
        data.add("subjectList", subjects);
        data.add("sourceList", sources);
        return data;
    }
}
