// Stand-in for the app's backend (no public server exists for it): a small HTTP server on the loopback
// address that answers every api/v1 endpoint of com.lantarix.news.net.ApiService, doing the work in
// memory and starting from stubs/server/data.json. SMS codes are printed to the log (see lastSmsCode).
package com.lantarix.news.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class NewsServer {

    private static final Gson GSON = new Gson();
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Set<String> FAIL_NEXT = ConcurrentHashMap.newKeySet();
    private static volatile String releasedVersion;
    private static final String PREFIX = "/api/v1/";
    private static volatile JsonObject lastFeedback;

    private final HttpServer http;
    private final PushServer push = new PushServer();
    private final JsonObject db;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<Long> verifiedOldPhone = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 10000;

    /** Port 0 picks a free port. Data file: setting lantarix.server.data; web host in it: lantarix.web.baseUrl (default: this server). */
    public static NewsServer start(int port) throws IOException {
        return new NewsServer(port);
    }

    /** The last feedback stored (uid, type, content), or null. */
    public static JsonObject lastFeedback() {
        return lastFeedback;
    }

    /** The last SMS code made for a phone, or null. */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** Test hook: the next request for this path (e.g. "system/config") gets an HTTP 500. */
    public static void failNext(String path) {
        FAIL_NEXT.add(path);
    }

    /** Test hook: a newer app version (e.g. "7.6.0") is released; null: the one in the data again. */
    public static void releaseVersion(String name) {
        releasedVersion = name;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("NewsServer listening on " + server.baseUrl());
    }

    private NewsServer(int port) throws IOException {
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // {media}: the media files this server makes (media/{name})
        String text = Files.readString(Path.of(System.getProperty("lantarix.server.data", "stubs/server/data.json")))
                .replace("{media}", baseUrl() + "api/v1/media/");
        // {web}: the app's web host, setting lantarix.web.baseUrl; unset, this server serves the pages and images and is set as it
        if (System.getProperty("lantarix.web.baseUrl") == null) {
            System.setProperty("lantarix.web.baseUrl", baseUrl());
        }
        db = JsonParser.parseString(text.replace("{web}", System.getProperty("lantarix.web.baseUrl"))).getAsJsonObject();
        http.createContext("/app/", this::web);
        http.createContext("/img/", this::web);
        http.createContext("/captcha", this::captcha);
        http.start();
    }

    // ---- HTTP plumbing ----

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, Pattern path, Handler handler) {
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void fail(boolean condition, int code, String message) {
        if (condition) {
            throw new ApiError(code, message);
        }
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    /** For the endpoints that only act and answer true. */
    private void does(String method, String path, Consumer<Req> action) {
        on(method, path, r -> {
            action.accept(r);
            return true;
        });
    }

    // ---- the slider check before an SMS code (setting lantarix.captchaUrl) ----

    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    /** captcha?uname={phone}: the slider; dragged to the end, the script hands the app csessionid, sig, token and scene (bridge "lantarixApp"). */
    private void captcha(HttpExchange ex) throws IOException {
        String session = UUID.randomUUID().toString(), sig = hash(session + new Req(ex).s("uname"));
        captchas.put(session, sig);
        JsonObject result = obj("csessionid", session, "sig", sig, "token", UUID.randomUUID().toString(), "scene", "nc_message");
        byte[] out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>请向右拖动滑块完成验证</p>\n"
                + "<input type=\"range\" min=\"0\" max=\"100\" value=\"0\" onchange=\"passed(this.value)\">\n"
                + "<script>var result = " + result + ";\nfunction passed(v) { if (v == 100) lantarixApp.verifyPassed(JSON.stringify(result)); }</script>\n"
                + "</body></html>").getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- the app's web pages ----

    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** img/{name}: a small picture; app/news/{id}: the article page of the app's web shell; app/share/news/{id}: its share link. */
    private void web(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = Pattern.compile("/app/(share/)?news/(\\d+)").matcher(path);
        byte[] out = new byte[0];
        int status = 404;
        if (path.startsWith("/img/")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            out = PNG;
            status = 200;
        } else if (m.matches() && m.group(1) != null) {
            ex.getResponseHeaders().set("Location", "/app/news/" + m.group(2));
            status = 302;
        } else if (m.matches() && rows("news").anyMatch(n -> str(n, "id").equals(m.group(2)))) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            out = articlePage(item(m.group(2), null), tokens.get(cookie(ex, "token"))).getBytes(UTF_8);
            status = 200;
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static String cookie(HttpExchange ex, String name) {
        for (String c : String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).split(";\\s*")) {
            if (c.startsWith(name + "=")) {
                return c.substring(name.length() + 1);
            }
        }
        return null;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject pageUser(JsonObject u) {
        return obj("id", id(u), "nick_name", str(u, "nick_name"), "ukind_code", num(u, "ukind_code"));
    }

    /** The article and its comments; the script reports the page to the app through the bridge "lantarixApp" (cookie token: the reader). */
    private String articlePage(JsonObject n, Long viewer) {
        long id = id(n);
        String nid = String.valueOf(id);
        List<JsonObject> comments = newest(rows("comments").filter(c -> str(c, "kind").equals("news") && num(c, "info_id") == id));
        StringBuilder list = new StringBuilder();
        for (JsonObject c : comments) {
            String name = str(user(num(c, "uid")), "nick_name");
            list.append(String.format("<li id=\"c%d\"><a onclick='call(\"gotoUserCard\", %s)'>%s</a> %s <a onclick='call(\"commentNews\", %s)'>回复</a>%s</li>%n",
                    id(c), GSON.toJson(pageUser(user(num(c, "uid")))), esc(name), esc(str(c, "content")),
                    GSON.toJson(obj("newsId", nid, "commentId", str(c, "id"), "commentUserName", name)),
                    viewer != null && num(c, "uid") == viewer ? String.format(" <a onclick='call(\"deleteNewsComment\", %s)'>删除</a>",
                            GSON.toJson(obj("newsId", nid, "commentId", str(c, "id")))) : ""));
        }
        JsonObject author = rows("users").filter(u -> id(u) == num(n, "author_id")).findFirst().orElse(new JsonObject());
        String img = str(n, "img_url");
        return """
                <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>%1$s</title></head>
                <body><h1>%1$s</h1><p><a onclick='call("gotoUserColumn", %2$s)'>%3$s</a></p><p>%4$s</p>%5$s
                <h3>评论 %6$d</h3><ul id="comments">%7$s</ul>
                <script>
                function call(name, data) { lantarixApp[name](JSON.stringify(data)); }
                window.lantarixAppJSAPI = {
                  getNewsInfo: function () { return %8$s; },
                  getNewsShareInfo: function () { return %9$s; },
                  changeStyle: function (style) { document.body.style.fontSize = (12 + 2 * style.fontSize) + "px"; },
                  updateQXAuthorFollowStatus: function (status) { },
                  comment: {
                    postSuccess: function () { location.reload(); },
                    deleteSuccess: function (c) { var li = document.getElementById("c" + c.commentId); if (li) li.parentNode.removeChild(li); },
                    scrollIntoView: function () { document.getElementById("comments").scrollIntoView(); }
                  }
                };
                call("updateNewsInfo", %8$s);
                call("updateNewsCommentInfo", {"commentNum": "%6$d", "canComment": "1"});
                call("showQXAuthorInfo", %10$s);
                </script></body></html>
                """.formatted(esc(str(n, "title")), GSON.toJson(pageUser(author)), esc(str(n, "author")),
                esc(str(n, "desc")), img.isEmpty() ? "" : String.format("<img src=\"%s\" width=\"100%%\" onclick='call(\"showImage\", %s)'>", esc(img),
                        GSON.toJson(obj("image_urls", List.of(img), "position", 0))), comments.size(), list,
                GSON.toJson(obj("id", id, "collect_type", 1, "type", num(n, "channel_id"), "showComment", 1, "collect_status",
                        viewer != null && rows("collections").anyMatch(c -> num(c, "uid") == viewer && id(c) == id) ? 1 : 0)),
                GSON.toJson(obj("title", str(n, "title"), "content", str(n, "desc"), "url", str(n, "go_url"), "thumb", img, "newId", nid)),
                GSON.toJson(obj("newsId", nid, "authorId", str(n, "author_id"), "authorName", str(n, "author"), "authorAvatar", str(n, "author_avatar"),
                        "focusStatus", follows(viewer, 2, num(n, "author_id")) ? 1 : 0)));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^" + PREFIX, "");
        int status = 200;
        Object result;
        try {
            if (FAIL_NEXT.remove(path)) {
                throw new ApiError(500, "服务器错误");
            }
            Req r = new Req(ex);
            checkSign(r.query);
            Route route = routes.stream().filter(c -> c.method().equals(ex.getRequestMethod()) && c.path().matcher(path).matches()).findFirst()
                    .orElseThrow(() -> new ApiError(404, "no such endpoint"));
            Matcher m = route.path().matcher(path);
            r.id = m.matches() && m.groupCount() > 0 ? m.group(1) : null;
            Object data = route.handler().handle(r);
            result = data instanceof byte[] ? data : obj("code", 0, "msg", "ok", "data", data);
        } catch (ApiError e) {
            status = e.code == 404 || e.code == 500 ? e.code : 200;
            result = obj("code", e.code, "msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = obj("code", 500, "msg", String.valueOf(e));
        }
        byte[] out = result instanceof byte[] bytes ? bytes : result.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? (path.startsWith("media/") ? "audio/wav" : "image/jpeg") : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * The app signs each call (ApiClient.signParams): MD5 of its query parameters but sign, keys sorted and
     * lowercased, "key=value" joined by "&"; a signed call also carries the device id (cuid). Unsigned: media and images.
     */
    private static void checkSign(Map<String, String> query) {
        String sign = query.get("sign");
        if (sign == null) {
            return;
        }
        fail(query.getOrDefault("cuid", "").isEmpty(), 40001, "缺少参数 cuid");
        String text = query.keySet().stream().filter(k -> !k.equals("sign")).sorted()
                .map(k -> k.toLowerCase() + "=" + query.get(k)).collect(Collectors.joining("&"));
        fail(!md5(text).equals(sign), 40003, "签名错误");
    }

    class Req {
        final Map<String, String> query = new HashMap<>();
        final List<byte[]> uploads = new ArrayList<>();
        JsonObject body = new JsonObject();
        String id;

        Req(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    query.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
                }
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                String text = new String(in, ISO_8859_1);
                for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                    int start = part.indexOf("\r\n\r\n");
                    if (start > 0 && part.substring(0, start).contains("filename=")) {
                        uploads.add(part.substring(start + 4, part.length() - 2).getBytes(ISO_8859_1));
                    }
                }
            } else if (in.length > 0) {
                body = JsonParser.parseString(new String(in, UTF_8)).getAsJsonObject();
            }
        }

        /** A parameter from the JSON body, else from the query. */
        String p(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() ? (e.isJsonPrimitive() ? e.getAsString() : e.toString()) : query.get(key);
        }

        String s(String key) {
            return Objects.requireNonNullElse(p(key), "");
        }

        long n(String key) {
            try {
                return (long) Double.parseDouble(p(key));
            } catch (NullPointerException | NumberFormatException e) {
                return 0;
            }
        }

        String need(String key) {
            String v = p(key);
            fail(v == null || v.isEmpty(), 40001, "缺少参数 " + key);
            return v;
        }

        Long uid() {
            return tokens.get(query.get("token"));
        }

        long me() {
            Long uid = uid();
            fail(uid == null, 10202, "请先登录");
            return uid;
        }
    }

    // ---- JSON and table helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long id(JsonObject o) {
        return num(o, "id");
    }

    static long time(JsonObject o) {
        return Math.max(num(o, "publish_time"), num(o, "time"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> rows(String name) {
        return each(table(name));
    }

    static Stream<JsonObject> each(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject row(String name, Object id, String what) {
        return rows(name).filter(o -> str(o, "id").equals(String.valueOf(id))).findFirst()
                .orElseThrow(() -> new ApiError(20404, what + "不存在"));
    }

    private void removeIf(String name, Predicate<JsonObject> test) {
        removeIf(table(name), test);
    }

    static void removeIf(JsonArray array, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    private JsonObject insert(String name, JsonObject o) {
        table(name).add(o);
        return o;
    }

    static List<JsonObject> newest(Stream<JsonObject> items) {
        return items.sorted(Comparator.comparingLong(NewsServer::time).thenComparingLong(NewsServer::id).reversed()).collect(Collectors.toList());
    }

    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (str(o, key).toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** A page after last_id (or older than last_time), limit items (default 10), as {list, last_id, last_time}. */
    private JsonObject page(List<JsonObject> items, Req r, Function<JsonObject, JsonElement> view) {
        String lastId = r.p("last_id");
        long lastTime = r.n("last_time");
        int from = 0;
        if (lastId != null && !lastId.isEmpty() && !lastId.equals("0")) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (str(items.get(i), "id").equals(lastId)) {
                    from = i + 1;
                }
            }
        } else if (lastTime > 0) {
            while (from < items.size() && time(items.get(from)) >= lastTime) {
                from++;
            }
        }
        long limit = r.n("limit") > 0 ? r.n("limit") : 10;
        List<JsonObject> part = items.subList(from, (int) Math.min(items.size(), from + limit));
        JsonObject last = part.isEmpty() ? null : part.get(part.size() - 1);
        return obj("list", arr(part.stream().map(view)), "last_id", last == null ? Objects.requireNonNullElse(lastId, "0") : str(last, "id"),
                "last_time", String.valueOf(last == null ? lastTime : time(last)));
    }

    /** Page numbers from 1, for the lists that page that way. */
    private JsonObject numberedPage(List<JsonObject> items, Req r, Function<JsonObject, JsonElement> view) {
        long limit = r.n("limit") > 0 ? r.n("limit") : 10;
        return obj("list", arr(items.stream().skip(Math.max(0, r.n("page") - 1) * limit).limit(limit).map(view)));
    }

    // ---- domain helpers ----

    private JsonObject user(long id) {
        return row("users", id, "用户");
    }

    private JsonObject userByPhone(String phone) {
        return rows("users").filter(u -> str(u, "phone").equals(phone)).findFirst().orElse(null);
    }

    private void checkCode(String phone, String code) {
        fail(code == null || !code.equals(SMS_CODES.get(phone)), 10630, "验证码错误或已过期");
        SMS_CODES.remove(phone);
    }

    static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject newUser(String phone) {
        return insert("users", obj("id", ++seq, "nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "phone", phone,
                "avatar", "", "ukind_code", 1, "ukind_name", "注册用户", "user_type", 0, "gold", 0,
                "join_time", java.time.LocalDate.now().toString()));
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(user));
        return obj("token", token);
    }

    private JsonObject relation(long from, long to) {
        return rows("friends").filter(f -> num(f, "from") == from && num(f, "to") == to).findFirst().orElse(null);
    }

    /** 0 none, 1 waiting for the other, 2 friends, 3 waiting for me. */
    private int friendStatus(long me, long other) {
        JsonObject mine = relation(me, other), theirs = relation(other, me);
        if (mine != null && num(mine, "status") == 2 || theirs != null && num(theirs, "status") == 2) {
            return 2;
        }
        return mine != null ? 1 : theirs != null ? 3 : 0;
    }

    /** type 1: topic, 2: author. */
    private boolean follows(Long uid, long type, long id) {
        return uid != null && rows("follows").anyMatch(f -> num(f, "uid") == uid && num(f, "type") == type && num(f, "id") == id);
    }

    private void setFollow(long uid, long type, long id, boolean on) {
        removeIf("follows", f -> num(f, "uid") == uid && num(f, "type") == type && num(f, "id") == id);
        if (on) {
            insert("follows", obj("uid", uid, "type", type, "id", id));
        }
    }

    private long followers(long type, long id) {
        return rows("follows").filter(f -> num(f, "type") == type && num(f, "id") == id).count();
    }

    private JsonObject userView(JsonObject u, Long viewer) {
        JsonObject v = u.deepCopy();
        long id = id(u);
        List.of("password", "device_id", "push_config", "gold", "invited", "bg_image").forEach(v::remove);
        if (viewer == null || viewer != id) {
            List.of("phone", "real_phone").forEach(v::remove);
        }
        int status = viewer == null ? 0 : friendStatus(viewer, id);
        long articles = rows("news").filter(n -> num(n, "author_id") == id).count();
        v.addProperty("friend_status", status);
        v.add("user_relation", obj("friend_status", status));
        v.addProperty("is_focus", follows(viewer, 2, id) ? 1 : 0);
        v.addProperty("news_count", articles);
        v.add("user_extend", obj("gold", num(u, "gold"), "column_num", articles,
                "friend_num", rows("users").filter(o -> friendStatus(id, id(o)) == 2).count(),
                "post_num", rows("tweets").filter(t -> num(t, "uid") == id).count()));
        return v;
    }

    private Stream<JsonObject> items(String kind) {
        return rows("news").filter(n -> str(n, "kind").equals(kind));
    }

    private JsonObject item(String id, String kind) {
        JsonObject n = row("news", id, "内容");
        fail(kind != null && !str(n, "kind").equals(kind), 20404, "内容不存在");
        return n;
    }

    private JsonObject newsView(JsonObject n, Long viewer) {
        JsonObject v = n.deepCopy();
        boolean topic = str(n, "kind").equals("topic");
        v.addProperty("is_focus", (topic ? follows(viewer, 1, id(n)) : follows(viewer, 2, num(n, "author_id"))) ? 1 : 0);
        if (topic) {
            v.addProperty("focus_num_show", String.valueOf(followers(1, id(n))));
        } else if (str(n, "kind").equals("flash")) {
            v.add("share", obj("title", str(n, "title"), "content", str(n, "desc"), "url", str(n, "go_url")));
        } else if (str(n, "kind").equals("topics")) { // 信息流中的话题卡片
            v.add("topic_list", arr(newest(items("topic")).stream().map(t -> newsView(t, viewer))));
        }
        return v;
    }

    /** A small silent WAV (8 kHz, 8 bit, mono) that the player can open. */
    static byte[] wav(int seconds) {
        int size = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + size).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(ISO_8859_1)).putInt(size);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    private JsonObject share(JsonObject n) {
        return obj("title", str(n, "title"), "content", str(n, "desc"), "share_img", str(n, "img_url"), "share_url", str(n, "go_url"),
                "share_poster", obj("app_desc", str(n, "desc")));
    }

    private JsonObject subscription(JsonObject o, Long viewer) {
        boolean topic = o.has("kind");
        long type = topic ? 1 : 2;
        return obj("id", id(o), "name", str(o, topic ? "title" : "nick_name"), "image", str(o, topic ? "img_url" : "avatar"), "sub_type", type,
                "ukind_code", num(o, "ukind_code"), "ukind_code_show", str(o, "ukind_name"), "is_focus", follows(viewer, type, id(o)) ? 1 : 0,
                "focus_num", String.valueOf(followers(type, id(o))), "desc", str(o, topic ? "desc" : "introduction"));
    }

    private JsonObject topicView(JsonObject t, Long viewer) {
        return obj("topic_id", id(t), "title", str(t, "title"), "sub_num", followers(1, id(t)) + "人订阅",
                "is_focus", follows(viewer, 1, id(t)) ? 1 : 0, "desc", str(t, "desc"), "img_url", str(t, "img_url"));
    }

    private Stream<JsonObject> authors() {
        return rows("users").filter(u -> num(u, "user_type") == 1);
    }

    /** The authors and topics the user follows. */
    private Stream<JsonObject> mySubscriptions(long me) {
        return Stream.concat(authors().filter(u -> follows(me, 2, id(u))), items("topic").filter(t -> follows(me, 1, id(t))));
    }

    private JsonArray images(Req r) {
        JsonElement e = r.body.get("images");
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        String s = r.p("images");
        return arr(s == null || s.isEmpty() ? Stream.empty() : Stream.of(s.split(",")).map(GSON::toJsonTree));
    }

    private JsonObject postView(JsonObject t, Long viewer) {
        long id = id(t);
        JsonArray likes = t.getAsJsonArray("likes");
        List<JsonObject> comments = newest(rows("comments").filter(c -> str(c, "kind").equals("tweet") && num(c, "info_id") == id));
        JsonObject content = obj("tid", id, "create_time", num(t, "time"), "create_time_show", "", "user_info", userView(user(num(t, "uid")), viewer),
                "title", str(t, "title"), "content", str(t, "content"), "extends", str(t, "jump"), "is_del", 0, "origin_tid", num(t, "forward_id"),
                "image_list", arr(StreamSupport.stream(t.getAsJsonArray("images").spliterator(), false).map(i -> obj("origin", i, "thumb", i))));
        JsonObject post = obj("content", content, "forward", obj("num", rows("tweets").filter(o -> num(o, "forward_id") == id).count()),
                "comments", obj("total", comments.size(),
                        "has_self_comment", comments.stream().anyMatch(c -> viewer != null && num(c, "uid") == viewer) ? 1 : 0,
                        "list", arr(comments.stream().limit(3).map(c -> replyView(c, viewer, false)))),
                "praises", obj("num", likes.size(), "is_praises", viewer != null && each(likes).anyMatch(l -> num(l, "uid") == viewer) ? 1 : 0,
                        "users_info", arr(each(likes).limit(5).map(l -> userView(user(num(l, "uid")), viewer)))));
        rows("tweets").filter(o -> id(o) == num(t, "forward_id") && id(o) != 0).findFirst()
                .ifPresent(o -> post.add("origin_content", postView(o, viewer).get("content")));
        return post;
    }

    private JsonObject replyView(JsonObject c, Long viewer, boolean withTarget) {
        boolean news = str(c, "kind").equals("news");
        JsonObject target = news ? rows("news").filter(n -> id(n) == num(c, "info_id")).findFirst().orElse(new JsonObject()) : null;
        String replied = rows("comments").filter(o -> id(o) == num(c, "reply_cid")).map(o -> str(o, "content")).findFirst().orElse("");
        JsonObject comment = obj("id", id(c), "content", str(c, "content"), "time_create", num(c, "time"), "info_id", num(c, "info_id"),
                "is_self", viewer != null && num(c, "uid") == viewer ? 1 : 0, "is_top", 0, "status", 1, "reply_cid", num(c, "reply_cid"),
                "reply_uid", num(c, "reply_uid"), "reply_content", replied, "news_title", news ? str(target, "title") : "",
                "news_img_url", news ? str(target, "img_url") : "");
        // user_info: 评论人; reply_user_info: 被回复的评论的作者
        JsonObject v = obj("comment", comment, "user_info", userView(user(num(c, "uid")), viewer));
        if (num(c, "reply_uid") != 0) {
            v.add("reply_user_info", userView(user(num(c, "reply_uid")), viewer));
        }
        if (withTarget && !news) {
            v.add("tweet", postView(row("tweets", str(c, "info_id"), "动态"), viewer));
        }
        return v;
    }

    private JsonObject addComment(Req r, String kind, long infoId) {
        long me = r.me(), replyTo = r.n("reference_id") + r.n("reply_cid");
        long replyUid = replyTo == 0 ? 0 : num(row("comments", replyTo, "评论"), "uid");
        return insert("comments", obj("id", ++seq, "kind", kind, "info_id", infoId, "uid", me, "content", r.need("content"), "time", now(),
                "reply_cid", replyTo, "reply_uid", replyUid, "images", images(r), "likes", new JsonArray()));
    }

    /** Adds (or with a negative amount spends) gold, records it, and answers with the tip. */
    private JsonObject gold(long uid, long amount, String intro) {
        JsonObject u = user(uid);
        fail(num(u, "gold") + amount < 0, 21505, "金币不足");
        if (amount != 0) {
            u.addProperty("gold", num(u, "gold") + amount);
            insert("wealth", obj("id", ++seq, "uid", uid, "intro", intro, "affect", amount, "time", now()));
        }
        return obj("gold_modify", obj("tips", amount == 0 ? "提交成功" : intro + (amount > 0 ? "，金币+" : "，金币") + amount));
    }

    private String saveImage(byte[] data) {
        String name = (images.size() + 1) + ".jpg";
        images.put(name, data);
        return baseUrl() + "api/v1/images/single?name=" + name;
    }

    private byte[] firstUpload(Req r) {
        fail(r.uploads.isEmpty(), 40001, "没有文件");
        return r.uploads.get(0);
    }

    /** Contact details show only to the creator and to those who paid for them. */
    private boolean opened(JsonObject p, Long viewer) {
        return viewer != null && (num(p, "uid") == viewer || rows("unlocks").anyMatch(u -> num(u, "uid") == viewer && num(u, "pid") == id(p)));
    }

    private JsonObject personView(JsonObject p, Long viewer) {
        JsonObject v = p.deepCopy();
        if (!opened(p, viewer)) {
            // 没有查看过联系方式时不给电话和邮箱, 客户端据此显示 "查看联系方式"
            v.addProperty("mobile", "");
            v.addProperty("email", "");
        }
        List.of("uid", "views").forEach(v::remove);
        return v;
    }

    private Stream<JsonObject> messagesOf(long me) {
        return rows("messages").filter(m -> num(m, "from") == me || num(m, "to") == me);
    }

    private long unread(long me) {
        return rows("messages").filter(m -> num(m, "to") == me && num(m, "read") == 0).count();
    }

    private JsonObject pushConfig(long me) {
        JsonObject u = user(me);
        if (!u.has("push_config")) {
            u.add("push_config", db.getAsJsonObject("push_config").deepCopy());
        }
        return u.getAsJsonObject("push_config");
    }

    // ---- the endpoints ----

    private void routes() {
        // 账号
        does("POST", "users/sms/send", r -> {
            String phone = r.need("phone"), code = String.format("%06d", random.nextInt(1_000_000));
            fail(!r.s("sig").equals(captchas.remove(r.s("session_id"))), 10631, "请先完成滑块验证");
            SMS_CODES.put(phone, code);
            System.out.println("[NewsServer] SMS code for " + phone + " (type " + r.p("type") + "): " + code);
        });
        on("POST", "users/register", r -> {
            String phone = r.need("phone"), password = r.need("password");
            fail(userByPhone(phone) != null, 20001, "该手机号已注册");
            checkCode(phone, r.p("code"));
            JsonObject u = newUser(phone);
            u.addProperty("password", hash(password));
            return login(u);
        });
        on("POST", "users/login/sms", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.p("code"));
            JsonObject u = userByPhone(phone);
            return login(u != null ? u : newUser(phone));
        });
        on("POST", "users/login/passwd", r -> {
            JsonObject u = userByPhone(r.need("phone"));
            fail(u == null || !hash(r.need("password")).equals(str(u, "password")), 10001, "手机号或密码错误");
            return login(u);
        });
        on("POST", "users/logout", r -> tokens.remove(r.query.get("token")) != null);
        on("POST", "users/verify_mobile", r -> {
            checkCode(str(user(r.me()), "phone"), r.p("code"));
            return verifiedOldPhone.add(r.me());
        });
        does("POST", "users/mobile/reset", r -> {
            String phone = r.need("phone");
            fail(!verifiedOldPhone.contains(r.me()), 20003, "请先验证原手机号");
            fail(userByPhone(phone) != null, 20001, "该手机号已注册");
            checkCode(phone, r.p("code"));
            verifiedOldPhone.remove(r.me());
            user(r.me()).addProperty("phone", phone);
        });
        Handler setPassword = r -> {
            String phone = r.need("phone"), password = r.need("password");
            JsonObject u = userByPhone(phone);
            fail(u == null, 20002, "该手机号未注册");
            checkCode(phone, r.p("code"));
            u.addProperty("password", hash(password));
            return true;
        };
        on("POST", "users/password/reset", setPassword);
        on("POST", "users/password/forget", setPassword);
        on("GET", "users/detail", r -> userView(user(r.n("uid") > 0 ? r.n("uid") : r.me()), r.uid()));
        does("POST", "users/detail", r -> {
            JsonObject u = user(r.me());
            List.of("id", "phone", "real_phone", "password", "gold", "ukind_code", "ukind_name", "user_type", "user_extend",
                    "user_relation", "friend_status", "is_focus", "news_count").forEach(r.body::remove);
            if (r.body.remove("audit_type") != null) {
                r.body.addProperty("audit_status", 1); // 提交审核
            }
            if (r.body.has("bio")) {
                r.body.add("introduction", r.body.remove("bio"));
            }
            r.body.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        });
        on("GET", "system/industrys", r -> obj("list", table("industries")));
        on("POST", "images/single", r -> obj("image_url", saveImage(firstUpload(r))));
        on("GET", "images/single", r -> Objects.requireNonNull(images.get(r.need("name")), "no such image"));
        on("POST", "images/multiple", r -> obj("list", arr(r.uploads.stream().map(b -> obj("image_url", saveImage(b))))));
        on("POST", "find/column_user/background_image", r -> {
            String url = saveImage(firstUpload(r));
            user(r.me()).addProperty("bg_image", url);
            return obj("image_url", url);
        });

        // 好友、关注、订阅
        on("GET", "users", r -> {
            long me = r.me();
            return page(rows("users").filter(u -> id(u) != me && matches(u, r.p("keyword"), "nick_name", "real_name", "company"))
                    .toList(), r, u -> userView(u, me));
        });
        on("GET", "users/friends", r -> {
            long me = r.me();
            return page(rows("users").filter(u -> friendStatus(me, id(u)) == 2 && matches(u, r.p("keyword"), "nick_name", "real_name", "company"))
                    .toList(), r, u -> userView(u, me));
        });
        does("POST", "users/friends", r -> {
            long me = r.me(), other = id(user(r.n("uid")));
            if (Boolean.parseBoolean(r.p("remove"))) {
                removeIf("friends", f -> num(f, "from") == me && num(f, "to") == other || num(f, "from") == other && num(f, "to") == me);
            } else if (relation(other, me) != null) {
                relation(other, me).addProperty("status", 2);
            } else if (relation(me, other) == null && other != me) {
                insert("friends", obj("from", me, "to", other, "status", 1));
                push.push(other, str(user(me), "nick_name"), "请求加你为好友", "lantarix://msgflw");
            }
        });
        on("GET", "users/friends/notice", r -> {
            long me = r.me();
            return page(rows("users").filter(u -> relation(id(u), me) != null).toList(), r, u -> userView(u, me));
        });
        does("POST", "users/relation", r -> {
            long type = r.n("type"), id = r.n("id");
            if (type == 1) {
                item(String.valueOf(id), "topic");
            } else {
                user(id);
            }
            setFollow(r.me(), type, id, r.n("follow") == 1);
        });
        on("GET", "subscription/advice/author", r -> page(authors().filter(u -> !follows(r.uid(), 2, id(u))).toList(), r,
                u -> userView(u, r.uid())));
        on("GET", "subscription/advice/topic", r -> page(items("topic").filter(t -> !follows(r.uid(), 1, id(t))).toList(), r,
                t -> topicView(t, r.uid())));
        on("GET", "subscription/topic", r -> numberedPage(newest(items("topic")), r, t -> subscription(t, r.uid())));
        does("POST", "subscription/topic", r -> setFollow(r.me(), 1, id(item(r.need("id"), "topic")), true));
        on("GET", "subscription/mysub", r -> arr(mySubscriptions(r.me()).map(o -> subscription(o, r.uid()))));
        on("GET", "subscription/mysub/content", r -> {
            long me = r.me();
            return page(newest(rows("news").filter(n -> follows(me, 2, num(n, "author_id")) || follows(me, 1, num(n, "topic_id")))), r, n -> {
                String kind = str(n, "kind");
                JsonObject source = follows(me, 2, num(n, "author_id")) ? user(num(n, "author_id")) : item(str(n, "topic_id"), "topic");
                return obj("sub_type", kind.equals("video") ? 4 : kind.equals("flash") ? 5 : 1, "subscription", subscription(source, me),
                        kind.equals("video") ? "video" : kind.equals("flash") ? "newsflash" : "news", newsView(n, me));
            });
        });
        on("GET", "subscription/mysub/mix", r -> numberedPage(mySubscriptions(r.me())
                .filter(o -> matches(o, r.p("keyword"), "nick_name", "title")).toList(), r, o -> subscription(o, r.uid())));

        // 资讯、视频、专题、快讯
        on("GET", "news/categorys", r -> table("channels"));
        on("GET", "news", r -> {
            String channel = Objects.requireNonNullElse(r.p("channel_id"), "1");
            Set<String> ids = new HashSet<>(Set.of(channel)); // 频道及其子频道
            rows("channels").filter(c -> str(c, "id").equals(channel) && c.has("sub"))
                    .forEach(c -> each(c.getAsJsonArray("sub")).forEach(sub -> ids.add(str(sub, "id"))));
            JsonObject res = page(newest(rows("news").filter(n -> Set.of("article", "video", "ad", "topics").contains(str(n, "kind")) // 文章、视频、广告和话题卡片
                    && (channel.equals("1") || ids.contains(str(n, "channel_id"))))), r, n -> newsView(n, r.uid()));
            if (r.n("load_type") == 0) {
                res.add("banner_list", arr(rows("banners").filter(b -> str(b, "channel_id").equals(channel))));
                res.add("newsflash", obj("is_switch", 1, "list", arr(newest(items("flash")).stream().limit(3))));
                res.add("search_word_list", db.getAsJsonObject("find").get("search_words"));
            }
            return res;
        });
        on("GET", "newsflash", r -> page(newest(items("flash")
                .filter(n -> r.n("channel_id") <= 1 || num(n, "flash_channel_id") == r.n("channel_id"))), r, n -> newsView(n, r.uid())));
        on("GET", "topic/detail/{id}", r -> {
            JsonObject topic = newsView(item(r.id, "topic"), r.uid());
            topic.add("topic_list", arr(newest(rows("news").filter(n -> str(n, "topic_id").equals(r.id))).stream().map(n -> newsView(n, r.uid()))));
            topic.add("news_share", share(topic));
            return topic;
        });
        on("GET", "topic/content/{id}", r -> page(newest(rows("news").filter(n -> str(n, "topic_id").equals(r.id))), r, n -> newsView(n, r.uid())));
        on("GET", "media/{name}", r -> {
            fail(rows("news").noneMatch(n -> str(n, "video_url").endsWith("/media/" + r.id)), 20404, "媒体不存在");
            return wav(2);
        });
        on("GET", "jing_video/detail/{id}", r -> newsView(item(r.id, "video"), r.uid()));
        on("GET", "jing_video/relevant/{id}", r -> arr(newest(items("video").filter(v -> !str(v, "id").equals(r.id))).stream()
                .map(v -> newsView(v, r.uid()))));
        on("GET", "advert/video/inner", r -> db.getAsJsonObject("ads").get("video_inner"));
        does("POST", "jing_video/read/{id}", r -> {
            JsonObject n = item(r.id, null);
            n.addProperty("pageviews", num(n, "pageviews") + 1);
        });
        on("GET", "news/wechat/share/{id}", r -> share(item(r.id, null)));
        on("GET", "jing_video/wechat/share/{id}", r -> share(item(r.id, "video")));
        on("POST", "comments/news", r -> replyView(addComment(r, "news", id(item(r.need("news_id"), null))), r.me(), false));
        does("DELETE", "comments/news/{id}", r -> {
            JsonObject c = row("comments", r.id, "评论");
            fail(num(c, "uid") != r.me(), 20005, "只能删除自己的评论");
            removeIf("comments", o -> o == c);
        });
        on("GET", "center/collection/list", r -> {
            long me = r.me();
            List<JsonObject> mine = newest(rows("collections").filter(c -> num(c, "uid") == me && rows("news").anyMatch(n -> id(n) == id(c))));
            return page(mine, r, c -> newsView(item(str(c, "id"), null), me));
        });
        does("POST", "center/collection", r -> {
            long me = r.me(), type = r.n("type"), id = r.n("id");
            removeIf("collections", c -> num(c, "uid") == me && num(c, "type") == type && id(c) == id);
            if (r.n("status") != 0) {
                insert("collections", obj("uid", me, "type", type, "id", id, "time", now()));
            }
        });

        // 发现、搜索、专栏
        on("GET", "find/data", r -> {
            JsonObject find = db.getAsJsonObject("find").deepCopy();
            find.add("hot_men", arr(authors().map(u -> obj("id", id(u), "nick_name", str(u, "nick_name"), "avatar_url", str(u, "avatar"),
                    "article_count", String.valueOf(items("article").filter(n -> num(n, "author_id") == id(u)).count()),
                    "is_focus", follows(r.uid(), 2, id(u)) ? 1 : 0,
                    "article", arr(newest(items("article").filter(n -> num(n, "author_id") == id(u))).stream().limit(2)
                            .map(n -> obj("title", str(n, "title"), "img", str(n, "img_url"), "jump", str(n, "go_url"))))))));
            JsonObject columns = page(newest(items("article").filter(n -> authors().anyMatch(u -> id(u) == num(n, "author_id")))), r,
                    n -> obj("nid", str(n, "id"), "uid", num(n, "author_id"), "title", str(n, "title"), "author", str(n, "author"),
                            "avatar_url", str(n, "author_avatar"), "img_url", str(n, "img_url"), "read_num", num(n, "pageviews"),
                            "go_url", str(n, "go_url")));
            columns.addProperty("flag", 0);
            find.add("column_news", columns);
            return find;
        });
        on("GET", "find/search", r -> {
            String kw = r.p("keyword");
            Function<String, JsonArray> found = kind -> arr(newest(items(kind).filter(n -> matches(n, kw, "title", "desc"))).stream().limit(3)
                    .map(n -> newsView(n, r.uid())));
            return obj("news", found.apply("article"), "videos", found.apply("video"), "newsflash", found.apply("flash"),
                    "authors", arr(authors().filter(u -> matches(u, kw, "nick_name", "real_name")).limit(3).map(u -> userView(u, r.uid()))));
        });
        for (String[] search : new String[][]{{"news", "article"}, {"newsflash", "flash"}, {"video", "video"}}) {
            on("GET", "find/" + search[0] + "/search", r -> page(newest(items(search[1]).filter(n -> matches(n, r.p("keyword"), "title", "desc"))), r,
                    n -> newsView(n, r.uid())));
        }
        on("GET", "find/author/search", r -> page(authors().filter(u -> matches(u, r.p("keyword"), "nick_name", "real_name")).toList(), r,
                u -> userView(u, r.uid())));
        on("GET", "find/column_user/{id}", r -> {
            JsonObject u = user(Long.parseLong(r.id));
            return obj("id", id(u), "name", str(u, "nick_name"), "avatar", str(u, "avatar"), "bg_image", str(u, "bg_image"),
                    "introduction", str(u, "introduction"), "is_focus", follows(r.uid(), 2, id(u)) ? 1 : 0, "user_type", num(u, "user_type"));
        });
        on("GET", "find/column_list/{id}", r -> {
            List<JsonObject> list = newest(items("article").filter(n -> str(n, "author_id").equals(r.id)));
            if (r.n("sort") == 2) {
                java.util.Collections.reverse(list);
            }
            JsonObject res = page(list, r, n -> newsView(n, r.uid()));
            res.addProperty("count", list.size());
            return res;
        });
        on("POST", "center/verify_invite_code", r -> {
            long me = r.me();
            JsonObject inviter = rows("users").filter(u -> str(u, "id").equals(r.p("code")) && id(u) != me).findFirst()
                    .orElseThrow(() -> new ApiError(21231, "邀请码无效"));
            fail(user(me).has("invited"), 21231, "已填写过邀请码");
            user(me).addProperty("invited", id(inviter));
            gold(id(inviter), 10, "邀请好友");
            return gold(me, 10, "填写邀请码");
        });

        // 瞬间
        on("GET", "tweets", r -> {
            Long me = r.uid();
            // type 1: 我和好友的动态, 其他: 全部; 按页码分页
            return numberedPage(newest(rows("tweets").filter(t -> matches(t, r.p("keyword"), "content", "title") && (r.n("type") != 1
                    || me != null && (num(t, "uid") == me || friendStatus(me, num(t, "uid")) == 2)))), r, t -> postView(t, me));
        });
        on("POST", "tweets", r -> {
            long me = r.me();
            insert("tweets", obj("id", ++seq, "uid", me, "content", r.need("content"), "images", images(r), "time", now(),
                    "forward_id", r.n("forward_id"), "likes", new JsonArray()));
            return gold(me, 2, "发布动态");
        });
        on("POST", "tweets/forward", r -> {
            long me = r.me();
            insert("tweets", obj("id", ++seq, "uid", me, "content", r.s("content"), "title", r.need("title"),
                    "jump", r.s("jump"), "images", images(r), "time", now(), "forward_id", 0, "likes", new JsonArray()));
            return gold(me, 2, "分享资讯");
        });
        on("GET", "users/tweets/{uid}", r -> page(newest(rows("tweets").filter(t -> str(t, "uid").equals(r.id))), r, t -> postView(t, r.uid())));
        on("GET", "tweets/{id}", r -> postView(row("tweets", r.id, "动态"), r.uid()));
        does("DELETE", "tweets/{id}", r -> {
            JsonObject t = row("tweets", r.id, "动态");
            fail(num(t, "uid") != r.me(), 20005, "只能删除自己的动态");
            removeIf("tweets", o -> o == t);
            removeIf("comments", c -> str(c, "kind").equals("tweet") && num(c, "info_id") == id(t));
        });
        does("POST", "tweets/{id}/praise", r -> {
            long me = r.me();
            JsonObject target = r.n("reply") == 1 ? row("comments", r.id, "评论") : row("tweets", r.id, "动态");
            removeIf(target.getAsJsonArray("likes"), l -> num(l, "uid") == me);
            if (r.n("like") == 1) {
                target.getAsJsonArray("likes").add(obj("id", ++seq, "uid", me, "time", now()));
            }
        });
        on("GET", "praises/tweet", r -> {
            long uid = r.n("uid") > 0 ? r.n("uid") : r.me();
            List<JsonObject> praises = newest(rows("tweets").filter(t -> num(t, "uid") == uid)
                    .flatMap(t -> each(t.getAsJsonArray("likes")).map(l -> obj("id", id(l), "uid", num(l, "uid"), "time", time(l), "tid", id(t)))));
            return page(praises, r, l -> obj("like_id", str(l, "id"), "action_content", "赞了你的动态", "time_create", num(l, "time"),
                    "praises_user_info", userView(user(num(l, "uid")), r.uid()), "tweet", postView(row("tweets", str(l, "tid"), "动态"), r.uid())));
        });
        on("POST", "comments/tweets", r -> replyView(addComment(r, "tweet", id(row("tweets", r.need("post_id"), "动态"))), r.me(), false));
        on("GET", "comments/tweets/list/{id}", r -> {
            List<JsonObject> list = newest(rows("comments")
                    .filter(c -> str(c, "kind").equals("tweet") && str(c, "info_id").equals(r.id) && num(c, "reply_cid") == 0));
            if ("hot".equals(r.p("sort"))) {
                list.sort(Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("likes").size()).reversed());
            }
            return page(list, r, c -> replyView(c, r.uid(), false));
        });
        // users: 别人在我的资讯/瞬间下发的评论; reply_users: 别人对我的评论的回复
        for (String kind : new String[]{"news", "tweet"}) {
            String table = kind.equals("news") ? "news" : "tweets", owner = kind.equals("news") ? "author_id" : "uid";
            on("GET", "comments/" + table + "/users", r -> {
                long me = r.me();
                return page(newest(rows("comments").filter(c -> str(c, "kind").equals(kind) && num(c, "uid") != me && num(c, "reply_cid") == 0
                        && rows(table).anyMatch(o -> id(o) == num(c, "info_id") && num(o, owner) == me))), r, c -> replyView(c, me, true));
            });
            on("GET", "comments/" + table + "/reply_users", r -> {
                long me = r.me();
                return page(newest(rows("comments").filter(c -> str(c, "kind").equals(kind) && num(c, "uid") != me && num(c, "reply_uid") == me)),
                        r, c -> replyView(c, me, true));
            });
        }
        on("GET", "comments/tweets/{id}", r -> page(newest(rows("comments").filter(c -> str(c, "reply_cid").equals(r.id))), r,
                c -> replyView(c, r.uid(), false)));

        // 私信
        on("GET", "messages", r -> {
            long me = r.me();
            if (r.query.containsKey("count")) {
                return unread(me);
            }
            Map<Long, JsonObject> latest = new LinkedHashMap<>();
            newest(messagesOf(me)).forEach(m -> latest.putIfAbsent(num(m, "from") == me ? num(m, "to") : num(m, "from"), m));
            return page(new ArrayList<>(latest.values()), r, m -> {
                long peer = num(m, "from") == me ? num(m, "to") : num(m, "from");
                boolean unreadFromPeer = messagesOf(me).anyMatch(o -> num(o, "from") == peer && num(o, "to") == me && num(o, "read") == 0);
                return obj("id", String.valueOf(peer), "content", str(m, "content"), "time_create", num(m, "time"), "is_read", unreadFromPeer ? 0 : 1,
                        "user_info", userView(user(peer), me));
            });
        });
        does("POST", "messages", r -> {
            long me = r.me(), to = id(user(r.n("uid")));
            insert("messages", obj("id", ++seq, "from", me, "to", to, "content", r.need("content"), "time", now(), "read", 0));
            push.push(to, str(user(me), "nick_name"), r.p("content"), "lantarix://pmsg?uid=" + me);
        });
        on("GET", "messages/{uid}", r -> {
            long me = r.me(), peer = Long.parseLong(r.id), since = r.n("since_id"), limit = r.n("limit") > 0 ? r.n("limit") : 20;
            // since_id 为 0 取最新的 limit 条, 否则取它之后的 limit 条; 按 id 正序
            List<JsonObject> all = messagesOf(me).filter(m -> (num(m, "from") == peer || num(m, "to") == peer) && id(m) > since)
                    .sorted(Comparator.comparingLong(NewsServer::id)).collect(Collectors.toList());
            List<JsonObject> list = since == 0 ? all.subList((int) Math.max(0, all.size() - limit), all.size())
                    : all.subList(0, (int) Math.min(limit, all.size()));
            String first = list.isEmpty() ? "0" : str(list.get(0), "id");
            return obj("list", arr(list.stream().map(m -> obj("id", id(m), "content", str(m, "content"), "create_time", num(m, "time"),
                    "user_info", userView(user(num(m, "from")), me)))), "last_id", first,
                    "last_time", list.isEmpty() ? "0" : str(list.get(0), "time"));
        });
        does("POST", "messages/{uid}", r -> {
            long me = r.me();
            messagesOf(me).filter(m -> str(m, "from").equals(r.id)).forEach(m -> m.addProperty("read", 1));
        });
        does("DELETE", "messages/{uid}", r -> {
            long me = r.me();
            removeIf("messages", m -> num(m, "from") == me && str(m, "to").equals(r.id) || num(m, "to") == me && str(m, "from").equals(r.id));
        });
        on("GET", "reddot/sync", r -> {
            long me = r.me();
            return obj("comment", 0, "like", 0, "tweet", 0,
                    "friend_notice", rows("friends").filter(f -> num(f, "to") == me && num(f, "status") == 1).count(),
                    "message", obj("num", unread(me)));
        });

        // 推送、反馈、系统
        on("GET", "push/conn_info", r -> {
            JsonObject conn = db.getAsJsonObject("push_conn").deepCopy();
            conn.addProperty("ip", InetAddress.getLoopbackAddress().getHostAddress());
            conn.addProperty("port", push.port());
            conn.addProperty("conn_id", String.valueOf(r.me()));
            conn.addProperty("token", UUID.randomUUID().toString());
            push.allow(str(conn, "conn_id"), str(conn, "token"));
            return conn;
        });
        does("POST", "push/bind", r -> user(r.me()).addProperty("device_id", r.need("device_id")));
        on("GET", "push/config", r -> pushConfig(r.me()));
        does("POST", "push/config", r -> {
            JsonObject config = pushConfig(r.me());
            r.body.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        });
        does("POST", "center/feedback", r -> {
            lastFeedback = insert("feedbacks", obj("id", ++seq, "uid", r.uid(), "type", r.n("type"), "content", r.need("content"), "time", now()));
            System.out.println("[NewsServer] feedback: " + r.p("content"));
        });
        on("GET", "system/config", r -> db.get("config"));
        // 有比客户端 soft_version 新的版本时答出版本信息, 否则 data 为 null
        on("GET", "system/version_num", r -> {
            JsonObject v = db.getAsJsonObject("version");
            String latest = releasedVersion != null ? releasedVersion : str(v, "version_name");
            return compareVersions(latest, r.s("soft_version")) > 0 ? v : JsonNull.INSTANCE;
        });
        on("GET", "advert/popup", r -> db.getAsJsonObject("ads").get("popup"));
        on("GET", "advert/open_screen", r -> db.getAsJsonObject("ads").get("open_screen"));

        // 工作站、人脉、金币
        on("GET", "workstation", r -> obj("list", table("workstation")));
        on("GET", "wealth/history", r -> {
            long me = r.me();
            JsonObject res = page(newest(rows("wealth").filter(w -> num(w, "uid") == me)), r,
                    w -> obj("id", id(w), "intro", str(w, "intro"), "affect", num(w, "affect"), "time", num(w, "time")));
            res.addProperty("gold", num(user(me), "gold"));
            return res;
        });
        on("GET", "interviews", r -> {
            // type 1: 热门, 2: 我提交的
            List<JsonObject> list = newest(rows("persons").filter(p -> matches(p, r.p("keyword"), "name", "company", "job", "city")
                    && (!"2".equals(r.p("type")) || num(p, "uid") == r.me())));
            if ("1".equals(r.p("type"))) {
                list.sort(Comparator.comparingLong((JsonObject p) -> num(p, "views")).reversed());
            }
            return page(list, r, p -> personView(p, r.uid()));
        });
        on("POST", "interviews", r -> {
            long me = r.me();
            JsonObject body = r.body.deepCopy();
            body.remove("reward");
            JsonObject p = rows("persons").filter(o -> str(o, "id").equals(str(body, "id")) && !str(body, "id").isEmpty()).findFirst().orElse(null);
            fail(p != null && num(p, "uid") != me, 20005, "只能修改自己提交的人脉");
            // 没有给出 reward 时: 新增人脉带名片奖 5 金币, 不带奖 1 金币; 修改不奖
            long reward = r.p("reward") != null ? r.n("reward") : p != null ? 0 : str(body, "card_image").isEmpty() ? 1 : 5;
            if (p == null) {
                p = insert("persons", obj("id", ++seq, "uid", me, "views", 0));
            }
            for (String key : List.of("name", "company", "job", "mobile", "email", "city", "remark", "card_image")) {
                if (body.has(key)) {
                    p.add(key, body.get(key));
                }
            }
            p.addProperty("update_time", now());
            return gold(me, reward, "提交人脉");
        });
        on("GET", "interviews/{id}", r -> {
            JsonObject p = row("persons", r.id, "人脉");
            p.addProperty("views", num(p, "views") + 1);
            return personView(p, r.uid());
        });
        on("POST", "interviews/{id}/consume", r -> {
            long me = r.me();
            JsonObject p = row("persons", r.id, "人脉");
            if (!opened(p, me)) {
                gold(me, -db.get("consume_cost").getAsLong(), "查看联系方式");
                insert("unlocks", obj("uid", me, "pid", id(p)));
            }
            return personView(p, me);
        });
        on("GET", "interviews/{id}/feedback", r -> obj("list", arr(newest(rows("person_feedbacks").filter(f -> str(f, "pid").equals(r.id)))
                .stream().map(f -> obj("id", id(f), "type", str(f, "type"), "link_info", str(f, "link_info"), "content", str(f, "content"),
                        "time", num(f, "time"), "user_info", userView(user(num(f, "uid")), r.uid()))))));
        on("POST", "interviews/{id}/feedback", r -> {
            long me = r.me();
            insert("person_feedbacks", obj("id", ++seq, "pid", id(row("persons", r.id, "人脉")), "uid", me, "type", r.need("type"),
                    "link_info", r.s("link_info"), "content", r.s("content"), "time", now()));
            return gold(me, 1, "反馈人脉");
        });
    }
}
