/*
 * Stand-in for the app's server (api.example, tools.example, app.tools.example, feedback.example and the
 * event collector), which cannot be had. A small HTTP server on 127.0.0.1 that keeps everything in memory and
 * answers in the envelope the client parses: {"resCode":12288,"resReason":"...","data":...}; 12288 is success.
 * Encrypted requests (initId + encrypt) are decrypted with the key that login/id_key_get.json handed out, the
 * way com.netease.util.EnctryUtil encrypts. Every answer is computed from what was stored or sent.
 *
 * Start: StandInServer.start() (one server per class loader, on a free port); it sets the system property
 * "xone.server" that XoneRequestFactory reads, so every base URL points here. Endpoints: one file per part,
 * standin/<Part>Endpoints.java implementing Endpoints; the server finds them itself.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.jar.JarEntry;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    public static final String SETTING = "xone.server";
    public static final int SUCCESS = 12288;
    public static final int SESSION_LOST = 12289;
    public static final int KEY_EXPIRED = 12295;
    static final String COOKIE = "XSESSION";

    /** A handler answers one path: it returns the data member (or a Reply), or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static StandInServer instance;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<String, Map<String, Object>>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final Map<String, String> keys = new ConcurrentHashMap<String, String>();
    private final AtomicLong ids = new AtomicLong(10000);
    public final Gson gson = new Gson();

    /** Starts the server once; later calls return its port. Points the "xone.server" setting at it. */
    public static synchronized int start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call: a test framework may load this class once per sandbox, each with its own server.
        System.setProperty(SETTING, instance.baseUrl());
        return instance.port();
    }

    public static synchronized StandInServer get() {
        start();
        return instance;
    }

    /** Forgets everything stored (accounts, sessions, keys, every table) and the handlers tests put in place. */
    public static void reset() {
        StandInServer s = get();
        s.tables.clear();
        s.sessions.clear();
        s.keys.clear();
        // Handlers a test put in place of an endpoint's go too: every endpoint answers again.
        s.handlers.clear();
        try {
            for (Endpoints e : findEndpoints()) {
                e.register(s);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        for (Endpoints e : findEndpoints()) {
            e.register(this);
        }
        // Started from a daemon thread, so its dispatcher thread is a daemon too and never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Answers the path (without the leading '/', e.g. "login/login.json") with the handler. A path
     * ending in '/' (e.g. "files/") answers every path under it that has no handler of its own.
     */
    public void on(String path, Handler handler) {
        if (handler == null) {
            handlers.remove(path);
        } else {
            handlers.put(path, handler);
        }
    }

    /** The handler that answers the path now (a test may hold it back behind its own). */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** A named in-memory table, created on first use and emptied by reset(). */
    public Map<String, Object> table(String name) {
        Map<String, Object> t = tables.get(name);
        if (t == null) {
            tables.putIfAbsent(name, Collections.synchronizedMap(new LinkedHashMap<String, Object>()));
            t = tables.get(name);
        }
        return t;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The stored user (a JSON object as the client's User reads it), or null. */
    public JsonObject user(String userId) {
        return userId == null ? null : (JsonObject) table("users").get(userId);
    }

    /** The user logged in under a session cookie's value (as a page handed the app's cookie sends it), or null. */
    public String sessionUser(String sessionId) {
        Session session = sessionId == null ? null : sessions.get(sessionId);
        return session == null ? null : session.userId;
    }

    /** The server forgets every login, as after a restart: the next request that needs one gets 12289. */
    public void forgetSessions() {
        for (Session s : sessions.values()) {
            s.userId = null;
        }
    }

    /** The server forgets every encryption key: the next encrypted request gets 12295. */
    public void forgetKeys() {
        keys.clear();
    }

    String newKey(Session session) {
        String initId = UUID.randomUUID().toString().replace("-", "");
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        keys.put(initId, key);
        session.initId = initId;
        return key;
    }

    public static Reply ok(Object data) {
        return new Reply(SUCCESS, "", data);
    }

    /** Any envelope, e.g. 12292 (forced update) with {"updateUrl": ...}. */
    public static Reply reply(int code, String reason, Object data) {
        return new Reply(code, reason, data);
    }

    public static Fail fail(int code, String reason) {
        return new Fail(code, reason);
    }

    /** A reply sent as it is, outside the envelope (app.json, the feedback and collector hosts). */
    public static Reply raw(String contentType, String body) {
        Reply r = new Reply(SUCCESS, null, null);
        r.rawType = contentType;
        r.rawBody = body;
        return r;
    }

    /** A binary reply sent as it is (pictures, files). */
    public static Reply bytes(String contentType, byte[] body) {
        Reply r = raw(contentType, "");
        r.rawBytes = body;
        return r;
    }

    public static Reply redirect(String location) {
        Reply r = raw("text/plain", "");
        r.status = 302;
        r.location = location;
        return r;
    }

    public static class Reply {
        final int code;
        final String reason;
        final Object data;
        int status = 200;
        String rawType;
        String rawBody;
        byte[] rawBytes;
        String location;

        Reply(int code, String reason, Object data) {
            this.code = code;
            this.reason = reason;
            this.data = data;
        }
    }

    public static class Fail extends Exception {
        final int code;

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    static class Session {
        String userId;
        String initId;
        String device;
    }

    /** One request: its parameters (query, form body and decrypted "encrypt"), files and session. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        public final Map<String, String> fileNames = new LinkedHashMap<String, String>();
        public final Map<String, String> headers = new LinkedHashMap<String, String>();
        public byte[] body;
        public boolean encrypted;
        final Session session;

        Request(String method, String path, Session session) {
            this.method = method;
            this.path = path;
            this.session = session;
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name, long otherwise) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? otherwise : Long.parseLong(v);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The logged-in user's id, or null. */
        public String userId() {
            return session.userId;
        }

        /** The logged-in user's id; without one the request fails with 12289 (session lost). */
        public String requireUser() throws Fail {
            if (session.userId == null) {
                throw new Fail(SESSION_LOST, "未登录");
            }
            return session.userId;
        }

        void login(String userId) {
            session.userId = userId;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String cookie = null;
        try {
            Session session = null;
            String sid = cookieValue(ex.getRequestHeaders().getFirst("Cookie"));
            if (sid != null) {
                session = sessions.get(sid);
            }
            if (session == null) {
                sid = UUID.randomUUID().toString();
                session = new Session();
                sessions.put(sid, session);
                cookie = COOKIE + "=" + sid + "; Path=/";
            }
            String path = ex.getRequestURI().getPath().substring(1);
            Request request = new Request(ex.getRequestMethod(), path, session);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            readParams(ex, request);
            Handler handler = handlers.get(path);
            if (handler == null && path.indexOf('/') > 0) {
                handler = handlers.get(path.substring(0, path.indexOf('/') + 1));
            }
            if (handler == null) {
                reply = new Reply(404, "no such request", null);
                reply.status = 404;
            } else {
                Object answer = handler.handle(request);
                reply = answer instanceof Reply ? (Reply) answer : ok(answer);
            }
        } catch (Fail f) {
            reply = new Reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(12291, String.valueOf(e), null);
        }
        byte[] out;
        if (reply.rawBytes != null) {
            ex.getResponseHeaders().set("Content-Type", reply.rawType);
            out = reply.rawBytes;
        } else if (reply.rawBody != null) {
            ex.getResponseHeaders().set("Content-Type", reply.rawType + "; charset=UTF-8");
            out = reply.rawBody.getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("resCode", reply.code);
            envelope.addProperty("resReason", reply.reason);
            envelope.add("data", reply.data == null ? null
                    : reply.data instanceof JsonElement ? (JsonElement) reply.data : gson.toJsonTree(reply.data));
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // written with its nulls: a reply with no data carries "data":null, which the client reads as JsonNull
            out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", cookie);
        }
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.sendResponseHeaders(reply.status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String cookieValue(String header) {
        if (header != null) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private void readParams(HttpExchange ex, Request request) throws IOException, Fail {
        parseForm(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, request.params);
        request.body = readAll(ex.getRequestBody());
        String type = request.headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Charset cs = charsetOf(type);
            parseForm(new String(request.body, StandardCharsets.ISO_8859_1), cs, request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        String initId = request.params.get("initId");
        String cipher = request.params.get("encrypt");
        if (initId != null && cipher != null) {
            String key = keys.get(initId);
            if (key == null) {
                throw new Fail(KEY_EXPIRED, "密钥已失效");
            }
            parseForm(decrypt(cipher, key), StandardCharsets.UTF_8, request.params);
            request.encrypted = true;
        }
    }

    private static Charset charsetOf(String contentType) {
        int i = contentType.toLowerCase().indexOf("charset=");
        return i < 0 ? StandardCharsets.UTF_8 : Charset.forName(contentType.substring(i + 8).trim());
    }

    private static void parseForm(String form, Charset cs, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], cs.name()), kv.length > 1 ? URLDecoder.decode(kv[1], cs.name()) : "");
        }
    }

    /** Splits a multipart body into its form fields and files. */
    private static void parseMultipart(Request request, String boundary) {
        String text = new String(request.body, StandardCharsets.ISO_8859_1);
        String mark = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                request.files.put(name.group(1), bytes);
                request.fileNames.put(name.group(1), file.group(1));
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static String decrypt(String cipherText, String key) throws Fail {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(KEY_EXPIRED, "无法解密");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Every class of this package named *Endpoints, from a class directory or a jar. */
    private static List<Endpoints> findEndpoints() throws IOException {
        List<String> names = new ArrayList<String>();
        URL here = StandInServer.class.getResource("StandInServer.class");
        if ("jar".equals(here.getProtocol())) {
            Enumeration<JarEntry> entries = ((JarURLConnection) here.openConnection()).getJarFile().entries();
            while (entries.hasMoreElements()) {
                String n = entries.nextElement().getName();
                if (n.startsWith("standin/") && n.endsWith("Endpoints.class") && !n.equals("standin/Endpoints.class")) {
                    names.add(n.substring(8, n.length() - 6));
                }
            }
        } else {
            File dir = new File(URLDecoder.decode(here.getPath(), "UTF-8")).getParentFile();
            for (String n : dir.list()) {
                if (n.endsWith("Endpoints.class") && !n.equals("Endpoints.class")) {
                    names.add(n.substring(0, n.length() - 6));
                }
            }
        }
        Collections.sort(names);
        List<Endpoints> found = new ArrayList<Endpoints>();
        for (String n : names) {
            try {
                found.add((Endpoints) Class.forName("standin." + n).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }
}
