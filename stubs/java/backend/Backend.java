// Stand-in for the app's server, which can't be had: a small HTTP server on this machine
// (com.sun.net.httpserver + Gson) with its state in memory, seeded from the data files beside it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The core: route table, request helpers, the {code, msg, success, data} envelope, and the users
 * with their login tokens, which every area shares. Each job area lives in its own class (e.g.
 * AuthApi) with its own seed file, and is registered by one line in {@link #registerAreas()}.
 * Answers are always HTTP 200 with the envelope; an unknown path gets 404.
 * Run on its own: {@code java -cp <classes:gson> backend.Backend [port]}.
 */
public class Backend {

    /** A route's work: returns the data for ok(data), or a Reply made with ok/fail/raw. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown from a handler to answer fail(code, msg). */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A finished answer: an envelope, or raw bytes (pages, images). */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || parts.length != path.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public static final Gson GSON = new Gson();
    public static final String TOKEN_TYPE = "bearer";

    private final List<Route> routes = new ArrayList<>();
    private final List<JsonObject> users = list(seed("users.json"), "users");
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int lastId = 1000;
    private HttpServer server;

    public Backend() {
        registerAreas();
    }

    /** One line per job area. */
    private void registerAreas() {
        AuthApi auth = new AuthApi(this);
        new WealthApi(this, auth);
        new ShopApi(this);
        new NearApi(this);
        new StoreApi(this);
        new VideoApi(this);
        new WebApi(this);
        new MineApi(this);
    }

    public static void main(String[] args) {
        int port = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the port (0: a free one) of 127.0.0.1 and returns the port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a route; path is relative ("auth/login"), "{name}" segments match any value. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** A seed file beside this class (stubs/java/backend/NAME), or on the class path. */
    public static JsonObject seed(String name) {
        try (InputStream in = open(name); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    /** The objects of a seed's array, in a list the area may change. */
    public static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** The rows that the test keeps, in their order. */
    public static List<JsonObject> filter(List<JsonObject> all, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** A copy of the rows, the latest "createTime" first. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return out;
    }

    /** The time as the app's entities carry it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An amount with two decimals, as the app shows money. */
    public static String money(double value) {
        return String.format("%.2f", value);
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(name);
        if (in != null) {
            return in;
        }
        File dir = new File(System.getProperty("backend.seed.dir", "stubs/java/backend"));
        return Files.newInputStream(new File(dir, name).toPath());
    }

    // ---- replies

    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        return envelope(200, 200, msg, true, data);
    }

    public static Reply fail(String msg) {
        return fail(500, msg);
    }

    public static Reply fail(int code, String msg) {
        return envelope(200, code, msg, false, null);
    }

    public static Reply raw(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes);
    }

    public static Reply html(String html) {
        return raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply envelope(int status, int code, String msg, boolean success, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("success", success);
        body.put("data", data);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** One page of a list: {records, total, size, current, pages}, by the call's current and size. */
    public static Map<String, Object> page(List<?> all, Call call) {
        int current = Math.max(1, call.queryInt("current", 1));
        int size = Math.max(1, call.queryInt("size", 10));
        int from = Math.min(all.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        page.put("total", all.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (all.size() + size - 1) / size);
        return page;
    }

    // ---- users and tokens (shared by all areas; call from handlers, which run one at a time)

    public List<JsonObject> users() {
        return users;
    }

    public JsonObject userById(int id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() == id) {
                return user;
            }
        }
        return null;
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new id, unique across the whole server. */
    public int nextId() {
        return ++lastId;
    }

    /** Hands out a new token for the user. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    // ---- a request

    /** The request as handlers see it. */
    public class Call {
        public final String method;
        public final String path;
        private final HttpExchange exchange;
        private final Map<String, String> query;
        private final Map<String, String> pathParams;
        private final String body;

        Call(HttpExchange exchange, String path, Map<String, String> pathParams, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.pathParams = pathParams;
            this.body = body;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name, int def) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject body() {
            JsonElement json = bodyJson();
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The body as sent (e.g. a multipart form), "" when there is none. */
        public String rawBody() {
            return body;
        }

        public JsonElement bodyJson() {
            return body.isEmpty() ? null : JsonParser.parseString(body);
        }

        /** A string field of the JSON body, "" when missing. */
        public String str(String name) {
            JsonElement value = body().get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        }

        /** The token of the "token" header ("<type>+<token>"), or "". */
        public String token() {
            String header = exchange.getRequestHeaders().getFirst("token");
            if (header == null) {
                return "";
            }
            int plus = header.indexOf('+');
            return plus < 0 ? header : header.substring(plus + 1);
        }

        /** The calling user, or null when the token is missing or unknown. */
        public JsonObject userOrNull() {
            return tokens.get(token());
        }

        /** The calling user; answers "please log in" when there is none. */
        public JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) {
                throw new Failure(1031, "登录已失效，请重新登录");
            }
            return user;
        }

        /** "http://host:port/" as the client reached this server. */
        public String origin() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            reply = envelope(404, 404, "接口不存在: " + path, false, null);
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), parts);
                if (params != null) {
                    reply = handle(route, new Call(exchange, path, params, body));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, 500, "服务器错误: " + e, false, null);
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private synchronized Reply handle(Route route, Call call) throws Exception {
        try {
            Object result = route.handler.handle(call);
            return result instanceof Reply ? (Reply) result : ok(result);
        } catch (Failure f) {
            return fail(f.code, f.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
