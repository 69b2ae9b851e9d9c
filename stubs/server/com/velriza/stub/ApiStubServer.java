// Stand-in for the app's HTTP API under /prodapi/api/ and for the map geocoding API (/v3/...),
// served by the JDK's HTTP server on 127.0.0.1. The store is in memory, seeded from api-data.json
// next to this class; each call does the work it implies (filters and pages lists, stores what is
// published, collected or uploaded, issues and checks tokens). SMS sign-in is a plain stand-in:
// any non-empty code is accepted for a phone that asked for one.
package com.velriza.stub;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiStubServer {
    private static final String API = "/prodapi/api/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** What an error answer carries as data, so list envelopes never get data:null. */
    private enum Kind { OBJ, SCALAR, LIST, PAGE }

    /** NONE ignores a bad token; OPTIONAL accepts no token but answers 401 to an unknown one. */
    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler { Object handle(Call c); }

    private record Route(String method, String[] pattern, Auth auth, Kind kind, Handler handler) {}

    /** A handler's answer when msg must say more than "操作成功". */
    private record Reply(String msg, Object data) {}

    private static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private static final class Call {
        Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType, host, token;
        User user;
    }

    private static final class User {
        JsonObject info;
        String password, cancelKey;
        boolean whitelist, cancelled, chatClosed;
        final LinkedList<Long> collects = new LinkedList<>(), foot = new LinkedList<>();
        final Set<String> faceOrders = new HashSet<>();
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> cardKeys = new HashMap<>();
    private final List<JsonObject> published = new ArrayList<>(), forSale = new ArrayList<>(),
            messages = new ArrayList<>();
    private int nextId = 1000, pv;

    private ApiStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String text;
        try (InputStream in = ApiStubServer.class.getResourceAsStream("api-data.json")) {
            if (in == null) throw new IllegalStateException("api-data.json is not next to ApiStubServer on the classpath");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        seed = JsonParser.parseString(text.replace("{files}", baseUrl() + "files/")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("images")) files.put(e.getAsString(), PLACEHOLDER_PNG);
        JsonObject app = seed.getAsJsonObject("appVersion");
        offerAppVersion(str(app.get("newVersionName")), lng(app.get("newVersionCode")), bool(app.get("forceUpdate")));
        for (JsonObject info : rows("users")) {
            User u = new User();
            u.password = info.has("password") ? str(info.remove("password")) : null;
            u.whitelist = info.has("whitelist") && info.remove("whitelist").getAsBoolean();
            u.info = info;
            users.add(u);
        }
        routes();
        server.createContext("/", this::exchange);
    }

    public static ApiStubServer start(int port) {
        try {
            ApiStubServer s = new ApiStubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + API; }

    public String mapBaseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API base URL: " + s.baseUrl());
        System.out.println("Map base URL: " + s.mapBaseUrl());
    }

    // ---- for tests: what the server stored

    /** Signs the phone's user in (creating it if new) and returns a fresh token. */
    public synchronized String issueToken(String phone) { return token(userByPhone(phone, true)); }

    /** The user's profile plus its collected and browsed product ids, or null if unknown. */
    public synchronized Map<String, Object> user(String phone) {
        User u = userByPhone(phone, false);
        if (u == null) return null;
        JsonObject o = u.info.deepCopy();
        o.add("collects", GSON.toJsonTree(u.collects));
        o.add("foot", GSON.toJsonTree(u.foot));
        return GSON.fromJson(o, new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Products submitted through member/info/submit/product. */
    public synchronized List<Map<String, Object>> published() { return maps(published); }

    /** Accounts submitted for sale through member/info/submit/productOld. */
    public synchronized List<Map<String, Object>> forSale() { return maps(forSale); }

    /** Chat messages the server was asked to send (prologues and quick answers). */
    public synchronized List<Map<String, Object>> messages() { return maps(messages); }

    /** Offers this version at getAppUrl and serves its package (a zip naming it) at the offer's downloadUrl. */
    public synchronized void offerAppVersion(String versionName, long versionCode, boolean forceUpdate) {
        JsonObject offer = seed.getAsJsonObject("appVersion");
        offer.addProperty("newVersionName", versionName);
        offer.addProperty("newVersionCode", versionCode);
        offer.addProperty("forceUpdate", forceUpdate);
        String url = str(offer.get("downloadUrl"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((versionName + " (" + versionCode + ")").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(url.substring(url.lastIndexOf('/') + 1), bytes.toByteArray());
    }

    /** Opens or closes chat for the phone's user (creating it if new): member/info/chitchat answers it. Open at first. */
    public synchronized void openChat(String phone, boolean open) { userByPhone(phone, true).chatClosed = !open; }

    // ---- routes

    private void routes() {
        on("GET", "member/send/loginCode", Auth.NONE, Kind.OBJ, this::loginCode);
        on("POST", "member/login/v2", Auth.NONE, Kind.OBJ, this::codeLogin);
        on("POST", "member/login", Auth.NONE, Kind.OBJ, this::passwordLogin);
        on("POST", "member/logOut", Auth.REQUIRED, Kind.PAGE, c -> {
            tokens.remove(c.token);
            return page(c, List.of());
        });
        on("GET", "member/send/cancelCode", Auth.REQUIRED, Kind.OBJ, c -> {
            c.user.cancelKey = random(16);
            return obj("key", c.user.cancelKey);
        });
        on("POST", "member/info/cancel", Auth.REQUIRED, Kind.OBJ, this::cancel);
        // a guest (no token) gets an empty profile, so home shows without signing in
        on("GET", "member/info/query/info", Auth.OPTIONAL, Kind.OBJ, c -> c.user == null ? null : c.user.info);
        on("GET", "member/info/getImToken", Auth.REQUIRED, Kind.SCALAR, c -> {
            if (str(c.user.info.get("imToken")).isEmpty()) c.user.info.addProperty("imToken", random(24));
            return c.user.info.get("imToken");
        });
        on("GET", "member/info/chitchat", Auth.REQUIRED, Kind.SCALAR, c -> !c.user.chatClosed && !rows("kefu").isEmpty());
        on("POST", "member/info/checkCards", Auth.REQUIRED, Kind.OBJ, this::checkCards);
        on("POST", "member/info/nameauth", Auth.REQUIRED, Kind.OBJ, this::nameAuth);
        on("POST", "member/info/submit/product", Auth.REQUIRED, Kind.SCALAR, this::submitProduct);
        on("POST", "member/info/submit/productOld", Auth.REQUIRED, Kind.OBJ, this::submitForSale);
        on("GET", "member/info/product/manager", Auth.REQUIRED, Kind.PAGE, this::manager);
        on("POST", "member/info/signingStatus/{id}", Auth.REQUIRED, Kind.SCALAR, this::contract);
        on("GET", "report/released", Auth.REQUIRED, Kind.LIST, c -> {
            String accountNo = c.query.getOrDefault("accountNo", "");
            return mine(withSeed("forSaleOrders", forSale), c.user).stream()
                    .filter(r -> accountNo.isEmpty() || str(r.get("accountNo")).equals(accountNo))
                    .map(r -> { JsonObject o = r.deepCopy(); o.remove("accountPwd"); return o; }).toList();
        });
        on("POST", "faceBody/getApp", Auth.REQUIRED, Kind.OBJ, this::faceApp);
        on("POST", "faceBody/queryResult", Auth.REQUIRED, Kind.SCALAR, this::faceResult);
        on("POST", "upload", Auth.REQUIRED, Kind.OBJ, this::upload);

        on("GET", "product", Auth.NONE, Kind.PAGE, this::productList);
        on("GET", "product/detail/{id}", Auth.NONE, Kind.OBJ, c -> {
            JsonObject p = product(c.path.get("id"));
            if (c.user != null) remember(c.user.foot, p);
            return p;
        });
        on("GET", "product/attribute/{ids}", Auth.NONE, Kind.LIST,
                c -> filter(rows("attributes"), a -> ids(c.path.get("ids")).contains(lng(a.get("id")))));
        on("GET", "product/attr/category/select", Auth.NONE, Kind.LIST, c -> filter(rows("attrCategories"), a ->
                matches(c, "productCategoryId", a, "productCategoryId")
                        && matches(c, "type", a, "attributeCategoryType")
                        && matches(c, "productCategoryType", a, "productCategoryType")));
        on("GET", "product/attr/category/tabs", Auth.NONE, Kind.LIST, c -> filter(rows("attrCategories"), a ->
                matches(c, "productCategoryId", a, "productCategoryId") && lng(a.get("attributeCategoryType")) == 1));
        on("GET", "product/attr/{ids}", Auth.NONE, Kind.LIST, c -> filter(rows("attributes"),
                a -> ids(c.path.get("ids")).contains(lng(a.get("productAttributeCategoryId")))));
        on("GET", "accounts/top", Auth.NONE, Kind.PAGE, c -> {
            long category = longParam(c, "categoryId", 3310);
            List<JsonObject> top = filter(rows("products"), p -> onSale(p) && lng(p.get("productCategoryId")) == category);
            top.sort(defaultOrder());
            return page(c, top);
        });

        on("POST", "collect/product/list", Auth.REQUIRED, Kind.LIST,
                c -> c.user.collects.stream().map(id -> product(String.valueOf(id))).toList());
        on("POST", "collect/product/{id}", Auth.REQUIRED, Kind.SCALAR, c -> {
            remember(c.user.collects, product(c.path.get("id")));
            return new Reply("收藏成功", "收藏成功");
        });
        on("POST", "collect/product/{id}/isCollect", Auth.OPTIONAL, Kind.SCALAR, c ->
                c.user != null && c.user.collects.contains(lng(product(c.path.get("id")).get("id"))));
        on("GET", "collect/foot/pageList", Auth.REQUIRED, Kind.PAGE,
                c -> page(c, c.user.foot.stream().map(id -> product(String.valueOf(id))).toList()));

        on("POST", "stat/browse/uv", Auth.OPTIONAL, Kind.OBJ, c -> {
            JsonObject p = product(str(c.body.has("productId") ? c.body.get("productId") : c.body.get("itemId")));
            if (c.user != null) remember(c.user.foot, p);
            return obj("productId", p.get("id"));
        });
        on("POST", "stat/browse/pv", Auth.NONE, Kind.OBJ, c -> obj("pv", ++pv));
        on("GET", "stat/browse/whitelist", Auth.NONE, Kind.SCALAR, c -> {
            String yes = c.user != null && c.user.whitelist ? "YES" : "NO";
            return new Reply(yes, yes);
        });

        on("GET", "helpCenter/pageHelpCenter", Auth.NONE, Kind.PAGE,
                c -> page(c, sorted(filter(rows("helpArticles"), h -> matches(c, "typeId", h, "typeId")))));
        on("GET", "case/video/page", Auth.NONE, Kind.PAGE, c -> page(c, sorted(rows("cases"))));
        on("GET", "agreementDetail/{id}", Auth.NONE, Kind.OBJ, c -> {
            JsonElement a = seed.getAsJsonObject("agreements").get(c.path.get("id"));
            if (a == null) throw new ApiError(500, "协议不存在");
            return a;
        });
        on("GET", "appManage/getAppUrl", Auth.NONE, Kind.OBJ, c -> seed.get("appVersion"));
        on("GET", "home/value/page", Auth.NONE, Kind.LIST, c -> {
            String name = c.query.getOrDefault("name", "");
            return filter(rows("merchants"), m -> str(m.get("userName")).contains(name));
        });
        on("GET", "home/verify/kefu/h5", Auth.NONE, Kind.SCALAR, c -> {
            String name = c.query.getOrDefault("name", "").trim();
            Predicate<JsonObject> named = m -> !name.isEmpty() && str(m.get("userName")).equals(name);
            return rows("kefu").stream().anyMatch(named) || rows("merchants").stream().anyMatch(named);
        });
        on("GET", "home/productOrder", Auth.NONE, Kind.SCALAR, c -> {
            // Completed trades: sold products plus submissions that passed review.
            String name = c.query.getOrDefault("name", "");
            long sold = rows("products").stream().filter(p -> bool(p.get("isClosed")) && str(p.get("name")).contains(name)).count();
            return sold + published.stream().filter(o -> lng(o.get("status")) == 1).count();
        });
        on("GET", "coupon/rules/list", Auth.NONE, Kind.LIST, c -> rows("coupons"));
        on("GET", "coupon/rules/page", Auth.REQUIRED, Kind.PAGE, c -> page(c, mine(rows("userCoupons"), c.user)));

        on("GET", "chat/message/list", Auth.REQUIRED, Kind.LIST, c -> {
            long merchant = longParam(c, "userId", -1);
            return filter(rows("quickMessages"), q -> lng(q.get("userId")) == merchant);
        });
        on("GET", "chat/message/prologue", Auth.REQUIRED, Kind.SCALAR, this::prologue);
        on("POST", "communication/send/GroupMessage", Auth.REQUIRED, Kind.OBJ, this::groupMessage);
    }

    private void on(String method, String path, Auth auth, Kind kind, Handler h) {
        routes.add(new Route(method, path.split("/", -1), auth, kind, h));
    }

    // ---- sign-in and account

    private Object loginCode(Call c) {
        String phone = c.query.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "请输入正确的手机号");
        String key = random(16);
        loginCodes.put(phone, key);
        return obj("key", key);
    }

    private Object codeLogin(Call c) {
        String phone = str(c.body.get("phone"));
        if (phone.isEmpty()) phone = str(c.body.get("username"));
        if (!loginCodes.containsKey(phone)) throw new ApiError(500, "请先获取验证码");
        if (str(c.body.get("smsCode")).isBlank()) throw new ApiError(500, "请输入验证码");
        loginCodes.remove(phone);
        return new Reply("登录成功", obj("token", token(userByPhone(phone, true))));
    }

    private Object passwordLogin(Call c) {
        String name = str(c.body.get("username")), password = str(c.body.get("password"));
        User u = users.stream().filter(x -> name.equals(str(x.info.get("username"))) || name.equals(str(x.info.get("phone"))))
                .findFirst().orElse(null);
        if (name.isEmpty() || u == null || u.password == null || !u.password.equals(password)) {
            throw new ApiError(500, "用户名或密码错误");
        }
        return new Reply("登录成功", obj("token", token(u)));
    }

    private Object cancel(Call c) {
        if (c.user.cancelKey == null || !c.user.cancelKey.equals(str(c.body.get("key")))) {
            throw new ApiError(500, "请先获取验证码");
        }
        if (str(c.body.get("smsCode")).isBlank()) throw new ApiError(500, "请输入验证码");
        c.user.cancelled = true;
        users.remove(c.user);
        return new Reply("注销成功", new JsonObject());
    }

    private User userByPhone(String phone, boolean create) {
        for (User u : users) if (phone.equals(str(u.info.get("phone")))) return u;
        if (!create) return null;
        User u = new User();
        u.info = obj("id", nextId++, "createDate", now(), "username", phone, "nickname",
                "用户" + phone.substring(Math.max(0, phone.length() - 4)), "phone", phone, "status", 1, "avatar", "",
                "balance", 0.0, "isStore", false, "nameauthFlag", 0, "platformCoin", 0.0, "faceauthFlag", 0,
                "authVideo", "", "idcardFront", "", "idcardBack", "");
        users.add(u);
        return u;
    }

    private String token(User u) {
        String t = random(32);
        tokens.put(t, u);
        return t;
    }

    // ---- identity: id cards and face verification

    private Object checkCards(Call c) {
        String url = str(c.body.get("fileName"));
        byte[] bytes = files.get(url.substring(url.lastIndexOf('/') + 1));
        if (url.isEmpty() || bytes == null) throw new ApiError(500, "未找到上传的证件照片");
        String type = str(c.body.get("type"));
        if (!type.equals("FRONT") && !type.equals("BACK")) throw new ApiError(500, "证件面只能是 FRONT 或 BACK");
        boolean front = type.equals("FRONT");
        int h = Math.floorMod(Arrays.hashCode(bytes), 1_000_000_007);
        JsonArray names = seed.getAsJsonArray("ocrNames");
        String name = front ? names.get(h % names.size()).getAsString() : "";
        String idNum = front ? idNumber(h) : "";
        String key = random(16);
        cardKeys.put(key, obj("front", front, "userId", c.user.info.get("id")));
        return obj("name", name, "idNum", idNum, "key", key);
    }

    /** A well-formed 18-digit id number (with its check character) derived from h. */
    private static String idNumber(int h) {
        String base = "110105" + (1970 + h % 30) + String.format("%02d%02d%03d", 1 + h / 30 % 12, 1 + h / 360 % 28, h / 10080 % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i];
        return base + "10X98765432".charAt(sum % 11);
    }

    private Object nameAuth(Call c) {
        JsonObject card = cardKeys.get(str(c.body.get("key")));
        if (card == null || !bool(card.get("front")) || !card.get("userId").equals(c.user.info.get("id"))) {
            throw new ApiError(500, "请先上传身份证正面");
        }
        String name = str(c.body.get("name")), idNum = str(c.body.get("idNumber"));
        if (name.isBlank() || idNum.isBlank()) throw new ApiError(500, "请填写姓名和身份证号");
        if (str(c.body.get("idcardFront")).isEmpty() || str(c.body.get("idcardBack")).isEmpty()) {
            throw new ApiError(500, "请上传身份证正反面");
        }
        JsonObject info = c.user.info;
        info.addProperty("nameauthFlag", 1);
        info.addProperty("authName", name);
        info.add("idcardFront", c.body.get("idcardFront"));
        info.add("idcardBack", c.body.get("idcardBack"));
        return new Reply("认证成功", obj("name", name, "idNum", idNum, "key", str(c.body.get("key"))));
    }

    private Object faceApp(Call c) {
        String userId = str(c.user.info.get("id")), nonce = random(16), orderNo = "FACE" + (nextId++) + random(4);
        String appId = seed.get("faceAppId").getAsString();
        c.user.faceOrders.add(orderNo);
        return obj("userId", userId, "nonce", nonce, "sign", random(20), "appId", appId, "orderNo", orderNo,
                "faceId", random(12), "license", seed.get("faceLicense").getAsString());
    }

    private Object faceResult(Call c) {
        String orderNo = str(c.body.get("orderNo"));
        if (!c.user.faceOrders.remove(orderNo)) throw new ApiError(500, "人脸核身订单不存在");
        c.user.info.addProperty("faceauthFlag", 1);
        c.user.info.addProperty("authVideo", "face/" + orderNo);
        return new Reply("核身成功", orderNo);
    }

    // ---- publishing

    private Object submitProduct(Call c) {
        JsonObject o = submission(c, published, "PO");
        for (String k : List.of("longitude", "latitude")) {   // Double? in GoodsOrderData, text in FormState
            try { o.addProperty(k, Double.parseDouble(str(o.get(k)))); } catch (NumberFormatException e) { o.remove(k); }
        }
        o.addProperty("soldPrice", 0.0);
        o.addProperty("buttonShow", false);
        return new Reply("提交成功", str(o.get("id")));
    }

    private Object submitForSale(Call c) {
        JsonObject o = submission(c, forSale, "SO");
        return new Reply("提交成功", obj("id", o.get("id"), "orderNo", o.get("orderNo")));
    }

    /** Stores the body as this user's submission, under review (status 2), with an id and order number. */
    private JsonObject submission(Call c, List<JsonObject> into, String prefix) {
        if (str(c.body.get("accountNo")).isBlank()) throw new ApiError(500, "请填写游戏账号");
        JsonObject o = c.body.deepCopy();
        int id = nextId++;
        o.addProperty("id", id);
        o.addProperty("memberId", str(c.user.info.get("id")));
        o.addProperty("orderNo", prefix + id);
        o.addProperty("status", 2);
        o.addProperty("createDate", now());
        into.add(o);
        return o;
    }

    private Object manager(Call c) {
        long type = longParam(c, "type", 0);
        List<JsonObject> mine = mine(withSeed("soldOrders", published), c.user).stream()
                .filter(o -> matches(c, "productCategoryId", o, "productCategoryId"))
                .filter(o -> type == 0 || lng(o.get("status")) == type).toList();
        return page(c, mine);
    }

    private Object contract(Call c) {
        String id = c.path.get("id");
        JsonObject o = Stream.concat(mine(withSeed("soldOrders", published), c.user).stream(),
                        mine(withSeed("forSaleOrders", forSale), c.user).stream())
                .filter(r -> str(r.get("id")).equals(id) && !str(r.get("orderNo")).isEmpty()).findFirst()
                .orElseThrow(() -> new ApiError(500, "合同暂未生成"));
        String name = "contract-" + id + ".html";
        files.put(name, ("<html><body><h3>账号交易合同</h3><p>订单号：" + str(o.get("orderNo")) + "</p><p>账号："
                + str(o.get("accountNo")) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        String url = c.host + API + "files/" + name;
        return new Reply(url, url);
    }

    // ---- uploads

    private Object upload(Call c) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(c.contentType == null ? "" : c.contentType);
        if (!b.find()) throw new ApiError(500, "请使用 multipart/form-data 上传");
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0 || !part.substring(0, sep).matches("(?is).*[;\\s]name=\"file\".*")) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
            String original = fn.find() ? fn.group(1) : "";
            Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,8})$").matcher(original);
            String suffix = ext.find() ? ext.group(1).toLowerCase() : "bin";
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (content.isEmpty()) throw new ApiError(500, "上传的文件为空");
            String name = "u" + (nextId++) + "-" + random(6) + "." + suffix;
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            return new Reply("上传成功", obj("error", "", "errorMsg", "", "fileType", suffix, "fileName", name,
                    "filePath", c.host + API + "files/" + name));
        }
        throw new ApiError(500, "缺少文件参数 file");
    }

    // ---- catalogue

    private Object productList(Call c) {
        long category = longParam(c, "productCategoryId", 3310);
        String name = c.query.getOrDefault("productName", "").trim().toLowerCase();
        Set<Long> wanted = ids(c.query.getOrDefault("attributeIds", ""));
        Long service = serviceType(c.query.getOrDefault("serviceType", ""));
        double low = price(c, "priceSectionStart", Double.NEGATIVE_INFINITY);
        double high = price(c, "priceSectionEnd", Double.POSITIVE_INFINITY);
        String offer = c.query.getOrDefault("specialOffer", "");
        List<JsonObject> found = filter(rows("products"), p -> onSale(p)
                && lng(p.get("productCategoryId")) == category
                && (str(p.get("name")).toLowerCase().contains(name) || str(p.get("productName")).toLowerCase().contains(name))
                && ids(str(p.get("attributeIds"))).containsAll(wanted)
                && (service == null || lng(p.get("serviceType")) == service)
                && num(p.get("price")) >= low && num(p.get("price")) <= high
                && (!offer.equals("1") || lng(p.get("specialOffer")) > 0)
                && (!offer.equals("0") || lng(p.get("specialOffer")) <= 0));
        // priceOrderBy follows the app's sort menu (pages/Filter.kt): 0 综合排序, 1 最近发布, 4 最晚发布,
        // 2 价格从低到高, 3 价格从高到低, 5 浏览热度最高, 6 浏览热度最低.
        Comparator<JsonObject> byDate = Comparator.comparing(p -> str(p.get("publishDate")));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> num(p.get("price")));
        Comparator<JsonObject> byViews = Comparator.comparingLong(p -> lng(p.get("views")));
        found.sort(switch ((int) longParam(c, "priceOrderBy", 0)) {
            case 1 -> byDate.reversed();
            case 4 -> byDate;
            case 2 -> byPrice;
            case 3 -> byPrice.reversed();
            case 5 -> byViews.reversed();
            case 6 -> byViews;
            default -> defaultOrder();
        });
        return page(c, found);
    }

    private static boolean onSale(JsonObject p) {
        return lng(p.get("publishStatus")) == 1 && lng(p.get("verifyStatus")) == 1 && !bool(p.get("isClosed"));
    }

    private static Comparator<JsonObject> defaultOrder() {
        return Comparator.<JsonObject>comparingInt(p -> bool(p.get("isTop")) ? 0 : 1)
                .thenComparing(Comparator.<JsonObject>comparingLong(p -> lng(p.get("sort"))).reversed())
                .thenComparingLong(p -> lng(p.get("id")));
    }

    /** "" means any; a name from the app's quick filters ("ziying", ...) or a number selects one type. */
    private Long serviceType(String v) {
        if (v.isBlank()) return null;
        JsonObject names = seed.getAsJsonObject("serviceTypes");
        if (names.has(v)) return names.get(v).getAsLong();
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw new ApiError(500, "未知的服务类型"); }
    }

    private static double price(Call c, String key, double open) {
        String v = c.query.getOrDefault(key, "").trim();
        if (v.isEmpty()) return open;
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw new ApiError(500, "价格区间格式错误"); }
    }

    private JsonObject product(String id) {
        return rows("products").stream().filter(p -> str(p.get("id")).equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(500, "商品不存在"));
    }

    private static void remember(LinkedList<Long> ids, JsonObject product) {
        Long id = lng(product.get("id"));
        ids.remove(id);
        ids.addFirst(id);
    }

    private Object prologue(Call c) {
        long merchant = longParam(c, "userId", -1);
        JsonObject m = rows("merchants").stream().filter(x -> lng(x.get("id")) == merchant).findFirst()
                .orElseThrow(() -> new ApiError(500, "回收商不存在"));
        String groupId = c.query.getOrDefault("groupId", "");
        if (groupId.isBlank()) throw new ApiError(500, "缺少群组");
        String text = "您好，我是" + str(m.get("userName")) + "，请问有什么可以帮您？";
        messages.add(obj("kind", "prologue", "userId", merchant, "groupId", groupId, "content", text, "createDate", now()));
        return text;
    }

    private Object groupMessage(Call c) {
        String content = str(c.body.has("content") ? c.body.get("content") : c.body.get("answer"));
        String groupId = str(c.body.has("groupId") ? c.body.get("groupId") : c.body.get("targetId"));
        if (content.isBlank() || groupId.isBlank()) throw new ApiError(500, "消息内容或群组为空");
        String requestId = random(12);
        messages.add(obj("kind", "group", "userId", str(c.body.get("userId")), "groupId", groupId, "content", content,
                "createDate", now(), "requestId", requestId));
        return obj("code", 200, "reqBody", GSON.toJson(c.body), "requestId", requestId);
    }

    // ---- map API (Amap REST shapes, no envelope)

    private JsonObject map(String path, Map<String, String> q) {
        if (!path.equals("/v3/geocode/regeo") && !path.equals("/v3/assistant/coordinate/convert")) return null;
        // Any non-blank key is accepted here, whereas the Amap service checks the key against the
        // keys registered to an account and answers INVALID_USER_KEY for one it does not know.
        if (q.getOrDefault("key", "").isBlank()) return obj("status", "0", "info", "INVALID_USER_KEY", "infocode", "10001");
        if (path.equals("/v3/geocode/regeo")) {
            double[] p = point(q.getOrDefault("location", ""));
            if (p == null) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            // This address is built from the coordinates alone, whereas the Amap service looks up
            // a real place and also returns its parts, such as province, city and district, under
            // addressComponent.
            return obj("status", "1", "info", "OK", "infocode", "10000", "regeocode",
                    obj("formatted_address", String.format("模拟地址(经度%.3f,纬度%.3f)", p[0], p[1])));
        }
        boolean shift = !"autonavi".equals(q.getOrDefault("coordsys", "gps"));   // gps, baidu, ... → GCJ-02
        List<String> out = new ArrayList<>();
        for (String s : q.getOrDefault("locations", "").split("\\|")) {
            double[] p = point(s);
            if (p == null) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            // Every point is moved by the same fixed 0.0065 and 0.0015 degrees. For example,
            // 116.4,39.9 sent as gps comes back as 116.406500,39.901500. The Amap service instead
            // applies the nonlinear GCJ-02 transform, so its offset changes with position.
            out.add(String.format("%.6f,%.6f", p[0] + (shift ? 0.0065 : 0), p[1] + (shift ? 0.0015 : 0)));
        }
        return obj("status", "1", "info", "ok", "infocode", "10000", "locations", String.join(";", out));
    }

    private static double[] point(String s) {
        String[] parts = s.split(",");
        try {
            double lng = Double.parseDouble(parts[0].trim()), lat = Double.parseDouble(parts[1].trim());
            return parts.length == 2 && Math.abs(lng) <= 180 && Math.abs(lat) <= 90 ? new double[] {lng, lat} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/v3/")) {
                JsonObject answer;
                synchronized (this) { answer = map(path, query); }
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else json(ex, 200, answer);
                return;
            }
            if (path.startsWith(API + "files/") && method.equals("GET")) {
                String name = path.substring((API + "files/").length());
                byte[] bytes;
                synchronized (this) { bytes = files.get(name); }
                String type = name.endsWith(".html") ? "text/html;charset=utf-8" : URLConnection.guessContentTypeFromName(name);
                if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                return;
            }
            String[] segments = path.startsWith(API) ? path.substring(API.length()).split("/", -1) : new String[0];
            for (Route r : routes) {
                Map<String, String> vars = match(r, method, segments);
                if (vars == null) continue;
                Call c = new Call();
                c.path = vars;
                c.query = query;
                c.raw = ex.getRequestBody().readAllBytes();
                c.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                c.token = ex.getRequestHeaders().getFirst("Token");
                String host = ex.getRequestHeaders().getFirst("Host");
                c.host = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
                JsonObject answer;
                synchronized (this) { answer = run(r, c); }
                json(ex, 200, answer);
                return;
            }
            json(ex, 404, envelope(404, "接口不存在", JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject run(Route r, Call c) {
        boolean hasToken = c.token != null && !c.token.isBlank();
        c.user = hasToken ? tokens.get(c.token) : null;
        if (c.user != null && c.user.cancelled && !String.join("/", r.pattern()).equals("member/logOut")) c.user = null;
        if (c.user == null && (r.auth() == Auth.REQUIRED || r.auth() == Auth.OPTIONAL && hasToken)) {
            return envelope(401, "请先登录", empty(r.kind()));
        }
        try {
            if (c.raw.length > 0 && c.contentType != null && c.contentType.contains("json")) {
                JsonElement body = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8));
                if (!body.isJsonObject()) throw new ApiError(400, "请求体格式错误");
                c.body = body.getAsJsonObject();
            }
            Object result = r.handler().handle(c);
            if (result instanceof Reply reply) return envelope(200, reply.msg(), GSON.toJsonTree(reply.data()));
            return envelope(200, "操作成功", result == null ? empty(r.kind()) : GSON.toJsonTree(result));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), empty(r.kind()));
        } catch (JsonParseException e) {
            return envelope(400, "请求体格式错误", empty(r.kind()));
        }
    }

    private static Map<String, String> match(Route r, String method, String[] segments) {
        if (!r.method().equals(method) || r.pattern().length != segments.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String p = r.pattern()[i];
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), segments[i]);
            else if (!p.equals(segments[i])) return null;
        }
        return vars;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonElement empty(Kind kind) {
        return switch (kind) {
            case OBJ -> new JsonObject();
            case SCALAR -> JsonNull.INSTANCE;
            case LIST -> new JsonArray();
            case PAGE -> obj("records", new JsonArray(), "total", 0);
        };
    }

    private static JsonObject page(Call c, List<?> all) {
        long num = longParam(c, "pageNum", 1), size = longParam(c, "pageSize", 10);
        if (num < 1 || size < 1) throw new ApiError(500, "分页参数错误");
        int from = (int) Math.min(all.size(), (num - 1) * size), to = (int) Math.min(all.size(), from + size);
        return obj("records", all.subList(from, to), "total", all.size());
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- small helpers

    /** A seed table; the catalogue is read-only, so the seed itself is the store. */
    private List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> from, Predicate<JsonObject> keep) {
        return new ArrayList<>(from.stream().filter(keep).toList());
    }

    private static List<JsonObject> sorted(List<JsonObject> from) {
        List<JsonObject> out = new ArrayList<>(from);
        out.sort(Comparator.comparingLong(o -> lng(o.get("sort"))));
        return out;
    }

    /** The seed users' orders under key, then those submitted since. */
    private List<JsonObject> withSeed(String key, List<JsonObject> submitted) {
        List<JsonObject> all = rows(key);
        all.addAll(submitted);
        return all;
    }

    /** Records of this user (by memberId or userId), newest first. */
    private static List<JsonObject> mine(List<JsonObject> from, User u) {
        String id = str(u.info.get("id"));
        List<JsonObject> out = filter(from, o -> id.equals(str(o.get("memberId"))) || id.equals(str(o.get("userId"))));
        Collections.reverse(out);
        return out;
    }

    /** True when the query leaves the parameter out or it equals the record's field. */
    private static boolean matches(Call c, String param, JsonObject o, String field) {
        String v = c.query.getOrDefault(param, "");
        return v.isEmpty() || v.equals(str(o.get(field)));
    }

    private static long longParam(Call c, String key, long absent) {
        String v = c.query.getOrDefault(key, "").trim();
        try { return v.isEmpty() ? absent : Long.parseLong(v); } catch (NumberFormatException e) { throw new ApiError(500, "参数 " + key + " 格式错误"); }
    }

    /** Ids from "[12,15]", "12,15" or "" (non-numbers are skipped). */
    private static Set<Long> ids(String text) {
        Set<Long> out = new HashSet<>();
        for (String s : text.replaceAll("[\\[\\]\\s]", "").split(",")) {
            try { out.add(Long.parseLong(s)); } catch (NumberFormatException ignored) { }
        }
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static List<Map<String, Object>> maps(List<JsonObject> from) {
        return GSON.fromJson(GSON.toJsonTree(from), new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : e.getAsString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long lng(JsonElement e) { return (long) num(e); }

    private static double num(JsonElement e) {
        try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    private static boolean bool(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    private static String now() { return LocalDateTime.now().format(DATE); }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
