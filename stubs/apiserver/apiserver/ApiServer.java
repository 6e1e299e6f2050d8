package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhiqu.sdk.Signer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stands in for the app's API servers (the app api v6d8, the SDK api v4d7, the old app and account
 * servers v3d5/v3d1 and the device id server v1), on this machine. Plain JDK HTTP server plus Gson.
 *
 * <p>The core: HTTP, routing by method and path, the state (loaded from a JSON data file), JSON
 * helpers, sessions, and the request signature check and response signing that the app's
 * SignInterceptor / SignatureVerifyInterceptor expect (with the zhiqusdk stand-in's Signer).
 * Endpoints live in one class per area of the app, named *Endpoints in this package; the core finds
 * them by scanning its own class folder or jar, so an area adds its endpoints by adding a file.
 *
 * <p>Routes match the path after its api version segment (e.g. /v6d8/user-info matches "user-info");
 * {name} matches one segment or the part of one before a ':' suffix. The api the
 * request came to is in {@link Request#api}.
 *
 * <p>Requests are answered one at a time (the handlers change the state without locks of their own).
 *
 * <p>Run alone: {@code java -cp <classes>:<gson.jar> apiserver.ApiServer [port] [data file]}.
 */
public class ApiServer {

    /** One area's endpoints. The core makes one instance per class and calls register. */
    public interface Endpoints {
        void register(ApiServer server);
    }

    /** Answers one route. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String DEFAULT_DATA = "stubs/apiserver/data/seed.json";

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    static {
        // Replies go out at once: without TCP_NODELAY the body's write waits for the client's
        // delayed ACK of the headers (~40 ms a request on a kept-alive connection).
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    public ApiServer(int port, Path dataFile) throws IOException {
        data = loadData(dataFile);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        for (Endpoints endpoints : findEndpoints()) {
            endpoints.register(this);
        }
        routes.sort(Comparator.comparingInt((Route r) -> -r.literal));
    }

    /** Starts a server on the port (0: a free one) with the data file. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        ApiServer server = new ApiServer(port, dataFile);
        server.http.start();
        server.log("listening on " + server.baseUrl() + " with " + dataFile);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        start(port, file);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ---- routes

    public void get(String path, Handler handler) {
        on("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        on("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        on("PUT", path, handler);
    }

    public void delete(String path, Handler handler) {
        on("DELETE", path, handler);
    }

    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literal;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder rx = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                rx.append(Pattern.quote(path.substring(last, m.start()))).append("([^/:]+)");
                names.add(m.group(1));
                last = m.end();
            }
            rx.append(Pattern.quote(path.substring(last)));
            literal = path.replaceAll("\\{\\w+}", "").length();
            pattern = Pattern.compile(rx.toString());
        }
    }

    // ---- requests and replies

    /** One request: the api (app, sdk, old, device or other), path, query, headers and body. */
    public final class Request {
        public final String method;
        public final String api;
        public final String path;
        public final String rawUri;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            this.rawUri = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            String full = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String[] parts = full.split("/", 2);
            boolean versioned = parts.length > 1 && parts[0].matches("v\\d+(d\\d+)?");
            String version = versioned ? parts[0] : "";
            this.path = versioned ? parts[1] : full;
            this.api = version.equals("v6d8") ? "app" : version.equals("v4d7") ? "sdk"
                    : version.startsWith("v3") ? "old" : version.equals("v1") ? "device" : "other";
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A path parameter ({name} in the route). */
        public String param(String name) {
            return params.get(name);
        }

        public String query(String name, String fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intQuery(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                throw new ApiError(400, 400, "BAD PARAMETER");
            }
        }

        /** A field of the JSON body, or of the query. */
        public String field(String name) {
            JsonObject j = json();
            if (j.has(name) && !j.get(name).isJsonNull()) {
                JsonElement e = j.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        /** The logged-in user, or null. */
        public JsonObject user() {
            String token = header("TOKEN");
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : find("users", id);
        }

        /** The logged-in user; a 401 when there is none. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new ApiError(401, 401, "BAD TOKEN");
            return u;
        }
    }

    /** A reply with a status, headers and a JSON or raw body. */
    public static final class Reply {
        int status = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";

        public static Reply json(int status, Object body) {
            Reply r = new Reply();
            r.status = status;
            r.bytes = toJson(body).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply bytes(String contentType, byte[] bytes) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.bytes = bytes;
            return r;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Reply status(int status) {
            this.status = status;
            return this;
        }
    }

    /** An error answer: HTTP status plus the {"code","desc"} body the app's error handling reads. */
    /** The error keys (msg) that the older account pages match on, by error code. */
    private static final Map<Integer, String> ERROR_KEYS = Map.of(4000006, "BAD PASSWORD", 4000008, "BAD MOBILE",
            4000015, "BAD CODE", 4000016, "SERVICE TIMEOUT", 4000017, "SERVICE TIMEOUT", 4000050, "BAD TOKEN");

    public static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        public ApiError(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            request = new Request(exchange, body);
            checkSignature(request);
            synchronized (this) {
                reply = route(request);
            }
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("desc", e.getMessage());
            if (ERROR_KEYS.containsKey(e.code)) err.addProperty("msg", ERROR_KEYS.get(e.code));
            reply = Reply.json(e.status, err);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("desc", String.valueOf(e));
            reply = Reply.json(500, err);
        }
        if (request != null) {
            log(request.method + " " + request.rawUri + " -> " + reply.status);
            signReply(request, reply);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
        exchange.close();
    }

    private Reply route(Request request) throws Exception {
        String method = "HEAD".equals(request.method) ? "GET" : request.method;
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Matcher m = r.pattern.matcher(request.path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) {
                request.params.put(r.names.get(i), decode(m.group(i + 1)));
            }
            Object out = r.handler.handle(request);
            return out instanceof Reply ? (Reply) out : Reply.json(200, out == null ? new JsonObject() : out);
        }
        throw new ApiError(404, 404, "NOT FOUND: " + request.method + " " + request.path);
    }

    /** The SDK api (v4d7) is signed: "SIGNATURE-V2 sig" over method, path with query and body. */
    private void checkSignature(Request request) {
        if (!"sdk".equals(request.api) || request.path.equals("time") || request.path.endsWith("/time")) return;
        String auth = request.header("Authorization");
        String expected = Signer.sign(Signer.requestText(request.method, request.rawUri, request.body));
        if (auth == null || !auth.equals("SIGNATURE-V2 " + expected)) {
            throw new ApiError(400, 400, "BAD SIGNATURE");
        }
    }

    private void signReply(Request request, Reply reply) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("SIGNATURE-V2 ")) return;
        String body = new String(reply.bytes, StandardCharsets.UTF_8);
        reply.header("Authorization", "SIGNATURE-V2 " + Signer.sign(body + "#" + auth.substring(13)));
    }

    // ---- state

    /** The whole state: the data file's collections (arrays of objects) and settings. */
    public JsonObject data() {
        return data;
    }

    /** A collection by name (made empty when absent). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** An object setting by name (made empty when absent). */
    public synchronized JsonObject object(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** The item of a collection whose "_id" is id, or null. */
    public JsonObject find(String collection, String id) {
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("_id") && o.get("_id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** Like find, but a 404 when absent. */
    public JsonObject require(String collection, String id) {
        JsonObject o = find(collection, id);
        if (o == null) throw new ApiError(404, 404, "NOT FOUND");
        return o;
    }

    /** The items of a collection with field == value. */
    public List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** Adds an item with a new "_id" to a collection and returns it. */
    public synchronized JsonObject insert(String collection, JsonObject item) {
        if (!item.has("_id")) item.addProperty("_id", newId());
        list(collection).add(item);
        return item;
    }

    public synchronized String newId() {
        return Long.toHexString(System.currentTimeMillis()) + (nextId++);
    }

    /** A game by id, or null. */
    public JsonObject game(String id) {
        return find("games", id);
    }

    /** The games of a list of ids (those that exist), in that order. */
    public JsonArray games(JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (JsonElement id : ids) {
            JsonObject g = game(id.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    // ---- sessions

    /**
     * Logs the user in: makes an access and a refresh token and returns the Login JSON the app
     * reads ({"token":{"access":{"value","expire"},"refresh":{...}},"user":{...}}).
     */
    public JsonObject login(JsonObject user, String method) {
        String access = token();
        String refresh = token();
        String id = user.get("_id").getAsString();
        tokens.put(access, id);
        refreshTokens.put(refresh, id);
        long now = System.currentTimeMillis() / 1000;
        JsonObject a = new JsonObject();
        a.addProperty("value", access);
        a.addProperty("expire", now + 7 * 24 * 3600);
        JsonObject r = new JsonObject();
        r.addProperty("value", refresh);
        r.addProperty("expire", now + 30 * 24 * 3600);
        JsonObject token = new JsonObject();
        token.add("access", a);
        token.add("refresh", r);
        JsonObject login = new JsonObject();
        login.add("token", token);
        login.add("user", publicUser(user));
        login.addProperty("login_method", method);
        log("login " + id + " (" + method + ")");
        return login;
    }

    /** The user id of a refresh token, or null. */
    public String refreshUser(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    public void logout(Request request) {
        String t = request.header("TOKEN");
        if (t != null) tokens.remove(t);
    }

    /** A user without the password. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.addProperty("set_password", !user.has("password") || user.get("password").getAsString().isEmpty());
        return u;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- verification codes

    /** Makes a code for a phone number and purpose (e.g. "login"), keeps it and logs it; six digits with no
     *  leading zero, as the sell form sends its code as a number. */
    public String sendCode(String mobile, String purpose) {
        String code = String.valueOf(100_000 + random.nextInt(900_000));
        codes.put(purpose + ":" + mobile, code);
        log("SMS code for " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up a code; a 400 when it is wrong. */
    public void checkCode(String mobile, String purpose, String code) {
        checkCode(mobile, purpose, code, 4000015);
    }

    /** As above, refusing a wrong code with the error code the asking page expects. */
    public void checkCode(String mobile, String purpose, String code, int wrongCode) {
        String kept = codes.get(purpose + ":" + mobile);
        if (kept == null || !kept.equals(code)) throw new ApiError(400, wrongCode, "验证码错误");
        codes.remove(purpose + ":" + mobile);
    }

    /** The last code sent for a phone number and purpose (what a user reads from the log). */
    public String lastCode(String mobile, String purpose) {
        return codes.get(purpose + ":" + mobile);
    }

    // ---- log

    public void log(String line) {
        log.add(line);
        System.out.println("[apiserver] " + line);
    }

    public List<String> log() {
        return Collections.unmodifiableList(log);
    }

    // ---- JSON helpers

    public static String toJson(Object o) {
        return o instanceof JsonElement ? GSON.toJson((JsonElement) o) : GSON.toJson(o);
    }

    /** An object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return GSON.toJsonTree(v);
    }

    /** A number field, 0 when absent. */
    public static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0;
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /**
     * One page of items (the app's page and page_size params, from 1), with X-Total-Count and
     * X-Page-Count headers.
     */
    public static Reply page(Request request, List<? extends JsonElement> items) {
        int page = Math.max(1, request.intQuery("page", 1));
        int size = Math.max(1, request.intQuery("page_size", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            out.add(items.get(i));
        }
        return Reply.json(200, out)
                .header("X-Total-Count", String.valueOf(items.size()))
                .header("X-Page-Count", String.valueOf((items.size() + size - 1) / size));
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- loading

    /**
     * The data file, merged with the other data files beside it (seed-*.json, in name order): arrays are
     * joined, objects merged.
     */
    private static JsonObject loadData(Path file) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        Path dir = file.toAbsolutePath().getParent();
        String base = file.getFileName().toString().replaceFirst("\\.json$", "");
        List<Path> extra = new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> p.getFileName().toString().matches(Pattern.quote(base) + "-.+\\.json")).sorted().forEach(extra::add);
        }
        for (Path p : extra) {
            JsonObject more = JsonParser.parseString(Files.readString(p)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                JsonElement have = data.get(e.getKey());
                if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                    have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        have.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        data.remove("_comment");
        return data;
    }

    /** The *Endpoints classes of this package, from the folder or jar this class was loaded from. */
    private static List<Endpoints> findEndpoints() throws IOException {
        List<String> names = new ArrayList<>();
        java.net.URL self = ApiServer.class.getResource("ApiServer.class");
        if (self == null) throw new IOException("cannot find apiserver/ApiServer.class");
        if ("jar".equals(self.getProtocol())) {
            String jar = self.getPath().substring("file:".length(), self.getPath().indexOf("!/"));
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(URLDecoder.decode(jar, StandardCharsets.UTF_8)))) {
                zip.stream().map(java.util.zip.ZipEntry::getName)
                        .filter(n -> n.matches("apiserver/\\w+Endpoints\\.class"))
                        .map(n -> n.substring("apiserver/".length())).forEach(names::add);
            }
        } else {
            try (Stream<Path> s = Files.list(Paths.get(self.toURI()).getParent())) {
                s.map(p -> p.getFileName().toString()).filter(n -> n.matches("\\w+Endpoints\\.class")).forEach(names::add);
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        Collections.sort(names);
        List<Endpoints> parts = new ArrayList<>();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("apiserver." + n.replace(".class", ""), true, ApiServer.class.getClassLoader());
                parts.add((Endpoints) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot load " + n, e);
            }
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
