/*
 * Part of the stand-in server (see StandInServer): the requests of the game tutorials part.
 * - mobileGame/getGameByUpdateTime.json: the games (MobileGameVO1 plus "updateTime") of the table "mobileGames"
 *   changed after "timestamp", {mobileGame: [...], lastUpdate: the newest updateTime, or timestamp}.
 * - tool/getToolSection.json: the sections (ToolSectionVO plus "subjectId", "toolCode", "parentSectionId") of the
 *   table "toolSections" under the given subject, tool code and parent (none = top level), {toolSectionList: [...]}.
 * - tool/getInfoListByToolSection.json: the infos (AppInfo, table "infos") that the table "sectionInfos" (info id ->
 *   section id) puts in section "id", newest first, page "currentPage" (from 1) of "pageSize", {list: [...]}.
 * Tables hold the client's own JSON of each object, keyed by its id (package name for the games).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * With timestamp 100 and games updated at 150 and 120, both games are returned and lastUpdate is
 * 150. If nothing is newer, lastUpdate stays 100. Info pages are ordered by time, newest first,
 * and a missing time counts as 0, so those infos sort last.
 */
public class X3Endpoints implements Endpoints {

    public void register(final StandInServer s) {
        s.on("mobileGame/getGameByUpdateTime.json", r -> {
            long since = r.longParam("timestamp", 0L);
            long lastUpdate = since;
            JsonArray games = new JsonArray();
            for (JsonObject game : rows(s, "mobileGames")) {
                long updateTime = game.has("updateTime") ? game.get("updateTime").getAsLong() : 0L;
                if (updateTime > since) {
                    games.add(game);
                    lastUpdate = Math.max(lastUpdate, updateTime);
                }
            }
            JsonObject data = new JsonObject();
            data.add("mobileGame", games);
            data.addProperty("lastUpdate", lastUpdate);
            return data;
        });
        s.on("tool/getToolSection.json", r -> {
            JsonArray sections = new JsonArray();
            for (JsonObject section : rows(s, "toolSections")) {
                if (same(section, "subjectId", r.param("subjectId")) && same(section, "toolCode", r.param("toolCode"))
                        && same(section, "parentSectionId", r.param("parentSectionId"))) {
                    sections.add(section);
                }
            }
            JsonObject data = new JsonObject();
            data.add("toolSectionList", sections);
            return data;
        });
        s.on("tool/getInfoListByToolSection.json", r -> {
            String sectionId = r.param("id");
            List<JsonObject> infos = new ArrayList<JsonObject>();
            for (JsonObject info : rows(s, "infos")) {
                JsonElement id = info.get("infoId");
                if (id != null && sectionId != null && sectionId.equals(s.table("sectionInfos").get(id.getAsString()))) {
                    infos.add(info);
                }
            }
            infos.sort((a, b) -> Long.compare(time(b), time(a)));
            int pageSize = (int) r.longParam("pageSize", 25);
            int from = (int) Math.max(0, (r.longParam("currentPage", 1) - 1) * pageSize);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(infos.size(), from + pageSize); i++) {
                list.add(infos.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** The rows of a table as JSON objects, in the order they were stored. */
    private static List<JsonObject> rows(StandInServer s, String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        synchronized (s.table(table)) {
            for (Object row : s.table(table).values()) {
                rows.add(s.gson.toJsonTree(row).getAsJsonObject());
            }
        }
        return rows;
    }

    /** Whether the row's member has the asked value; an absent value asks for rows without the member. */
    private static boolean same(JsonObject row, String member, String value) {
        JsonElement e = row.get(member);
        String stored = e == null || e.isJsonNull() ? null : e.getAsString();
        return value == null ? stored == null : value.equals(stored);
    }

    private static long time(JsonObject info) {
        JsonElement t = info.get("time");
        return t == null || t.isJsonNull() ? 0L : t.getAsLong();
    }
}
