package com.weldemex.stubs.school;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.xxtea.XXTEA;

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
import java.util.Arrays;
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
    private final Map<String, Route> mPrefixRoutes = new HashMap<>();
    private final JsonArray mOrders = new JsonArray();
    /** uploaded files by id */
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    /** the school's own files (the app's releases), in the folder "files" beside the data file */
    private final Path mFilesFolder;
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
        /** the file part of a multipart upload */
        byte[] upload;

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
            } else if (type != null && type.startsWith("multipart/form-data")) {
                try (InputStream in = exchange.getRequestBody()) {
                    upload = filePart(in.readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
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

    /** The content of the first part of a multipart body: after its headers, before the next boundary. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return Arrays.copyOfRange(body, start, end);
    }

    public SchoolServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mFilesFolder = dataFile.resolveSibling("files");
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
        route("POST", "api/login", r -> {
            for (JsonElement user : mData.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                if (u.get("username").getAsString().equals(r.params.get("username"))
                        && u.get("password").getAsString().equals(r.params.get("password"))) {
                    JsonObject result = new JsonObject();
                    result.addProperty("token", issueToken(u.get("id").getAsInt()));
                    result.add("user", findUser(u.get("id").getAsInt()));
                    return result;
                }
            }
            throw new SchoolError(400, 4030101, "用户名或密码错误");
        });
        route("GET", "api/discovery", r -> {
            JsonArray sections = mData.getAsJsonArray("discovery").deepCopy();
            for (JsonElement section : sections) {
                JsonObject data = section.getAsJsonObject().get("data").isJsonObject()
                        ? section.getAsJsonObject().getAsJsonObject("data") : null;
                if (data != null && data.has("itemIds")) {
                    String table = SECTION_TABLES.get(section.getAsJsonObject().get("type").getAsString());
                    JsonArray items = new JsonArray();
                    for (JsonElement id : data.remove("itemIds").getAsJsonArray()) {
                        items.add(byId(table, id.getAsInt()));
                    }
                    data.add("items", items);
                }
            }
            return withHost(timed(sections), r);
        });
        route("GET", "api/item_bank_category", r -> categories("itemBank"));
        routePrefix("GET", "api/categories", r -> categories(r.params.getOrDefault("type", "")));
        routePrefix("GET", "api/courses", r -> {
            if (r.path.length == 3) {
                return timed(byId("courses", Integer.parseInt(r.path[2])));
            }
            if (r.path.length == 5) {
                JsonObject course = byId("openCourses", Integer.parseInt(r.path[2])).deepCopy();
                JsonObject lesson = timed(course).getAsJsonObject("lesson");
                if (lesson.get("id").getAsInt() != Integer.parseInt(r.path[4])) {
                    throw new SchoolError(404, 4040301, "课时不存在");
                }
                return lesson;
            }
            return page(sorted(inCategory("courses", "course", r.intParam("categoryId", 0)), r.params.get("sort")), r);
        });
        routePrefix("GET", "api/classrooms", r -> r.path.length == 3 ? byId("classrooms", Integer.parseInt(r.path[2]))
                : page(sorted(inCategory("classrooms", "classroom", r.intParam("categoryId", 0)), r.params.get("sort")), r));
        route("GET", "api/open_courses", r -> {
            long now = System.currentTimeMillis() / 1000;
            boolean replay = r.intParam("replay", 0) == 1;
            JsonArray lessons = new JsonArray();
            for (JsonElement course : timed(inCategory("openCourses", "openCourse", r.intParam("categoryId", 0)))) {
                JsonObject lesson = course.getAsJsonObject().getAsJsonObject("lesson");
                boolean ended = lesson.get("endTime").getAsLong() <= now;
                boolean hasReplay = ended && !"ungenerated".equals(lesson.get("replayStatus").getAsString());
                if (replay ? hasReplay : !ended) {
                    lessons.add(course);
                }
            }
            return page(lessons, r);
        });
        routePrefix("GET", "api/item_bank_exercises", r -> {
            if (r.path.length == 3) {
                return byId("itemBanks", Integer.parseInt(r.path[2]));
            }
            if (r.path.length == 5) {
                return resumeAnswer(r, Integer.parseInt(r.path[4]));
            }
            JsonArray banks = new JsonArray();
            for (JsonElement bank : sorted(inCategory("itemBanks", "itemBank", r.intParam("categoryId", 0)), r.params.get("sort"))) {
                if (!"0".equals(r.params.get("price")) || bank.getAsJsonObject().get("price").getAsDouble() == 0) {
                    banks.add(bank);
                }
            }
            return page(banks, banks.size());
        });
        routePrefix("GET", "api/course_sets", r -> {
            for (String table : new String[]{"courses", "openCourses"}) {
                for (JsonElement course : mData.getAsJsonArray(table)) {
                    JsonObject courseSet = course.getAsJsonObject().getAsJsonObject("courseSet");
                    if (courseSet.get("id").getAsInt() == Integer.parseInt(r.path[2])) {
                        return courseSet;
                    }
                }
            }
            throw new SchoolError(404, 4040201, "课程不存在");
        });
        routePrefix("GET", "api/goods", r -> {
            String goodsId = r.path[2];
            for (String table : new String[]{"courses", "classrooms"}) {
                for (JsonElement item : mData.getAsJsonArray(table)) {
                    JsonObject it = item.getAsJsonObject();
                    if (goodsId.equals(it.get("goodsId").getAsString())) {
                        JsonObject goods = new JsonObject();
                        goods.addProperty("id", Integer.parseInt(goodsId));
                        goods.addProperty("type", table.equals("courses") ? "course" : "classroom");
                        goods.add("title", it.has("courseSet") ? it.getAsJsonObject("courseSet").get("title") : it.get("title"));
                        goods.add("subtitle", it.has("courseSet") ? it.getAsJsonObject("courseSet").get("subtitle") : it.get("subtitle"));
                        return goods;
                    }
                }
            }
            throw new SchoolError(404, 4040501, "商品不存在");
        });
        routePrefix("GET", "pages", r -> mData.getAsJsonObject("pages").get(r.path[1]).getAsString());
        route("GET", "api/me/vip", r -> {
            JsonObject vip = r.user().getAsJsonObject("vip");
            if (vip == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject level = byId("vipLevels", vip.get("levelId").getAsInt());
            JsonObject result = new JsonObject();
            result.add("id", level.get("id"));
            result.add("name", level.get("name"));
            result.add("seq", level.get("seq"));
            result.add("deadline", vip.get("deadline"));
            return result;
        });
        route("GET", "api/me/courses", r -> page(myCourses(r), r));
        route("GET", "api/me/classrooms", r -> myItems(r, "classrooms", "classrooms"));
        route("GET", "api/me/live_course_sets", r -> {
            JsonArray lives = new JsonArray();
            for (JsonElement course : myItems(r, "liveCourses", "openCourses")) {
                JsonObject c = course.getAsJsonObject();
                JsonObject live = new JsonObject();
                live.add("id", c.getAsJsonObject("courseSet").get("id"));
                live.add("courseId", c.get("id"));
                live.add("title", c.get("title"));
                live.add("cover", c.getAsJsonObject("courseSet").get("cover"));
                live.addProperty("studentNum", mData.getAsJsonArray("users").asList().stream()
                        .map(u -> u.getAsJsonObject().getAsJsonObject("joined"))
                        .filter(j -> j != null && j.has("liveCourses") && j.getAsJsonArray("liveCourses").contains(c.get("id")))
                        .count());
                lives.add(live);
            }
            return lives;
        });
        route("GET", "api/me/item_bank_exercises", r -> page(myItemBanks(r), r));
        route("GET", "api/me/lives/today", r -> {
            JsonArray lives = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement course : timed(myItems(r, "liveCourses", "openCourses"))) {
                JsonObject lesson = course.getAsJsonObject().getAsJsonObject("lesson");
                if (Math.abs(lesson.get("startTime").getAsLong() - now) < 12 * 3600) {
                    JsonObject live = lesson.deepCopy();
                    JsonObject courseBean = new JsonObject();
                    courseBean.add("id", course.getAsJsonObject().get("id"));
                    courseBean.add("displayedTitle", course.getAsJsonObject().get("title"));
                    live.add("course", courseBean);
                    JsonObject activity = new JsonObject();
                    activity.add("replayStatus", lesson.get("replayStatus"));
                    live.add("activity", activity);
                    lives.add(live);
                }
            }
            return lives;
        });
        route("GET", "api/me/joined", r -> {
            JsonArray joined = new JsonArray();
            for (JsonElement course : myCourses(r)) {
                JsonObject item = course.getAsJsonObject().deepCopy();
                item.addProperty("meJoinedType", "course");
                joined.add(item);
            }
            for (JsonElement classroom : myItems(r, "classrooms", "classrooms")) {
                JsonObject item = classroom.getAsJsonObject().deepCopy();
                item.addProperty("meJoinedType", "classroom");
                item.addProperty("largePicture", item.getAsJsonObject("cover").get("large").getAsString());
                joined.add(item);
            }
            for (JsonElement course : myItems(r, "liveCourses", "openCourses")) {
                JsonObject item = new JsonObject();
                item.addProperty("meJoinedType", "live");
                item.add("id", course.getAsJsonObject().get("id"));
                item.add("title", course.getAsJsonObject().get("title"));
                item.add("cover", course.getAsJsonObject().getAsJsonObject("courseSet").get("cover"));
                item.add("courseSet", course.getAsJsonObject().get("courseSet"));
                joined.add(item);
            }
            for (JsonElement bank : myItemBanks(r)) {
                JsonObject item = bank.getAsJsonObject().deepCopy();
                item.addProperty("meJoinedType", "itemBank");
                item.add("exerciseId", item.get("id"));
                joined.add(item);
            }
            return joined;
        });
        routePrefix("DELETE", "api/me/courses", r -> leave(r, "courses"));
        routePrefix("DELETE", "api/me/classrooms", r -> leave(r, "classrooms"));
        route("GET", "api/app_upgrade", r -> {
            JsonElement latest = mData.getAsJsonObject("appVersions").get(r.params.getOrDefault("code", ""));
            if (latest == null) {
                throw new SchoolError(404, 4040601, "没有这个应用：" + r.params.get("code"));
            }
            return withHost(latest, r);
        });
        route("GET", "api/School/getSchoolInfo", r -> mData.getAsJsonObject("pages").get("schoolInfo").getAsString());
        route("POST", "api/me/profile", r -> {
            JsonObject result = new JsonObject();
            String nickname = r.params.getOrDefault("nickname", "").trim();
            if (nickname.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 4000101);
                error.addProperty("message", "昵称不能为空");
                result.add("error", error);
                return result;
            }
            JsonObject user = userRecord(r.user().get("id").getAsInt());
            user.addProperty("nickname", nickname);
            user.addProperty("gender", r.params.getOrDefault("gender", ""));
            user.addProperty("signature", r.params.getOrDefault("signature", ""));
            String avatarId = r.params.get("avatarId");
            if (avatarId != null && mFiles.containsKey(avatarId)) {
                user.addProperty("avatar", r.baseUrl + "/files/" + avatarId);
            }
            result.add("data", findUser(user.get("id").getAsInt()));
            return result;
        });
        route("POST", "api/me/avatar", r -> {
            r.user();
            String id = "avatar-" + (mFiles.size() + 1);
            mFiles.put(id, r.upload);
            JsonObject file = new JsonObject();
            file.addProperty("id", id);
            file.addProperty("url", r.baseUrl + "/files/" + id);
            return file;
        });
        routePrefix("GET", "files", r -> {
            byte[] file = mFiles.get(r.path[1]);
            Path own = mFilesFolder.resolve(r.path[1]);
            if (file == null && !(Files.isRegularFile(own) && own.getParent().equals(mFilesFolder))) {
                throw new SchoolError(404, 4040701, "文件不存在");
            }
            try {
                return file != null ? file : Files.readAllBytes(own);
            } catch (IOException e) {
                throw new SchoolError(500, 5000701, "文件读取失败");
            }
        });
        routePrefix("POST", "api/item_bank_exercises", r -> {
            boolean chapter = r.path[3].equals("chapter_exercise_record");
            return startAnswer(r, chapter ? "chapters" : "assessments",
                    r.params.get(chapter ? "categoryId" : "assessmentId"));
        });
        routePrefix("GET", "api/resources", r -> {
            JsonObject resource = mData.getAsJsonObject("resources").getAsJsonObject(r.path[2]);
            if (resource == null) {
                throw new SchoolError(404, 4040801, "资源不存在");
            }
            JsonObject answer = resource.deepCopy();
            answer.addProperty("resNo", r.path[2]);
            answer.addProperty("url", r.baseUrl + "/files/" + r.path[2]);
            return answer;
        });
        routePrefix("GET", "api/testpapers", r -> byId("testpapers", Integer.parseInt(r.path[2])));
        routePrefix("GET", "api/testpaper_results", r -> {
            JsonObject result = timed(byId("testpaperResults", Integer.parseInt(r.path[2])));
            if (!result.get("userId").equals(r.user().get("id"))) {
                throw new SchoolError(403, 4030201, "无权查看该答卷");
            }
            result.add("testpaper", byId("testpapers", result.get("testpaperId").getAsInt()));
            return result;
        });
        routePrefix("POST", "api/courses", r -> {
            r.user();
            JsonObject task = mData.getAsJsonObject("courseTasks").getAsJsonObject(r.path[4]);
            if (task == null) {
                throw new SchoolError(404, 4040301, "任务不存在");
            }
            boolean passed = Double.parseDouble(r.params.getOrDefault("score", "0")) >= task.get("passScore").getAsDouble();
            JsonObject result = new JsonObject();
            result.addProperty("status", passed ? "finish" : "start");
            JsonObject event = new JsonObject();
            event.add("result", result);
            return event;
        });
        route("GET", "api/me/account_destroy", r -> {
            JsonObject info = new JsonObject();
            info.add("agreement", mData.getAsJsonObject("pages").get("accountDestroyAgreement"));
            JsonObject user = userRecord(r.user().get("id").getAsInt());
            info.addProperty("applied", user.has("destroyApplication"));
            return info;
        });
        route("POST", "api/me/account_destroy", r -> {
            JsonObject application = new JsonObject();
            application.addProperty("id", r.user().get("id").getAsInt());
            application.addProperty("reason", r.params.getOrDefault("reason", ""));
            application.addProperty("createdTime", System.currentTimeMillis() / 1000);
            userRecord(r.user().get("id").getAsInt()).add("destroyApplication", application);
            return application;
        });
        route("DELETE", "api/me/account_destroy", r -> userRecord(r.user().get("id").getAsInt()).remove("destroyApplication") != null);
        route("POST", "api/me/password_check", r -> {
            // the app sends the password XXTEA-encrypted with the school's domain, in Base64
            String domain = r.baseUrl.replaceFirst("^[a-z]+://", "");
            String password = XXTEA.decryptBase64StringToString(r.params.getOrDefault("password", ""), domain);
            return userRecord(r.user().get("id").getAsInt()).get("password").getAsString().equals(password);
        });
        route("GET", "api/vip_levels", r -> mData.getAsJsonArray("vipLevels"));
        routePrefix("GET", "api/vip_levels", r -> {
            int seq = byId("vipLevels", Integer.parseInt(r.path[2])).get("seq").getAsInt();
            JsonArray granted = new JsonArray();
            for (JsonElement item : mData.getAsJsonArray(r.path[3].equals("courses") ? "courses" : "classrooms")) {
                int levelId = item.getAsJsonObject().get("vipLevelId").getAsInt();
                if (levelId > 0 && byId("vipLevels", levelId).get("seq").getAsInt() <= seq) {
                    granted.add(item);
                }
            }
            return page(granted, r);
        });
        route("POST", "api/order_info", r -> orderInfo(r));
        route("POST", "api/orders", r -> {
            JsonObject info = orderInfo(r);
            JsonObject order = new JsonObject();
            order.addProperty("sn", "O" + System.currentTimeMillis() + mOrders.size());
            order.addProperty("status", "created");
            order.addProperty("userId", r.user().get("id").getAsInt());
            order.add("info", info);
            mOrders.add(order);
            return order;
        });
        route("GET", "api/api_sign", r -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("key", UUID.randomUUID().toString());
            sign.addProperty("expire", System.currentTimeMillis() / 1000 + 3600);
            return sign;
        });
    }

    /** What the order of the request would be: the VIP level or course, the term and the price. */
    private JsonObject orderInfo(Request r) throws SchoolError {
        r.user();
        JsonObject info = new JsonObject();
        String type = r.params.getOrDefault("targetType", "");
        int targetId = r.intParam("targetId", 0);
        int num = r.intParam("num", 1);
        String unit = r.params.getOrDefault("unit", "month");
        info.addProperty("targetType", type);
        info.addProperty("targetId", targetId);
        double amount;
        if (type.equals("vip")) {
            JsonObject level = byId("vipLevels", targetId);
            info.add("title", level.get("name"));
            if (r.params.containsKey("num")) {
                info.addProperty("num", num);
                info.addProperty("unit", unit);
                amount = level.getAsJsonObject(unit.equals("year") ? "yearPrice" : "monthPrice").get("amount").getAsDouble() * num;
            } else {
                amount = upgradePrice(r.user().getAsJsonObject("vip"), level);
            }
        } else if (type.equals("course")) {
            JsonObject course = byId("courses", targetId);
            info.add("title", course.getAsJsonObject("courseSet").get("title"));
            amount = course.get("price").getAsDouble();
        } else {
            throw new SchoolError(400, 4000003, "不支持的订单类型：" + type);
        }
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount);
        price.addProperty("unit", "元");
        info.add("totalPrice", price);
        return info;
    }

    /**
     * An upgrade (no term): the difference of the two levels' month prices for the days left until
     * the current level's deadline, a month counted as 30 days. Only a higher level can be had.
     */
    private double upgradePrice(JsonObject vip, JsonObject level) throws SchoolError {
        JsonObject current = vip == null ? null : byId("vipLevels", vip.get("levelId").getAsInt());
        if (current == null || level.get("seq").getAsInt() <= current.get("seq").getAsInt()) {
            throw new SchoolError(400, 4000004, "只能升级到更高的会员等级");
        }
        long secondsLeft = java.time.OffsetDateTime.parse(vip.get("deadline").getAsString()).toEpochSecond()
                - System.currentTimeMillis() / 1000;
        long daysLeft = Math.max(0, (secondsLeft + 86399) / 86400);
        double perMonth = level.getAsJsonObject("monthPrice").get("amount").getAsDouble()
                - current.getAsJsonObject("monthPrice").get("amount").getAsDouble();
        return Math.round(perMonth * daysLeft / 30 * 100) / 100.0;
    }

    /** What the user has joined of a kind: "courses" and "itemBanks" hold {id, progress...}, the others ids. */
    private JsonArray joined(Request r, String kind) throws SchoolError {
        JsonObject user = r.user();
        JsonObject joined = mData.getAsJsonArray("users").asList().stream()
                .map(JsonElement::getAsJsonObject).filter(u -> u.get("id").equals(user.get("id")))
                .findFirst().get().getAsJsonObject("joined");
        return joined == null || !joined.has(kind) ? new JsonArray() : joined.getAsJsonArray(kind);
    }

    private JsonArray myItems(Request r, String kind, String table) throws SchoolError {
        JsonArray items = new JsonArray();
        for (JsonElement id : joined(r, kind)) {
            items.add(byId(table, id.getAsInt()));
        }
        return items;
    }

    /** The user's course plans with the progress in each. */
    private JsonArray myCourses(Request r) throws SchoolError {
        JsonArray courses = new JsonArray();
        for (JsonElement joined : joined(r, "courses")) {
            JsonObject course = byId("courses", joined.getAsJsonObject().get("id").getAsInt()).deepCopy();
            joined.getAsJsonObject().entrySet().forEach(e -> course.add(e.getKey(), e.getValue()));
            courses.add(course);
        }
        return courses;
    }

    private JsonArray myItemBanks(Request r) throws SchoolError {
        JsonArray banks = new JsonArray();
        for (JsonElement joined : joined(r, "itemBanks")) {
            JsonObject bank = joined.getAsJsonObject().deepCopy();
            bank.add("itemBankExercise", byId("itemBanks", bank.get("id").getAsInt()));
            banks.add(bank);
        }
        return banks;
    }

    /** Leaves a course or classroom: false when the user had not joined it. */
    private boolean leave(Request r, String kind) throws SchoolError {
        int id = Integer.parseInt(r.path[3]);
        JsonArray joined = joined(r, kind);
        for (int i = 0; i < joined.size(); i++) {
            JsonElement entry = joined.get(i);
            if ((entry.isJsonObject() ? entry.getAsJsonObject().get("id") : entry).getAsInt() == id) {
                joined.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A new answer record of the user for a chapter or paper, with its questions. */
    private JsonObject startAnswer(Request r, String kind, String targetId) throws SchoolError {
        JsonObject record = new JsonObject();
        JsonArray records = mData.getAsJsonArray("answerRecords");
        record.addProperty("id", 100 + records.size());
        record.add("userId", r.user().get("id"));
        record.addProperty("exerciseId", Integer.parseInt(r.path[2]));
        record.addProperty("type", kind);
        record.addProperty("targetId", targetId);
        record.addProperty("status", "doing");
        records.add(record);
        return answer(record);
    }

    /** The user's answer record, taken up again. */
    private JsonObject resumeAnswer(Request r, int recordId) throws SchoolError {
        for (JsonElement element : mData.getAsJsonArray("answerRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("id").getAsInt() == recordId && record.get("userId").equals(r.user().get("id"))) {
                record.addProperty("status", "doing");
                return answer(record);
            }
        }
        throw new SchoolError(404, 4040901, "答题记录不存在");
    }

    private JsonObject answer(JsonObject record) throws SchoolError {
        JsonObject target = mData.getAsJsonObject("exercises").getAsJsonObject(record.get("type").getAsString())
                .getAsJsonObject(record.get("targetId").getAsString());
        if (target == null) {
            throw new SchoolError(404, 4040902, "练习不存在");
        }
        JsonObject answerRecord = new JsonObject();
        answerRecord.addProperty("id", record.get("id").getAsString());
        answerRecord.add("status", record.get("status"));
        JsonObject assessment = target.deepCopy();
        assessment.add("id", record.get("targetId"));
        JsonObject answer = new JsonObject();
        answer.add("answer_record", answerRecord);
        answer.add("assessment", assessment);
        return answer;
    }

    /** The orders placed, newest last; none is ever paid here. */
    public JsonArray orders() {
        return mOrders;
    }

    public void route(String method, String path, Route route) {
        mRoutes.put(method + " " + path, route);
    }

    /** A route for the path and everything below it (ids). */
    public void routePrefix(String method, String path, Route route) {
        mPrefixRoutes.put(method + " " + path, route);
    }

    private static final Map<String, String> SECTION_TABLES = Map.of("course_list", "courses",
            "classroom_list", "classrooms", "open_course_list", "openCourses", "item_bank_exercise", "itemBanks");

    public JsonObject byId(String table, int id) throws SchoolError {
        for (JsonElement item : mData.getAsJsonArray(table)) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new SchoolError(404, 4040001, "内容不存在");
    }

    private JsonArray categories(String type) throws SchoolError {
        JsonElement tree = mData.getAsJsonObject("categories").get(type);
        if (tree == null) {
            throw new SchoolError(400, 4000002, "分类类型错误：" + type);
        }
        return tree.getAsJsonArray();
    }

    /** The items of a category and of the categories below it; 0 is every category. */
    private JsonArray inCategory(String table, String type, int categoryId) throws SchoolError {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        collect(categories(type), categoryId == 0, categoryId, ids);
        JsonArray items = new JsonArray();
        for (JsonElement item : mData.getAsJsonArray(table)) {
            if (categoryId == 0 || ids.contains(item.getAsJsonObject().get("categoryId").getAsInt())) {
                items.add(item);
            }
        }
        return items;
    }

    private static void collect(JsonArray level, boolean inside, int categoryId, java.util.Set<Integer> ids) {
        for (JsonElement category : level) {
            JsonObject c = category.getAsJsonObject();
            boolean in = inside || c.get("id").getAsInt() == categoryId;
            if (in) {
                ids.add(c.get("id").getAsInt());
            }
            if (c.has("children")) {
                collect(c.getAsJsonArray("children"), in, categoryId, ids);
            }
        }
    }

    /** "hot": most students first; "latest": newest first; otherwise the school's order. */
    private static JsonArray sorted(JsonArray items, String sort) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        items.forEach(list::add);
        if ("hot".equals(sort)) {
            list.sort((a, b) -> b.getAsJsonObject().get("studentNum").getAsInt() - a.getAsJsonObject().get("studentNum").getAsInt());
        } else if ("latest".equals(sort)) {
            list.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
        }
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /** The page the request asks for (offset, limit): {"data": [...], "paging": {...}}. */
    public static JsonObject page(JsonArray items, Request r) {
        return page(items, r.intParam("offset", 0), r.intParam("limit", 10));
    }

    private static JsonObject page(JsonArray items, int limit) {
        return page(items, 0, limit);
    }

    private static JsonObject page(JsonArray items, int offset, int limit) {
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) {
            data.add(items.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("total", items.size());
        paging.addProperty("offset", offset);
        paging.addProperty("limit", limit);
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.add("paging", paging);
        return page;
    }

    /** Times kept as offsets from now ("startOffset", "endOffset", "checkedOffset", seconds) become times. */
    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T timed(T element) {
        T copy = (T) element.deepCopy();
        retime(copy, System.currentTimeMillis() / 1000);
        return copy;
    }

    private static void retime(JsonElement element, long now) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> retime(e, now));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new String[]{"start", "end", "checked"}) {
                if (object.has(key + "Offset")) {
                    object.addProperty(key + "Time", now + object.remove(key + "Offset").getAsLong());
                }
            }
            object.entrySet().forEach(e -> retime(e.getValue(), now));
        }
    }

    /** Links in the data name the school's own address as ${host}. */
    private static JsonElement withHost(JsonElement element, Request r) {
        return JsonParser.parseString(GSON.toJson(element).replace("${host}", r.baseUrl));
    }

    public JsonObject data() {
        return mData;
    }

    /** The user as the app sees it (no password, nothing of what the user joined). */
    public JsonObject findUser(int id) throws SchoolError {
        JsonObject copy = userRecord(id).deepCopy();
        copy.remove("password");
        copy.remove("joined");
        return copy;
    }

    private JsonObject userRecord(int id) throws SchoolError {
        for (JsonElement user : mData.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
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
            for (int i = path.length; route == null && i > 0; i--) {
                route = mPrefixRoutes.get(request.method + " " + String.join("/", Arrays.copyOf(path, i)));
            }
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
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream"
                : body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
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
