package com.weldemex.stubs.school;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school's server: a small working replacement of its HTTP API on a port of this
 * machine, answering from the JSON data file it ships (stubs/school.json) and from what the app sent.
 * The school's address is http://127.0.0.1:PORT; its API lies under /api.
 * Run: java ... com.weldemex.stubs.school.SchoolServer [PORT [DATA_FILE]]
 */
public class SchoolServer {
    public static final String TOKEN_HEADER = "X-Auth-Token";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer mServer;
    private final JsonObject mData;
    private final Map<String, Route> mRoutes = new HashMap<>();
    /** token -> user id */
    private final Map<String, Integer> mTokens = new ConcurrentHashMap<>();
    /** registered device ids */
    private final Map<String, String> mDevices = new ConcurrentHashMap<>();

    public interface Route {
        Object answer(Request request) throws SchoolError;
    }

    public static class SchoolError extends Exception {
        final int status;
        final int code;

        public SchoolError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** What a handler reads of a request: path parts, query and form fields, the user behind the token. */
    public class Request {
        public final String method;
        public final String[] path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String baseUrl;
        final String token;

        Request(HttpExchange exchange, String[] path) throws IOException {
            method = exchange.getRequestMethod();
            this.path = path;
            baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
            token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                try (InputStream in = exchange.getRequestBody()) {
                    parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The logged-in user's record, or a 401 error. */
        public JsonObject user() throws SchoolError {
            Integer id = token == null ? null : mTokens.get(token);
            if (id == null) {
                throw new SchoolError(401, 4040117, "用户未登录，请先登录");
            }
            return findUser(id);
        }
    }

    public SchoolServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        routes();
    }

    private void routes() {
        route("GET", "system_info", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("url", r.baseUrl + "/api");
            info.addProperty("version", mData.getAsJsonObject("school").get("apiVersion").getAsString());
            return info;
        });
        route("GET", "api/site", r -> {
            JsonObject site = mData.getAsJsonObject("school").deepCopy();
            site.addProperty("host", r.baseUrl);
            site.addProperty("url", r.baseUrl + "/api");
            return site;
        });
        route("POST", "api/devices", r -> {
            mDevices.put(r.params.getOrDefault("deviceId", ""), r.params.getOrDefault("version", ""));
            return true;
        });
        route("GET", "api/me", Request::user);
        route("GET", "api/api_sign", r -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("key", UUID.randomUUID().toString());
            sign.addProperty("expire", System.currentTimeMillis() / 1000 + 3600);
            return sign;
        });
    }

    public void route(String method, String path, Route route) {
        mRoutes.put(method + " " + path, route);
    }

    public JsonObject data() {
        return mData;
    }

    public JsonObject findUser(int id) throws SchoolError {
        for (JsonElement user : mData.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject copy = user.getAsJsonObject().deepCopy();
                copy.remove("password");
                return copy;
            }
        }
        throw new SchoolError(404, 4040104, "用户不存在");
    }

    /** A new token for the user, as a login gives. */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, userId);
        return token;
    }

    public boolean isDeviceRegistered(String deviceId) {
        return mDevices.containsKey(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] path = raw.split("/");
        int status = 200;
        Object body;
        try {
            Request request = new Request(exchange, path);
            Route route = mRoutes.get(request.method + " " + raw);
            JsonElement plain = path.length == 2 && path[0].equals("api") && request.method.equals("GET")
                    ? mData.getAsJsonObject("static").get(path[1]) : null;
            if (route != null) {
                body = route.answer(request);
            } else if (plain != null) {
                body = plain;
            } else {
                throw new SchoolError(404, 4040400, "接口不存在：" + raw);
            }
        } catch (SchoolError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("error", error);
            body = wrapper;
        } catch (RuntimeException e) {
            status = 400;
            body = Map.of("error", Map.of("code", 4000000, "message", "参数错误：" + e.getMessage()));
        }
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof String
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public SchoolServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/school.json");
        SchoolServer server = new SchoolServer(port, data).start();
        System.out.println("school server at " + server.address());
    }
}
