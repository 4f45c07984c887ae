// Stand-in for the open platforms of the share services (NetEase, Sina and Tencent weibo, Renren,
// Qzone/QQ, WeChat): sign-in and share services that cannot be had here. Signs in the device's
// user of each service at once, keeps tokens, accounts and everything shared, in memory.
package openplatform;

import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SharePlatform {

    /** One thing shared: service is a share type's value, or the app's name ("qq", "wechat"). */
    public static class Shared {
        public final String service, userId, title, text, image, url;

        Shared(String service, String userId, String title, String text, String image, String url) {
            this.service = service;
            this.userId = userId;
            this.title = title;
            this.text = text;
            this.image = image;
            this.url = url;
        }
    }

    private static final Map<String, String> tokens = new HashMap<String, String>(); // token -> type:uid
    private static final Map<String, String> names = new HashMap<String, String>(); // type:uid -> name
    private static final List<Shared> shared = new ArrayList<Shared>();

    /** Signs in the device's user of service type for the app; access_token, uid, expires_in (s). */
    public static synchronized Bundle authorize(int type, String appKey) throws IOException {
        if (appKey == null || appKey.length() == 0) {
            throw new IOException("app key missing");
        }
        String uid = String.valueOf(1000 + type);
        String token = UUID.randomUUID().toString();
        tokens.put(token, type + ":" + uid);
        names.put(type + ":" + uid, "user" + uid);
        Bundle bundle = new Bundle();
        bundle.putString("access_token", token);
        bundle.putString("uid", uid);
        bundle.putString("expires_in", "86400");
        return bundle;
    }

    /** {uid, name, picture url, page url} of the token's user. */
    public static synchronized String[] user(int type, String token) throws IOException {
        String key = account(type, token);
        String uid = key.substring(key.indexOf(':') + 1);
        return new String[] { uid, names.get(key), "http://open.example/" + key + "/avatar.png",
                "http://open.example/" + key };
    }

    /** Publishes a post as the token's user; its id. */
    public static synchronized String post(int type, String token, String title, String text,
            String image, String url) throws IOException {
        String key = account(type, token);
        if (text == null || text.trim().length() == 0) {
            throw new IOException("empty content");
        }
        shared.add(new Shared(String.valueOf(type), key.substring(key.indexOf(':') + 1), title, text, image, url));
        return String.valueOf(shared.size());
    }

    /** What an installed app (QQ, WeChat) was handed to share. */
    public static synchronized void shareFromApp(String app, String title, String text, String image, String url) {
        shared.add(new Shared(app, "", title, text, image, url));
    }

    /** The other users of the service, {uid, name, picture url} each. */
    public static synchronized List<String[]> following(int type, String token) throws IOException {
        String me = account(type, token);
        List<String[]> list = new ArrayList<String[]>();
        for (Map.Entry<String, String> e : names.entrySet()) {
            if (e.getKey().startsWith(type + ":") && !e.getKey().equals(me)) {
                String uid = e.getKey().substring(e.getKey().indexOf(':') + 1);
                list.add(new String[] { uid, e.getValue(), "http://open.example/" + e.getKey() + "/avatar.png" });
            }
        }
        return list;
    }

    public static synchronized List<Shared> shared() {
        return new ArrayList<Shared>(shared);
    }

    public static synchronized void reset() {
        tokens.clear();
        names.clear();
        shared.clear();
    }

    private static String account(int type, String token) throws IOException {
        String key = token == null ? null : tokens.get(token);
        if (key == null || !key.startsWith(type + ":")) {
            throw new IOException("invalid token");
        }
        return key;
    }
}
