/*
 * Part of the stand-in server (see StandInServer): the game tools and the hero simulator (map-protocol R85, R86,
 * R110-R120). Tables hold the client's JSON of each object, keyed by its id, in insertion order:
 * - "tools" (ToolVO, read by StartEndpoints too; server-side "description", "imageList" for the detail);
 *   "userTools" ("<userId>:<toolId>" -> time added): a user's tools.
 *   tool/list.json adds the tools of "addIds" and removes those of "delIds" (comma lists) for the session's user,
 *   then answers {toolList: the user's tools (isMyTool), list: page "currentPage" (from 1) of "pageSize" of the
 *   other tools that are on shelf (all when no page is asked)}. tool/detail.json: {tooldetail: the tool with
 *   its installationCount}. An unknown tool fails with 0x6301.
 * - "simHeroes", "simMaps", "simSkills", "simTalents", "simRecomTalents" (the simulator's rows in its own field
 *   names, HID/Name/Type..., id/name, SID..., TID..., TRID...): fb/tools/database/heroinfo.json answers them as
 *   英雄/地图/技能/天赋/推荐天赋, and 类型 = the heroes' distinct types. "fknsgHeroes" (FknsgDatabaseHeroVO):
 *   fknsg/tools/database/hero.json {英雄: [...]}. "formations" (FknsgEmbattileRecom): DreamTeam/recommend.json.
 * - "embattles" (FknsgEmbattileVO): line-ups the users publish (pub.json), newest first in list.json, the
 *   user's own in listMy.json, praised or trodden on (praise.json, flag true/false) once per user ("embattlePraises").
 * - "talents" ({id, userId, heroId, mapId, talent, updateTime}): a user's talent plans; add, update (own only,
 *   else 0x6302), delete (comma list of ids) and list them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ToolsEndpoints implements Endpoints {
    static final int UNKNOWN_TOOL = 0x6301;
    static final int UNKNOWN_TALENT = 0x6302;

    public void register(final StandInServer s) {
        s.on("tool/list.json", r -> {
            String me = r.requireUser();
            for (String id : ids(r.param("addIds"))) {
                tool(s, id);
                s.table("userTools").put(me + ":" + id, System.currentTimeMillis());
            }
            for (String id : ids(r.param("delIds"))) {
                s.table("userTools").remove(me + ":" + id);
            }
            JsonArray mine = new JsonArray();
            List<JsonObject> others = new ArrayList<JsonObject>();
            for (JsonObject tool : rows(s, "tools")) {
                boolean added = s.table("userTools").containsKey(me + ":" + tool.get("toolId").getAsString());
                tool.addProperty("isMyTool", added);
                if (added) {
                    mine.add(tool);
                } else if (!tool.has("offShelf") || !tool.get("offShelf").getAsBoolean()) {
                    others.add(tool);
                }
            }
            int pageSize = (int) r.longParam("pageSize", 0);
            int from = pageSize == 0 ? 0 : (int) Math.max(0, (r.longParam("currentPage", 1) - 1) * pageSize);
            int to = pageSize == 0 ? others.size() : Math.min(others.size(), from + pageSize);
            JsonObject data = new JsonObject();
            data.add("toolList", mine);
            data.add("list", array(others.subList(Math.min(from, to), to)));
            return data;
        });
        s.on("tool/detail.json", r -> {
            String id = r.param("toolId");
            JsonObject tool = tool(s, id);
            int count = 0;
            synchronized (s.table("userTools")) {
                for (String key : s.table("userTools").keySet()) {
                    count += key.endsWith(":" + id) ? 1 : 0;
                }
            }
            tool.addProperty("installationCount", count);
            if (!tool.has("imageList")) {
                tool.add("imageList", new JsonArray());
            }
            JsonObject data = new JsonObject();
            data.add("tooldetail", tool);
            return data;
        });

        s.on("fb/tools/database/heroinfo.json", r -> {
            JsonObject data = new JsonObject();
            List<JsonObject> heroes = rows(s, "simHeroes");
            data.add("英雄", array(heroes));
            Set<String> types = new LinkedHashSet<String>();
            for (JsonObject hero : heroes) {
                types.add(hero.get("Type").getAsString());
            }
            JsonArray typeList = new JsonArray();
            for (String type : types) {
                JsonObject o = new JsonObject();
                o.addProperty("Type", type);
                typeList.add(o);
            }
            data.add("类型", typeList);
            data.add("地图", array(rows(s, "simMaps")));
            data.add("技能", array(rows(s, "simSkills")));
            data.add("天赋", array(rows(s, "simTalents")));
            data.add("推荐天赋", array(rows(s, "simRecomTalents")));
            return data;
        });
        s.on("fknsg/tools/database/hero.json", r -> {
            JsonObject data = new JsonObject();
            data.add("英雄", array(rows(s, "fknsgHeroes")));
            return data;
        });
        s.on("fknsg/tools/DreamTeam/recommend.json", r -> {
            JsonObject data = new JsonObject();
            data.add("formations", array(rows(s, "formations")));
            return data;
        });

        s.on("sanguo/embattle/pub.json", r -> {
            String me = r.requireUser();
            JsonObject e = new JsonObject();
            String id = String.valueOf(s.nextId());
            e.addProperty("id", id);
            e.addProperty("userId", me);
            for (String name : new String[] { "soldier", "partner", "title", "description" }) {
                e.addProperty(name, r.param(name));
            }
            e.addProperty("praise", 0);
            e.addProperty("createTime", System.currentTimeMillis());
            s.table("embattles").put(id, e);
            return null;
        });
        s.on("sanguo/embattle/list.json", r -> embattles(s, r, null));
        s.on("sanguo/embattle/listMy.json", r -> embattles(s, r, r.requireUser()));
        s.on("sanguo/embattle/praise.json", r -> {
            String me = r.requireUser();
            JsonObject e = (JsonObject) s.table("embattles").get(r.param("id"));
            if (e == null) {
                throw StandInServer.fail(0x6303, "阵容不存在");
            }
            if (s.table("embattlePraises").put(me + ":" + r.param("id"), true) == null) {
                e.addProperty("praise", e.get("praise").getAsInt() + ("true".equals(r.param("flag")) ? 1 : -1));
            }
            return null;
        });

        s.on("talent/gettalents.json", r -> {
            String me = r.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject t : rows(s, "talents")) {
                if (me.equals(t.get("userId").getAsString())) {
                    list.add(t);
                }
            }
            JsonObject data = new JsonObject();
            data.add("talentList", list);
            return data;
        });
        s.on("talent/addtalent.json", r -> {
            JsonObject t = new JsonObject();
            long id = s.nextId();
            t.addProperty("id", id);
            t.addProperty("userId", r.requireUser());
            t.addProperty("heroId", r.longParam("heroId", 0));
            t.addProperty("mapId", r.longParam("mapId", 0));
            t.addProperty("talent", r.param("talent"));
            t.addProperty("updateTime", System.currentTimeMillis());
            s.table("talents").put(String.valueOf(id), t);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return data;
        });
        s.on("talent/updatetalent.json", r -> {
            JsonObject t = (JsonObject) s.table("talents").get(r.param("id"));
            if (t == null || !r.requireUser().equals(t.get("userId").getAsString())) {
                throw StandInServer.fail(UNKNOWN_TALENT, "加点方案不存在");
            }
            t.addProperty("talent", r.param("talent"));
            t.addProperty("mapId", r.longParam("mapId", 0));
            t.addProperty("updateTime", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            for (String name : new String[] { "id", "talent", "mapId" }) {
                data.add(name, t.get(name));
            }
            return data;
        });
        s.on("talent/deltalent.json", r -> {
            String me = r.requireUser();
            for (String id : ids(r.param("ids"))) {
                JsonObject t = (JsonObject) s.table("talents").get(id);
                if (t != null && me.equals(t.get("userId").getAsString())) {
                    s.table("talents").remove(id);
                }
            }
            return null;
        });
    }

    /** A page ("currentPage" from 1, "pageSize") of the line-ups, newest first; only the user's when userId is given. */
    private static JsonObject embattles(StandInServer s, StandInServer.Request r, String userId) {
        List<JsonObject> all = rows(s, "embattles");
        Collections.reverse(all);
        List<JsonObject> chosen = new ArrayList<JsonObject>();
        for (JsonObject e : all) {
            if (userId == null || userId.equals(e.get("userId").getAsString())) {
                e.addProperty("praiseFlag", s.table("embattlePraises").containsKey(r.userId() + ":" + e.get("id").getAsString()));
                chosen.add(e);
            }
        }
        int pageSize = (int) r.longParam("pageSize", 25);
        int from = (int) Math.min(chosen.size(), Math.max(0, (r.longParam("currentPage", 1) - 1) * pageSize));
        JsonObject data = new JsonObject();
        data.add("list", array(chosen.subList(from, Math.min(chosen.size(), from + pageSize))));
        return data;
    }

    /** A copy of the stored tool, or 0x6301 when there is none. */
    private static JsonObject tool(StandInServer s, String id) throws StandInServer.Fail {
        Object tool = id == null ? null : s.table("tools").get(id);
        if (tool == null) {
            throw StandInServer.fail(UNKNOWN_TOOL, "工具不存在");
        }
        return s.gson.toJsonTree(tool).deepCopy().getAsJsonObject();
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<String>();
        if (list != null) {
            for (String id : Arrays.asList(list.split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /** Copies of the table's rows as JSON objects, in the order they were stored. */
    static List<JsonObject> rows(StandInServer s, String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        synchronized (s.table(table)) {
            for (Object row : s.table(table).values()) {
                rows.add(s.gson.toJsonTree(row).deepCopy().getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement row : rows) {
            a.add(row);
        }
        return a;
    }
}
