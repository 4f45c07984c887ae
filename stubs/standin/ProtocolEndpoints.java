/*
 * Part of the stand-in server (see StandInServer): accounts and sessions, requests R1 to R10 of the protocol
 * map (id and key, login, the three registrations, mobile codes, password reset, logout), plus the event
 * collector that DATracker posts to.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

public class ProtocolEndpoints implements Endpoints {
    static final int ACCOUNT_UNKNOWN = 0x6101;
    static final int NICKNAME_EXISTS = 0x6102;
    static final int ACCOUNT_EXISTS = 0x6103;
    static final int WRONG_PASSWORD = 0x6104;
    static final int WRONG_CODE = 0x6109;
    static final int PHONE_UNKNOWN = 0x610a;
    static final int GUEST = 5;

    private final Random random = new Random();

    public void register(final StandInServer s) {
        s.on("login/id_key_get.json", r -> {
            s.table("devices").put(String.valueOf(r.param("deviceId")), r.params.toString());
            JsonObject data = new JsonObject();
            String key = s.newKey(r.session);
            data.addProperty("initId", r.session.initId);
            data.addProperty("encryptedKey", key);
            r.session.device = r.param("deviceId");
            return data;
        });
        s.on("login/login.json", r -> {
            int type = Integer.parseInt(encrypted(r).param("type"));
            JsonObject user;
            if (type == GUEST) {
                String account = "guest:" + r.session.device;
                if (!accounts(s).containsKey(account)) {
                    create(s, account, null, "游客" + (accounts(s).size() + 1), GUEST);
                }
                user = userOf(s, account);
            } else {
                String account = type + ":" + r.param("username");
                Map<String, Object> a = account(s, account);
                if (a == null) {
                    throw StandInServer.fail(ACCOUNT_UNKNOWN, "帐号不存在");
                }
                if ((type == 0 || type == 4) && !String.valueOf(a.get("password")).equals(r.param("password"))) {
                    throw StandInServer.fail(WRONG_PASSWORD, "用户名或密码错误");
                }
                user = userOf(s, account);
            }
            r.login(user.get("userId").getAsString());
            return user;
        });
        s.on("login/urs_register.json", r -> register(s, encrypted(r), "0:" + r.param("username"), r.param("password"), 0));
        s.on("login/third_register.json", r -> {
            int type = Integer.parseInt(encrypted(r).param("type"));
            JsonObject user = register(s, r, type + ":" + r.param("uid"), r.param("accessToken"), type);
            if (r.param("avatar") != null) {
                user.addProperty("avatar", r.param("avatar"));
            }
            return user;
        });
        s.on("login/getMobileCode.json", r -> code(s, encrypted(r), true));
        s.on("login/getMobilePasswordCode.json", r -> code(s, encrypted(r), false));
        s.on("login/mobile_register.json", r -> {
            checkCode(s, encrypted(r));
            return register(s, r, "4:" + r.param("phoneNumber"), r.param("password"), 4);
        });
        s.on("login/updateMobilePassword.json", r -> {
            checkCode(s, encrypted(r));
            Map<String, Object> a = account(s, "4:" + r.param("phoneNumber"));
            if (a == null) {
                throw StandInServer.fail(PHONE_UNKNOWN, "手机号未注册");
            }
            a.put("password", r.param("password"));
            s.table("codes").remove(r.param("phoneNumber"));
            return null;
        });
        s.on("login/validateCode.json", r -> {
            checkCode(s, r);
            return null;
        });
        s.on("login/phonenumber_check.json", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("registered", account(s, "4:" + r.param("phoneNumber")) != null);
            return data;
        });
        s.on("login/switch_logout.json", r -> {
            r.requireUser();
            r.login(null);
            return null;
        });
        // The event collector: keeps every batch the tracker posts, answers how many it holds.
        s.on("receiver", r -> {
            Map<String, Object> events = s.table("collector");
            events.put(String.valueOf(s.nextId()), new String(r.body, "UTF-8"));
            return StandInServer.raw("application/json", "{\"received\":" + events.size() + "}");
        });
    }

    /** Encrypted requests carry their parameters only in "encrypt". */
    private static StandInServer.Request encrypted(StandInServer.Request r) throws StandInServer.Fail {
        if (!r.encrypted) {
            throw StandInServer.fail(StandInServer.KEY_EXPIRED, "参数未加密");
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(StandInServer s, String account) {
        return (Map<String, Object>) accounts(s).get(account);
    }

    private static Map<String, Object> accounts(StandInServer s) {
        return s.table("accounts");
    }

    private static JsonObject userOf(StandInServer s, String account) {
        return s.user(String.valueOf(account(s, account).get("userId")));
    }

    private static JsonObject register(StandInServer s, StandInServer.Request r, String account, String password,
            int type) throws StandInServer.Fail {
        String nickname = r.param("nickname");
        synchronized (s) {
            if (account(s, account) != null) {
                throw StandInServer.fail(ACCOUNT_EXISTS, "帐号已存在");
            }
            for (Object u : s.table("users").values()) {
                if (((JsonObject) u).get("nickname").getAsString().equals(nickname)) {
                    throw StandInServer.fail(NICKNAME_EXISTS, "昵称已存在");
                }
            }
            JsonObject user = create(s, account, password, nickname, type);
            r.login(user.get("userId").getAsString());
            return user;
        }
    }

    private static JsonObject create(StandInServer s, String account, String password, String nickname, int type) {
        String userId = String.valueOf(s.nextId());
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickname", nickname);
        user.addProperty("loginType", type);
        user.addProperty("userAttr", 5);
        user.addProperty("userType", 0);
        user.addProperty("avatar", "");
        s.table("users").put(userId, user);
        Map<String, Object> a = new java.util.HashMap<String, Object>();
        a.put("userId", userId);
        a.put("password", password);
        accounts(s).put(account, a);
        return user;
    }

    private JsonObject code(StandInServer s, StandInServer.Request r, boolean forRegister) throws StandInServer.Fail {
        String phone = r.param("phoneNumber");
        boolean known = account(s, "4:" + phone) != null;
        if (forRegister && known) {
            throw StandInServer.fail(ACCOUNT_EXISTS, "手机号已注册");
        }
        if (!forRegister && !known) {
            throw StandInServer.fail(PHONE_UNKNOWN, "手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        s.table("codes").put(phone, code);
        JsonObject data = new JsonObject();
        data.addProperty("mobileCode", code);
        return data;
    }

    private static void checkCode(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        Object code = s.table("codes").get(r.param("phoneNumber"));
        if (code == null || !code.equals(r.param("verifyCode"))) {
            throw StandInServer.fail(WRONG_CODE, "验证码错误");
        }
    }
}
