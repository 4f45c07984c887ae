/*
 * Part of the stand-in server (see StandInServer): the requests of the start and home screens.
 * - info/getHeadRecommend.json: the splash headlines, {list: [HeadRecommend]}, from the table "headlines".
 * - info/getSubjectInputTipList.json: what the splash fetches at start, the subjects {list: [Subject]} of the
 *   table "subjects", each with isSubscribed for the session's user (table "subscriptions", keys "<userId>:<subjectId>").
 * - gameAssistant/index.json: the X2 home, an X2HomeData built from the tables "banners" (InfoBannerVO),
 *   "infos" (AppInfo; the two newest are recommended) and "tools" (ToolVO).
 * Tables hold the client's own JSON of each object (Gson of the protocol.meta class), keyed by its id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every handler builds its answer from Gson copies of the stored rows, so adding isSubscribed
 * never changes a stored subject. The newest method runs the whole table through array, reverses
 * it and keeps at most two. "Newest" therefore means the rows stored last, not the ones with the
 * latest time field.
 */
public class StartEndpoints implements Endpoints {

    public void register(final StandInServer s) {
        s.on("info/getHeadRecommend.json", r -> {
            JsonObject data = new JsonObject();
            data.add("list", array(s, "headlines", Integer.MAX_VALUE));
            return data;
        });
        s.on("info/getSubjectInputTipList.json", r -> {
            JsonArray list = array(s, "subjects", Integer.MAX_VALUE);
            for (JsonElement subject : list) {
                JsonObject o = subject.getAsJsonObject();
                o.addProperty("isSubscribed", s.table("subscriptions").containsKey(r.userId() + ":" + o.get("subjectId")));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on("gameAssistant/index.json", r -> {
            JsonObject data = new JsonObject();
            data.add("bannerList", array(s, "banners", Integer.MAX_VALUE));
            data.add("recommendInfoList", newest(s, "infos", 2));
            data.add("toolList", array(s, "tools", Integer.MAX_VALUE));
            return data;
        });
    }

    /** The first max rows of the table, in the order they were stored. */
    private static JsonArray array(StandInServer s, String table, int max) {
        JsonArray list = new JsonArray();
        synchronized (s.table(table)) {
            for (Object row : s.table(table).values()) {
                if (list.size() < max) {
                    list.add(s.gson.toJsonTree(row).deepCopy());
                }
            }
        }
        return list;
    }

    /** The last max rows of the table, newest first. */
    private static JsonArray newest(StandInServer s, String table, int max) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement row : array(s, table, Integer.MAX_VALUE)) {
            rows.add(row);
        }
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonElement row : rows.subList(0, Math.min(max, rows.size()))) {
            list.add(row);
        }
        return list;
    }
}
