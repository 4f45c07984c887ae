/*
 * Part of the stand-in server (see StandInServer): people. User pages and profile edits (R70, R74), fans and
 * follows (R71-R73), the find-friends lists (popular, guess, authenticated, recommended: R51, R52 and the
 * square's pop/guess lists), user search (R49) and contacts matched against accounts (R15). Users are the
 * ones ProtocolEndpoints registers; follows are kept as "follower>followed" -> time. A user's detail also counts
 * his profile's lists (InfoEndpoints.profileList) and the subjects he subscribes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AccountsEndpoints implements Endpoints {
    static final int USER_UNKNOWN = 0x6201;

    public void register(final StandInServer s) {
        s.on("user/getUserDetail.json", r -> {
            JsonObject user = view(s, known(s, r.param("userId")), r.userId());
            String id = user.get("userId").getAsString();
            String[][] lists = { { "infoCount", "getDiscuss" }, { "commentCount", "getComment" },
                    { "praiseCount", "getPraise" }, { "liveCount", "live" } };
            for (String[] list : lists) {
                user.addProperty(list[0], InfoEndpoints.profileList(s, list[1], id, r.userId()).size());
            }
            int subjects = 0;
            synchronized (s.table("subscriptions")) {
                for (String key : s.table("subscriptions").keySet()) {
                    subjects += key.startsWith(id + ":") ? 1 : 0;
                }
            }
            user.addProperty("subscribeCount", subjects);
            JsonObject data = new JsonObject();
            data.add("user", user);
            return data;
        });
        s.on("user/getFansList.json", r -> page(s, r, followers(s, known(s, r.param("userId")).get("userId").getAsString())));
        s.on("user/getFollowList.json", r -> page(s, r, followed(s, known(s, r.param("userId")).get("userId").getAsString())));
        s.on("user/follow.json", r -> {
            String me = r.requireUser();
            String other = known(s, r.param("userId")).get("userId").getAsString();
            if (!me.equals(other)) {
                follows(s).put(me + ">" + other, s.nextId());
            }
            return null;
        });
        s.on("user/cancelFollow.json", r -> {
            follows(s).remove(r.requireUser() + ">" + known(s, r.param("userId")).get("userId").getAsString());
            return null;
        });
        s.on("user/updateUser.json", r -> {
            JsonObject user = known(s, r.requireUser());
            for (String name : new String[] {"avatar", "nickname", "signature", "province", "city"}) {
                if (r.param(name) != null) {
                    user.addProperty(name, r.param(name));
                }
            }
            for (String name : new String[] {"gender", "birthday", "shareLocation"}) {
                if (r.param(name) != null) {
                    user.addProperty(name, Long.parseLong(r.param(name)));
                }
            }
            return null;
        });
        s.on("square/person_list.json", r -> {
            String query = String.valueOf(r.param("queryStr"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject user : users(s)) {
                if (user.get("nickname").getAsString().contains(query)) {
                    found.add(user);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", found.size());
            result.add("list", pageOf(s, r, found));
            JsonObject data = new JsonObject();
            data.add("searchResult", result);
            return data;
        });
        // Most fans first.
        s.on("square/friend_pop_list.json", r -> {
            List<JsonObject> list = others(s, r.userId());
            list.sort(Comparator.comparingInt((JsonObject u) -> -followers(s, u.get("userId").getAsString()).size()));
            return list(pageOf(s, r, list));
        });
        // Users that the people you follow follow, whom you do not follow yet.
        s.on("square/friend_guess_list.json", r -> {
            String me = r.requireUser();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject user : others(s, me)) {
                String id = user.get("userId").getAsString();
                if (!follows(s).containsKey(me + ">" + id)) {
                    for (String friend : followed(s, me)) {
                        if (follows(s).containsKey(friend + ">" + id)) {
                            list.add(user);
                            break;
                        }
                    }
                }
            }
            return list(pageOf(s, r, list));
        });
        // Everyone you do not follow yet.
        s.on("square/friend_recommand_list.json", r -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject user : others(s, r.userId())) {
                if (r.userId() == null || !follows(s).containsKey(r.userId() + ">" + user.get("userId").getAsString())) {
                    list.add(user);
                }
            }
            return list(pageOf(s, r, list));
        });
        // Verified users (userAttr 6).
        s.on("square/authenticated_user_list.json", r -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject user : others(s, r.userId())) {
                if (user.has("userAttr") && user.get("userAttr").getAsInt() == 6) {
                    list.add(user);
                }
            }
            int count = (int) r.longParam("count", list.size());
            return list(pageOf(s, list.subList(0, Math.min(count, list.size())), r.userId()));
        });
        // Contacts (phone numbers or account names) matched against the accounts.
        s.on("set/check_xoneuser.json", r -> {
            String me = r.userId();
            JsonArray answer = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.param("usernamelist")).getAsJsonArray()) {
                String username = e.getAsJsonObject().get("username").getAsString();
                JsonObject vo = new JsonObject();
                vo.addProperty("username", username);
                vo.addProperty("nickname", e.getAsJsonObject().get("nickname").getAsString());
                JsonObject user = byAccountName(s, username);
                vo.addProperty("activated", user != null);
                if (user != null) {
                    String id = user.get("userId").getAsString();
                    vo.addProperty("userId", id);
                    vo.addProperty("nickname", user.get("nickname").getAsString());
                    vo.add("avatar", user.get("avatar"));
                    vo.addProperty("follow", me != null && follows(s).containsKey(me + ">" + id) ? 1 : 0);
                    vo.addProperty("followed", me != null && follows(s).containsKey(id + ">" + me) ? 1 : 0);
                }
                answer.add(vo);
            }
            JsonObject data = new JsonObject();
            data.add("usernameList", answer);
            return data;
        });
    }

    static Map<String, Object> follows(StandInServer s) {
        return s.table("follows");
    }

    private static JsonObject known(StandInServer s, String userId) throws StandInServer.Fail {
        JsonObject user = s.user(userId);
        if (user == null) {
            throw StandInServer.fail(USER_UNKNOWN, "用户不存在");
        }
        return user;
    }

    private static List<JsonObject> users(StandInServer s) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (Object u : s.table("users").values()) {
            list.add((JsonObject) u);
        }
        list.sort(Comparator.comparing((JsonObject u) -> Long.parseLong(u.get("userId").getAsString())));
        return list;
    }

    /** Registered users other than me (guests left out). */
    private static List<JsonObject> others(StandInServer s, String me) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject user : users(s)) {
            if (!user.get("userId").getAsString().equals(me) && user.get("loginType").getAsInt() != 5) {
                list.add(user);
            }
        }
        return list;
    }

    private static JsonObject byAccountName(StandInServer s, String name) {
        for (Map.Entry<String, Object> account : s.table("accounts").entrySet()) {
            if (account.getKey().substring(account.getKey().indexOf(':') + 1).equals(name)) {
                return s.user(String.valueOf(((Map<?, ?>) account.getValue()).get("userId")));
            }
        }
        return null;
    }

    /** Who follows userId, newest first (follow time in "time"). */
    private static List<String> followers(StandInServer s, String userId) {
        return related(s, userId, true);
    }

    private static List<String> followed(StandInServer s, String userId) {
        return related(s, userId, false);
    }

    private static List<String> related(StandInServer s, String userId, boolean fans) {
        List<Map.Entry<String, Object>> pairs = new ArrayList<Map.Entry<String, Object>>();
        for (Map.Entry<String, Object> e : follows(s).entrySet()) {
            String[] ab = e.getKey().split(">");
            if (ab[fans ? 1 : 0].equals(userId)) {
                pairs.add(e);
            }
        }
        pairs.sort(Comparator.comparingLong((Map.Entry<String, Object> e) -> -((Long) e.getValue())));
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, Object> e : pairs) {
            ids.add(e.getKey().split(">")[fans ? 0 : 1] + "@" + e.getValue());
        }
        return ids;
    }

    /** A fans/follow page: "count" users older than "maxTime" (when above 0), each with its follow time. */
    private static JsonObject page(StandInServer s, StandInServer.Request r, List<String> related) {
        long maxTime = r.longParam("maxTime", -1);
        int count = (int) r.longParam("count", 25);
        JsonArray list = new JsonArray();
        for (String idAtTime : related) {
            long time = Long.parseLong(idAtTime.substring(idAtTime.indexOf('@') + 1));
            if ((maxTime <= 0 || time < maxTime) && list.size() < count) {
                JsonObject user = view(s, s.user(idAtTime.substring(0, idAtTime.indexOf('@'))), r.userId());
                user.addProperty("time", time);
                list.add(user);
            }
        }
        return list(list);
    }

    private static JsonArray pageOf(StandInServer s, StandInServer.Request r, List<JsonObject> users) {
        int size = (int) r.longParam("pageSize", 25);
        int from = Math.max(0, (int) r.longParam("currentPage", 1) - 1) * size;
        return pageOf(s, users.subList(Math.min(from, users.size()), Math.min(from + size, users.size())), r.userId());
    }

    private static JsonArray pageOf(StandInServer s, List<JsonObject> users, String me) {
        JsonArray list = new JsonArray();
        for (JsonObject user : users) {
            list.add(view(s, user, me));
        }
        return list;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The user as a client sees it: counts, and whether the viewer follows them / is followed by them. */
    static JsonObject view(StandInServer s, JsonObject user, String viewer) {
        JsonObject view = user.deepCopy();
        String id = user.get("userId").getAsString();
        view.addProperty("fansCount", followers(s, id).size());
        view.addProperty("focusCount", followed(s, id).size());
        view.addProperty("follow", viewer != null && follows(s).containsKey(viewer + ">" + id) ? 1 : 0);
        view.addProperty("followed", viewer != null && follows(s).containsKey(id + ">" + viewer) ? 1 : 0);
        return view;
    }
}
