/*
 * Replacement of the app's API server (a stand-in: the real one can't be had). A small HTTP server
 * on 127.0.0.1 that keeps its state in memory, loaded from seed.json beside this file, and answers
 * the endpoints the app's jobs call by doing the real thing on that state. Replies carry the JSON
 * names the app's beans read: {"flag": 0, "msg": ..., "data": ...}.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** An endpoint: gets the request, returns the reply's data or throws {@link Fail}. */
    public interface Endpoint {
        Object call(Call call) throws Fail;
    }

    /** A reply with an error flag, as the app's code checks for. */
    public static class Fail extends Exception {
        final int flag;

        public Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    /** One request: its JSON or form parameters, and the user its token belongs to (or null). */
    public class Call {
        public final JsonObject params;
        public final HttpExchange exchange;

        Call(JsonObject params, HttpExchange exchange) {
            this.params = params;
            this.exchange = exchange;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long num(String name, long def) {
            String s = str(name);
            return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
        }

        /** The logged-in user of this call's token; flag 100 when the token is unknown. */
        public JsonObject user() throws Fail {
            JsonObject user = optUser();
            if (user == null) {
                throw new Fail(-1, "请先登录");
            }
            return user;
        }

        public JsonObject optUser() throws Fail {
            String token = str("token");
            if (token != null && revoked.contains(token)) {
                throw new Fail(-2, "您的账号已在其他位置登录");
            }
            if (token == null || !tokens.containsKey(token)) {
                throw new Fail(100, "token已过期");
            }
            Long userId = tokens.get(token);
            return userId == null || userId == -1 ? null : find("users", userId);
        }
    }

    public final Gson gson = new Gson();
    /** The whole state: seed.json's top-level arrays and objects, changed in place by the endpoints. */
    public final JsonObject db;
    /** token → user id (-1 for a guest's token). */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Tokens of a user who has since logged in on another device (flag -2). */
    public final Set<String> revoked = new HashSet<>();
    /** Run when the server stops (e.g. to stop a socket server an area started). */
    public final List<Runnable> onStop = new ArrayList<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer() throws IOException {
        File seed = new File(System.getProperty("apiserver.seed", "stubs/server/apiserver/seed.json"));
        db = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        CompanyApi.register(this);
        AccountApi.register(this);
        BrowseApi.register(this);
        LearnApi.register(this);
        PurchaseApi.register(this);
        MeetApi.register(this);
        TikuApi.register(this);
        QaApi.register(this);
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public Endpoint endpoint(String path) {
        return routes.get(path);
    }

    public void stop() {
        onStop.forEach(Runnable::run);
        http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** What UrlList.ROOT_URL is set to. */
    public String root() {
        return base() + "/appApi/";
    }

    public String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public JsonObject find(String table, long id) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith("/appApi/") ? path.substring("/appApi/".length()) : path.substring(1);
        Endpoint endpoint = routes.get(path);
        // A route ending in "/" answers the paths below it that have no route of their own.
        for (int i = path.lastIndexOf('/'); endpoint == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            endpoint = routes.get(path.substring(0, i + 1));
        }
        if (endpoint == null) {
            send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = endpoint.call(new Call(params(exchange), exchange));
            }
            if (data instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            if (data instanceof RawJson) {
                send(exchange, 200, "application/json", ((RawJson) data).json.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply.addProperty("flag", 0);
            reply.addProperty("msg", "成功");
            reply.add("data", gson.toJsonTree(data));
        } catch (Fail fail) {
            if (fail.flag == 404) {
                // Nothing under a "/" route by that name: as an unknown path.
                send(exchange, 404, "text/plain", fail.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply.addProperty("flag", fail.flag);
            reply.addProperty("msg", fail.getMessage());
        }
        send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A reply sent as it is, without the flag/msg/data frame. */
    public static class RawJson {
        final JsonElement json;

        public RawJson(JsonElement json) {
            this.json = json;
        }
    }

    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, params);
        } else if (type.contains("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        }
        return params;
    }

    /** Multipart form parts: text fields as strings, each file part base64 in an array under its name. */
    private static void multipart(byte[] body, String boundary, JsonObject params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find()) {
                continue;
            }
            byte[] value = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, end).contains("filename=")) {
                if (!params.has(name.group(1))) {
                    params.add(name.group(1), new JsonArray());
                }
                params.getAsJsonArray(name.group(1)).add(Base64.getEncoder().encodeToString(value));
            } else {
                params.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static void form(String text, JsonObject params) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
