/*
 * Part of the stand-in server (see StandInServer): what the core's discussion sender posts.
 * - info/postDiscuss.json: a new discussion of the logged-in user ("discussions", by id) from its text, picture
 *   URL and voice URL and length; the answer holds it as "discuss". The users it names as "@nickname" find it
 *   in their message centre (DiscussEndpoints.mentions).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CoreEndpoints implements Endpoints {

    public void register(final StandInServer s) {
        s.on("info/postDiscuss.json", r -> {
            String user = r.requireUser();
            JsonObject info = new JsonObject();
            info.addProperty("infoId", String.valueOf(s.nextId()));
            info.addProperty("infoType", 10);
            info.addProperty("digest", r.param("text"));
            info.addProperty("time", System.currentTimeMillis());
            JsonObject head = s.user(user);
            if (head != null) {
                info.add("user", head);
            }
            if (r.param("imageUrl") != null) {
                JsonObject image = new JsonObject();
                image.addProperty("url", r.param("imageUrl"));
                JsonArray images = new JsonArray();
                images.add(image);
                info.add("images", images);
            }
            if (r.param("audioUrl") != null) {
                JsonObject audio = new JsonObject();
                audio.addProperty("url", r.param("audioUrl"));
                audio.addProperty("duration", r.longParam("duration", 0));
                JsonArray audios = new JsonArray();
                audios.add(audio);
                info.add("audios", audios);
            }
            s.table("discussions").put(info.get("infoId").getAsString(), info);
            DiscussEndpoints.mentions(s, user, r.param("text"), PushEndpoints.KIND_AT_DISCUSS, info);
            JsonObject data = new JsonObject();
            data.add("discuss", info);
            return data;
        });
    }
}
