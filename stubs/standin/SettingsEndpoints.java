/*
 * Part of the stand-in server (see StandInServer): the requests of the settings, feedback, about and share
 * screens (R11-R14, R16-R19, R23, R56 of the protocol map).
 * - set/app_get.json, set/app_set.json: the user's push and message settings ("appSettings", by user id);
 *   a save is stamped with the server's time.
 * - set/get_bindingInfo.json, set/uploadBindingAccount.json: the user's bound share accounts
 *   ("bindings", by user id, one per account type; an upload replaces an older entry of its type).
 * - app/getAppInfo.json: the newest release of table "releases" ({version, updateAddress, description}).
 * - dma/android/phone/<package>/app.json: the recommended apps of table "recommApps" (JSON text each).
 * - ft/file.fb, ft/commentInner.fb (feedback host): log files ("feedbackFiles") and feedback ("feedback").
 * - info/getInfoDetailShortUrl.json: a short link for an info; square/share.json: shares reported ("shares").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsEndpoints implements Endpoints {
    private static final String[] SWITCHES = { "receiveAllMessage", "receiveAllComment", "atMe", "newComment",
            "newLetter", "newFans", "friendDynamic", "praise", "shock", "sound" };

    public void register(final StandInServer s) {
        s.on("set/app_get.json", r -> {
            JsonObject config = (JsonObject) s.table("appSettings").get(r.requireUser());
            if (config == null) {
                config = new JsonObject();
                for (String name : SWITCHES) {
                    config.addProperty(name, true);
                }
                config.addProperty("banPush", false);
                config.addProperty("timestamp", 0L);
            }
            return wrap("config", config);
        });
        s.on("set/app_set.json", r -> {
            String user = r.requireUser();
            JsonObject config = JsonParser.parseString(r.param("config")).getAsJsonObject();
            config.addProperty("timestamp", System.currentTimeMillis());
            s.table("appSettings").put(user, config);
            return wrap("config", config);
        });
        s.on("set/get_bindingInfo.json", r -> wrap("list", bindings(s, r.requireUser())));
        s.on("set/uploadBindingAccount.json", r -> {
            Map<String, Object> mine = s.table("bindings");
            String user = r.requireUser();
            synchronized (mine) {
                @SuppressWarnings("unchecked")
                Map<Integer, JsonObject> byType = (Map<Integer, JsonObject>) mine.get(user);
                if (byType == null) {
                    mine.put(user, byType = new LinkedHashMap<Integer, JsonObject>());
                }
                for (Object o : JsonParser.parseString(r.param("accountlist")).getAsJsonArray()) {
                    JsonObject vo = (JsonObject) o;
                    JsonObject old = byType.get(vo.get("type").getAsInt());
                    if (old == null || old.get("timeDiff").getAsLong() <= vo.get("timeDiff").getAsLong()) {
                        byType.put(vo.get("type").getAsInt(), vo);
                    }
                }
            }
            return wrap("list", bindings(s, user));
        });
        s.on("app/getAppInfo.json", r -> {
            JsonObject newest = new JsonObject();
            for (Object o : s.table("releases").values()) {
                JsonObject release = (JsonObject) o;
                if (!newest.has("version") || compare(release.get("version").getAsString(),
                        newest.get("version").getAsString()) > 0) {
                    newest = release;
                }
            }
            return wrap("clientInfo", newest);
        });
        s.on("dma/android/phone/com.netease.xone.xym/app.json", r -> {
            JsonArray apps = new JsonArray();
            for (Object o : s.table("recommApps").values()) {
                apps.add(o.toString());
            }
            return StandInServer.raw("application/json", apps.toString());
        });
        s.on("ft/file.fb", r -> {
            byte[] log = r.files.get("Filedata");
            JsonObject answer = new JsonObject();
            answer.addProperty("success", log != null && log.length > 0);
            if (log != null && log.length > 0) {
                String id = String.valueOf(s.nextId());
                s.table("feedbackFiles").put(id, log);
                answer.addProperty("fileId", id);
            }
            return StandInServer.raw("application/json", answer.toString());
        });
        s.on("ft/commentInner.fb", r -> {
            // The form is encoded in GB2312, whatever its content type says.
            Map<String, String> form = new LinkedHashMap<String, String>();
            for (String pair : new String(r.body, "ISO-8859-1").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "GB2312"));
                }
            }
            String content = form.get("content");
            String fileId = form.get("fileId");
            boolean ok = content != null && content.trim().length() > 0
                    && (fileId == null || s.table("feedbackFiles").containsKey(fileId));
            if (ok) {
                s.table("feedback").put(String.valueOf(s.nextId()), form);
            }
            return StandInServer.raw("text/plain", String.valueOf(ok));
        });
        s.on("info/getInfoDetailShortUrl.json", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("1", s.baseUrl() + "s/" + r.param("id")
                    + (r.param("productId") == null ? "" : "?from=" + r.param("productId")));
            return data;
        });
        s.on("square/share.json", r -> {
            JsonObject share = new JsonObject();
            share.addProperty("userId", r.userId());
            share.addProperty("type", Integer.parseInt(r.param("type")));
            share.addProperty("shareTime", r.longParam("shareTime", 0));
            s.table("shares").put(String.valueOf(s.nextId()), share);
            return share;
        });
    }

    private static JsonObject wrap(String name, Object value) {
        JsonObject data = new JsonObject();
        data.add(name, (JsonElement) value);
        return data;
    }

    private static JsonArray bindings(StandInServer s, String user) {
        JsonArray list = new JsonArray();
        @SuppressWarnings("unchecked")
        Map<Integer, JsonObject> byType = (Map<Integer, JsonObject>) s.table("bindings").get(user);
        if (byType != null) {
            for (JsonObject vo : byType.values()) {
                list.add(vo);
            }
        }
        return list;
    }

    /** Compares dotted version numbers part by part ("1.10" is newer than "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
