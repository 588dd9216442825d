// Stand-in for the game's server and its CDN (not served): a plain local server on loopback
// (okhttp's mockwebserver) that serves the CDN files and answers the ApiService calls, each answer
// computed from the request and this server's state: a user per SDK account with a wallet, goods,
// receipts, server messages, session, game start and queue. Tests read and set the state here.
//
// BASE serves the CDN: cloudgame/remote_config.json (ServerUrl = BASE + "api/"), the platform,
// banner, maintain and op-update configs it names, images (login.webp, cdn_img/<name>) and
// notice/point. BASE + "api/" answers the calls of ApiService: the user is found by the
// X-Token header that user/login hands out; code 301 asks to sign in again, 1404 is a refusal
// whose msg is shown. queue/enter puts the user behind queueLength players and moves one place
// per poll (two with queueTimeStyle 2); QueueData.code is 1 while waiting, 0 when dispatched.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {
    public static final int PORT = 18090;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    /** Server error codes: 301 means "sign in again" (the app forces a logout), 1404 a refusal whose msg is shown. */
    public static final int CODE_SIGN_IN_AGAIN = 301, CODE_REFUSED = 1404;
    /** QueueData.code: still waiting, or dispatched (dispatchResult set). */
    public static final int QUEUE_WAITING = 1, QUEUE_DISPATCHED = 0;
    private static final String SYSTEM_KEY = "standin.server";
    private static final Gson GSON = new Gson();

    /** One goods of the shop; kind and value say what a paid receipt adds to the wallet. */
    public static final class Goods {
        public int payId, category, buyLimit;
        public String productId, goodsName, goodsDesc, currencyType = "CNY";
        public double amount;
        public transient String kind; // "payTime" minutes, "timeCard" days, "monthCard" days, "coin"
        public transient int value;

        public Goods(int payId, int category, String productId, double amount, String name, String desc,
                     String kind, int value, int buyLimit) {
            this.payId = payId; this.category = category; this.productId = productId; this.amount = amount;
            this.goodsName = name; this.goodsDesc = desc; this.kind = kind; this.value = value; this.buyLimit = buyLimit;
        }
    }

    /** A server user, made on the first login of an SDK account. */
    public static final class User {
        public final String uid, uniqueId;
        public String token, sessionKey;
        public int freeSeconds = 3600, paySeconds, coin, cardRefundDays, monthCardDays, experienceSeconds;
        public long cardExpireSeconds, gameBeginTime;
        public int queuePosition = -1;
        public final Map<Integer, Integer> bought = new HashMap<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        int nextSeq = 1, games;

        User(String uid, String uniqueId) { this.uid = uid; this.uniqueId = uniqueId; }

        public boolean cardOn() { return cardExpireSeconds > now(); }
    }

    private static MockWebServer server;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> receipts = new LinkedHashMap<>();
    private static final Map<String, JsonElement> cdn = new HashMap<>();
    private static final Map<String, Integer> hits = new HashMap<>();
    private static final List<Goods> goods = new ArrayList<>();
    private static User lastUser;
    private static boolean issueReceipts, payOnIssue, noticeBluePoint;
    private static int queueLength, receiptCount;

    private StandInServer() {}

    /**
     * Starts the server once. A server that an earlier Robolectric sandbox started in this JVM (its
     * own copy of this class) is shut down first, so the port is free.
     */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) return;
        Object old = System.getProperties().get(SYSTEM_KEY);
        if (old != null) {
            try {
                old.getClass().getMethod("shutdown").invoke(old);
            } catch (Exception ignored) {
            }
        }
        reset();
        MockWebServer s = new MockWebServer();
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        s.start(InetAddress.getByName("127.0.0.1"), PORT);
        System.getProperties().put(SYSTEM_KEY, s);
        server = s;
    }

    /** Back to the first state: no users, receipts or messages; default goods and CDN files. */
    public static synchronized void reset() {
        users.clear(); receipts.clear(); hits.clear(); goods.clear();
        lastUser = null; issueReceipts = true; payOnIssue = false; noticeBluePoint = true; queueLength = 3; receiptCount = 0;
        goods.add(new Goods(1, 1, "game.monthcard", 30, "Game Monthly Card", "30 days of daily in-game rewards.", "monthCard", 30, 0));
        goods.add(new Goods(2, 1, "game.coin.60", 6, "60 Coins", "Coins for the game shop.", "coin", 60, 0));
        goods.add(new Goods(3, 0, "cloud.timecard.30", 30, "Time Card", "Play with no time limit for 30 days.", "timeCard", 30, 0));
        goods.add(new Goods(4, 0, "cloud.paytime.300", 6, "300 Minutes", "300 minutes of paid play time.", "payTime", 300, 0));
        goods.add(new Goods(5, 0, "cloud.paytime.first", 1, "First Top-up", "60 minutes at a first-buyer price, once.", "payTime", 60, 1));
        cdn.clear();
        cdn.put("cloudgame/remote_config.json", JsonParser.parseString(("{'ServerUrl':'@api/','ServerId':'1','GameServerId':'1',"
                + "'RequestTimeout':10000,'CloudSdkConfig':'@cloudgame/platform_config.json',"
                + "'BannerConfigCdnUrls':['@cloudgame/banner_config.json'],'MaintainingNoticeUrls':['@cloudgame/maintain_config.json'],"
                + "'OpUpdateInfo':['@cloudgame/op_update_info.json'],'OpUpdateCD':86400000,'OpUpdateVerAnd':'1.0.0','FoUpdateVerAnd':'1.0.0',"
                + "'NoticeUrls':['@notice/'],'GachaUrl':['@pages/gacha.html'],'GuideUrl':['@pages/guide.html'],"
                + "'QueuePeriod':1000,'AutoEnterAfterQueueTime':30,'AutoSelectNodeTime':3,'FetchMessagePeriod':3000,"
                + "'FastWaitingTime':60,'SlowWaitingTime':300,'TurnRedLatency':100,"
                + "'AgreementPublicUrl':'@pages/agreement.html','PersonalListUrl':'@pages/personal_list.html',"
                + "'SdkListUrl':'@pages/sdk_list.html','PersonalPrivacyUrl':'@pages/privacy.html','ChildPrivacyUrl':'@pages/child_privacy.html',"
                + "'AppCustomerServiceUrl':'@pages/service.html','IcpUrl':'@pages/icp.html',"
                + "'AppUrlAndroid':'@download/app.apk','AppDescUrlAndroid':'@pages/app.html','PackageUrlAndroid':'@download/game.apk',"
                + "'AppUrlIOS':'@download/app.ipa','PackageUrlIOS':'@download/game.ipa','ClientVersionIOS':'1.0.0','CDKeyAvailableVersionIOS':'1.0.0',"
                + "'SelfHostedQueue':{'Enable':true,'VerAnd':'1.0.0'},'MultiVendors':{'Enable':false,'VerAnd':'1.0.0'},"
                + "'providerConfig':{'huoshan':{'gameId':'local-game'}},'CmdLine':''}").replace("@", BASE)));
        String item = "{'enable':true,'defaultValue':false}";
        cdn.put("cloudgame/platform_config.json", JsonParser.parseString(("{'menu':{'tool':#,'userCenter':#,'clientService':#,'gameDownload':#,'notice':#},"
                + "'rechargeConfig':{'gameShop':#,'cloudShop':#},'userCenter':{'account':#,'cdKey':#,'recordsOfConsumption':#,'about':#,'question':#,"
                + "'setting':{'enable':true,'vibrate':{'enable':true,'defaultValue':true},'accelerationService':#,"
                + "'useDefaultNode':{'enable':true,'defaultValue':true}}},'push':{'enable':false,'defaultValue':false}}").replace("#", item)));
        cdn.put("cloudgame/banner_config.json", JsonParser.parseString(("{'CdnImageUrls':['@cdn_img'],"
                + "'PayBanners':[{'ImageName':'pay_banner_1.png','SkipUrl':'@pages/event1.html'},{'ImageName':'pay_banner_2.png','SkipUrl':'@pages/event2.html'}],"
                + "'QueueBanners':[{'ImageName':'queue_banner_1.png','SkipUrl':'@pages/event1.html'}]}").replace("@", BASE)));
        cdn.put("cloudgame/maintain_config.json", JsonParser.parseString("{'title':'Maintenance','content':'The server is under maintenance.','startTimeMs':0,'endTimeMs':0}"));
        cdn.put("cloudgame/op_update_info.json", JsonParser.parseString(("{'packageConfig':[{'packageId':'1','updateUrl':'@download/app.apk'}],"
                + "'languageConfig':{'zh-Hans':{'title':'New version','content':'A new version is available.'}}}").replace("@", BASE)));
    }

    // ---- state for tests ----

    /** The user of the SDK account that signed in last, or null. */
    public static synchronized User user() { return lastUser; }

    public static synchronized void setGoods(List<Goods> list) { goods.clear(); goods.addAll(list); }

    public static synchronized List<Goods> goods() { return new ArrayList<>(goods); }

    /** Replaces a CDN file (path below BASE, e.g. "cloudgame/banner_config.json"); null removes it. */
    public static synchronized void setCdnFile(String path, String json) {
        if (json == null) cdn.remove(path); else cdn.put(path, JsonParser.parseString(json));
    }

    /** A CDN file as served now (a copy to change and set back), or null. */
    public static synchronized JsonObject cdnFile(String path) {
        return cdn.containsKey(path) ? cdn.get(path).deepCopy().getAsJsonObject() : null;
    }

    /** Requests since reset to this path (no query), below BASE, or below BASE + "api/" for server calls. */
    public static synchronized int hits(String path) { return hits.getOrDefault(path, 0); }

    /** When off, goods/purchase answers success without a receipt (the receipt service is down). */
    public static synchronized void setIssueReceipts(boolean issue) { issueReceipts = issue; }

    /** When on, the payment side reports each new receipt paid at once (see payReceipt). */
    public static synchronized void setPayReceiptsOnIssue(boolean pay) { payOnIssue = pay; }

    public static synchronized void setNoticeBluePoint(boolean unread) { noticeBluePoint = unread; }

    /** Players ahead of a user who enters the queue. */
    public static synchronized void setQueueLength(int length) { queueLength = length; }

    /** Queues a message for the last user; data is the JSON its dataType names. Returns its seqNo. */
    public static synchronized int queueMessage(int dataType, String data) {
        Map<String, Object> m = map("seqNo", lastUser.nextSeq++, "dataType", dataType, "data", data);
        lastUser.messages.add(m);
        return (Integer) m.get("seqNo");
    }

    /** The receipts made so far, newest last: each a map of receiptId, payId, uid, paid. */
    public static synchronized List<Map<String, Object>> receipts() { return new ArrayList<>(receipts.values()); }

    /**
     * What the payment side reports for a paid receipt (also reached at the receipt's callBack):
     * the goods is added to its user's wallet and a pay-result message (dataType 4) made.
     * False for an unknown or already paid receipt.
     */
    public static synchronized boolean payReceipt(String receiptId) {
        Map<String, Object> r = receipts.get(receiptId);
        if (r == null || Boolean.TRUE.equals(r.get("paid"))) return false;
        User u = users.get((String) r.get("uid"));
        Goods g = findGoods((Integer) r.get("payId"));
        if (u == null || g == null) return false;
        r.put("paid", true);
        u.bought.merge(g.payId, 1, Integer::sum);
        int timeType = credit(u, g.kind, g.value);
        u.messages.add(map("seqNo", u.nextSeq++, "dataType", 4, "data", GSON.toJson(map("ReceiptId", receiptId,
                "UserId", u.uniqueId, "GoodsId", g.productId, "PayId", g.payId, "Amount", String.format(Locale.ROOT, "%.2f", g.amount),
                "CreateTime", String.valueOf(r.get("createTime")), "Msg", "paid", "TimeType", timeType, "Time", g.value))));
        return true;
    }

    // ---- requests ----

    private static synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if ("GET".equals(request.getMethod())) {
            hits.merge(path, 1, Integer::sum);
            if (cdn.containsKey(path)) return json(cdn.get(path).toString());
            if (path.equals("notice/point")) return ok(map("bluePoint", noticeBluePoint));
            if (path.equals("login.webp") || path.startsWith("cdn_img/")) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(path.hashCode())));
            }
            return new MockResponse().setResponseCode(404);
        }
        if (!path.startsWith("api/")) return new MockResponse().setResponseCode(404);
        path = path.substring(4); // the game server's calls are below ServerUrl = BASE + "api/"
        hits.merge(path, 1, Integer::sum);
        String body = request.getBody().readUtf8();
        Map<String, String> form = form(body);
        if (path.equals("user/login")) return login(JsonParser.parseString(body).getAsJsonObject());
        if (path.equals("pay/callback")) return payReceipt(form.get("receiptId")) ? ok(null) : fail(CODE_REFUSED, "Unknown receipt.");
        User u = null;
        for (User each : users.values()) if (each.token != null && each.token.equals(request.getHeader("X-Token"))) u = each;
        if (u == null) return fail(CODE_SIGN_IN_AGAIN, "Please sign in again.");
        switch (path) {
            case "message/fetch": return ok(new ArrayList<>(u.messages));
            case "message/ack": {
                int seq = Integer.parseInt(form.get("seqNo"));
                u.messages.removeIf(m -> (Integer) m.get("seqNo") == seq);
                return ok(null);
            }
            case "wallet/query": return ok(wallet(u));
            case "goods/query": {
                List<Map<String, Object>> products = new ArrayList<>();
                for (Goods g : goods) {
                    products.add(map("payId", g.payId, "category", g.category, "productId", g.productId, "amount", g.amount,
                            "goodsName", g.goodsName, "goodsDesc", g.goodsDesc, "currencyType", g.currencyType,
                            "buyLimit", g.buyLimit, "boughtCount", u.bought.getOrDefault(g.payId, 0)));
                }
                return ok(map("monthCardExpireDay", u.monthCardDays, "dataMd5", goodsMd5(), "products", products));
            }
            case "goods/purchase": return purchase(u, form);
            case "receipt/query": {
                Map<String, Object> r = receipts.get(form.get("receiptId"));
                if (r == null || !u.uid.equals(r.get("uid"))) return fail(CODE_REFUSED, "Unknown receipt.");
                return ok(map("receiptId", r.get("receiptId"), "callBack", BASE + "api/pay/callback"));
            }
            case "game/beginTime": return ok(session(u));
            case "node/list": return ok(Arrays.asList(map("nodeId", "node-1", "ip", "127.0.0.1", "port", PORT),
                    map("nodeId", "node-2", "ip", "127.0.0.1", "port", PORT)));
            case "node/region": {
                // One region per measured node, best delay first; waiting seconds follow the queue.
                List<Map<String, Object>> regions = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    String id = e.getAsJsonObject().get("nodeId").getAsString();
                    int delay = e.getAsJsonObject().get("delay").getAsInt();
                    regions.add(map("nodeId", id, "regionName", "Region " + id, "regionDelay", delay, "regionScore", Math.max(0, 100 - delay),
                            "provider", 1, "regionState", 1, "fastWaiting", queueLength * 10, "slowWaiting", queueLength * 30,
                            "nodeList", Arrays.asList(map("nodeId", id, "delay", delay))));
                }
                regions.sort((a, b) -> (Integer) a.get("regionDelay") - (Integer) b.get("regionDelay"));
                return ok(regions);
            }
            case "game/start": {
                String refused = startRefusal(u, form.get("nodeId"));
                return refused != null ? fail(CODE_REFUSED, refused) : ok(dispatch(u, form.get("nodeId")));
            }
            case "queue/enter": {
                String refused = startRefusal(u, form.get("nodeId"));
                if (refused != null) return fail(CODE_REFUSED, refused);
                u.queuePosition = u.queuePosition < 0 ? queueLength
                        : Math.max(0, u.queuePosition - ("2".equals(form.get("queueTimeStyle")) ? 2 : 1));
                Map<String, Object> q = map("regionName", "Region " + form.get("nodeId"), "seatNo", u.queuePosition,
                        "queuingSize", queueLength, "waitingTime", u.queuePosition * 10);
                if (u.queuePosition > 0) {
                    q.put("code", QUEUE_WAITING); q.put("msg", "queuing");
                    return ok(q);
                }
                u.queuePosition = -1;
                q.putAll(dispatch(u, form.get("nodeId")));
                q.put("code", QUEUE_DISPATCHED); q.put("msg", "dispatched");
                return ok(q);
            }
            case "queue/cancel": u.queuePosition = -1; return ok(null);
            default: return new MockResponse().setResponseCode(404);
        }
    }

    /** body: the SDK user (Uid, UserName, Token, DeviceId). A new server token and session key per login. */
    private static MockResponse login(JsonObject sdkUser) {
        String uid = sdkUser.has("Uid") ? sdkUser.get("Uid").getAsString() : "";
        if (uid.isEmpty() || !sdkUser.has("Token") || sdkUser.get("Token").getAsString().isEmpty()) {
            return fail(CODE_SIGN_IN_AGAIN, "The account sign-in is not valid.");
        }
        User u = users.computeIfAbsent(uid, k -> new User(k, "1#" + (10000 + users.size() + 1)));
        u.token = UUID.randomUUID().toString();
        u.sessionKey = UUID.randomUUID().toString().replace("-", "");
        u.gameBeginTime = 0;
        lastUser = u;
        return ok(map("token", u.token, "uniqueId", u.uniqueId, "walletData", wallet(u),
                "hsstsToken", map("token", "sts-" + u.sessionKey, "ak", "ak-" + u.uid, "sk", "sk-" + u.uid)));
    }

    private static MockResponse purchase(User u, Map<String, String> form) {
        Goods g = findGoods(Integer.parseInt(form.getOrDefault("payId", "0")));
        if (g == null || !goodsMd5().equals(form.get("dataMd5"))) return fail(CODE_REFUSED, "The shop has changed. Please open it again.");
        if (g.buyLimit > 0 && u.bought.getOrDefault(g.payId, 0) >= g.buyLimit) return fail(CODE_REFUSED, "You have bought this as often as allowed.");
        if (!issueReceipts) return ok(null);
        String id = "R" + System.currentTimeMillis() + "-" + (++receiptCount);
        receipts.put(id, map("receiptId", id, "payId", g.payId, "uid", u.uid, "paid", false, "createTime", System.currentTimeMillis()));
        if (payOnIssue) payReceipt(id);
        return ok(map("receiptId", id, "callBack", BASE + "api/pay/callback"));
    }

    private static Map<String, Object> wallet(User u) {
        long left = Math.max(0, u.cardExpireSeconds - now());
        int e = u.experienceSeconds;
        return map("freeTimeInfo", map("leftSeconds", u.freeSeconds), "payTimeInfo", map("leftSeconds", u.paySeconds),
                "timeCardInfo", map("leftSeconds", (int) left, "expireTimeSeconds", u.cardExpireSeconds, "refundDays", u.cardRefundDays),
                "experienceCardInfo", map("day", e / 86400, "hour", e % 86400 / 3600, "minute", e % 3600 / 60, "second", e % 60),
                "coin", u.coin);
    }

    /** The session: the wallet's times, the resource charged now (1 free, 2 pay, 3 card) and next. */
    private static Map<String, Object> session(User u) {
        Map<String, Object> w = wallet(u);
        List<Map<String, Object>> order = new ArrayList<>();
        if (u.cardOn()) order.add(map("payType", 3, "time", (int) (u.cardExpireSeconds - now())));
        if (u.freeSeconds > 0) order.add(map("payType", 1, "time", u.freeSeconds));
        if (u.paySeconds > 0) order.add(map("payType", 2, "time", u.paySeconds));
        // totalTime: minutes played in this session so far (the game panel subtracts it from the wallet).
        long played = u.gameBeginTime == 0 ? 0 : (System.currentTimeMillis() - u.gameBeginTime) / 60000;
        return map("freeTimeInfo", w.get("freeTimeInfo"), "payTimeInfo", w.get("payTimeInfo"), "timeCardInfo", w.get("timeCardInfo"),
                "sessionKey", u.sessionKey, "payType", order.isEmpty() ? 0 : order.get(0).get("payType"),
                "curRemainingTime", order.isEmpty() ? null : order.get(0), "nextRemainingTime", order.size() < 2 ? null : order.get(1),
                "totalTime", (int) played, "beginTime", u.gameBeginTime);
    }

    private static String startRefusal(User u, String nodeId) {
        if (!"node-1".equals(nodeId) && !"node-2".equals(nodeId)) return "Unknown node.";
        if (!u.cardOn() && u.freeSeconds <= 0 && u.paySeconds <= 0 && u.experienceSeconds <= 0) return "Not enough play time.";
        return null;
    }

    private static Map<String, Object> dispatch(User u, String nodeId) {
        u.games++;
        u.gameBeginTime = System.currentTimeMillis();
        return map("providerType", 1, "payType", session(u).get("payType"), "dispatchResult", map("gameId", "local-game", "instanceId", nodeId + "-" + u.games,
                "token", UUID.nameUUIDFromBytes((u.sessionKey + u.games).getBytes(StandardCharsets.UTF_8)).toString()));
    }

    /** Adds to the wallet; returns the pay-result TimeType (2 pay, 3 card, 0 other). */
    private static int credit(User u, String kind, int value) {
        switch (kind) {
            case "payTime": u.paySeconds += value * 60; return 2;
            case "timeCard": u.cardExpireSeconds = Math.max(u.cardExpireSeconds, now()) + value * 86400L; u.cardRefundDays = 0; return 3;
            case "monthCard": u.monthCardDays += value; return 0;
            default: u.coin += value; return 0;
        }
    }

    private static Goods findGoods(int payId) {
        for (Goods g : goods) if (g.payId == payId) return g;
        return null;
    }

    private static String goodsMd5() {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(GSON.toJson(goods).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static MockResponse ok(Object data) {
        return json(GSON.toJson(map("code", 200, "msg", "ok", "data", data)));
    }

    private static MockResponse fail(int code, String msg) {
        return json(GSON.toJson(map("code", code, "msg", msg)));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        if (body.startsWith("{") || body.startsWith("[")) return m;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** A 64x32 PNG of one colour taken from seed. */
    static byte[] png(int seed) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int i = 0; i < 32 * 64; i++) {
                    if (i % 64 == 0) z.write(0); // row filter: none
                    z.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 32, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
