// Stand-in for the app's server (see Backend): the store and seller-management endpoints.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Store applications and edits, my stores, the dashboard and its settings (head store, discount
 * share, per-order cap), the payment QR code and payments to a store by its code, receipts and
 * withdrawals with totals, the award queue and kicking, members and their consumption totals,
 * points / gold wallets, giving them to a phone number, recharge options and orders, recharge
 * records, campaigns (list, H5 editor, close, receivers) and the activity text, with the industry
 * and region lists of the application form.
 * Seeded from store.json; people are the core's users. Every store call needs the store to belong
 * to the caller.
 */
public class StoreApi {

    private static final Map<Backend, StoreApi> AREAS = new HashMap<>();

    private final Backend backend;
    private final JsonObject seed = Backend.seed("store.json");
    private final List<JsonObject> stores = Backend.list(seed, "stores");
    private final List<JsonObject> members = Backend.list(seed, "members");
    private final List<JsonObject> receipts = Backend.list(seed, "receipts");
    private final List<JsonObject> withdrawals = Backend.list(seed, "withdrawals");
    private final List<JsonObject> queue = Backend.list(seed, "queue");
    private final List<JsonObject> wallet = Backend.list(seed, "wallet");
    private final List<JsonObject> charges = Backend.list(seed, "charges");
    private final List<JsonObject> activities = Backend.list(seed, "activities");
    private final List<JsonObject> activityMembers = Backend.list(seed, "activityMembers");
    /** Editor page keys handed out with the editor addresses: key -> [sellerId, activity id or ""]. */
    private final Map<String, String[]> editorKeys = new HashMap<>();
    /** Recharge orders handed to a payment SDK; nothing is credited until one is paid. */
    private final List<JsonObject> rechargeOrders = new ArrayList<>();
    /** Payments to a store made through its payment QR code; like the recharge orders, unpaid until paid. */
    private final List<JsonObject> payments = new ArrayList<>();

    StoreApi(Backend backend) {
        this.backend = backend;
        AREAS.put(backend, this);
        backend.on("GET", "region/all", call -> seed.get("regions"));
        backend.on("GET", "region/children/{parentId}", this::regionChildren);
        backend.on("GET", "store/industries", call -> seed.get("industries"));
        backend.on("POST", "store/apply", this::apply);
        backend.on("GET", "store/mine", this::mine);
        backend.on("GET", "store/detail/{sellerId}", call -> myStore(call, call.path("sellerId")));
        backend.on("POST", "store/head-store", this::headStore);
        backend.on("POST", "store/let-percent", this::letPercent);
        backend.on("POST", "store/pay-max", this::payMax);
        backend.on("GET", "store/qrcode/{sellerId}", this::qrCode);
        backend.on("GET", "store/decrypt", this::decrypt);
        backend.on("POST", "pay/store", this::payStore);
        backend.on("GET", "store/members", this::members);
        backend.on("GET", "store/members/{sellerId}/{userId}/consume-total", this::consumeTotal);
        backend.on("GET", "store/receipts", call -> Backend.page(receipts(call), call));
        backend.on("GET", "store/receipts/total", call -> sum(receipts(call)));
        backend.on("GET", "store/withdrawals", call -> Backend.page(withdrawals(call), call));
        backend.on("GET", "store/withdrawals/total", call -> sum(withdrawals(call)));
        backend.on("GET", "store/queue", this::queue);
        backend.on("GET", "store/queue/stats/{sellerId}", this::queueStats);
        backend.on("POST", "store/queue/kick", this::kick);
        backend.on("GET", "store/activity-text/{sellerId}", this::activityText);
        backend.on("GET", "store/charges", call -> Backend.page(Backend.newestFirst(of(charges, myStore(call, call.query("sellerId")))), call));
        backend.on("GET", "store/wallet", this::wallet);
        backend.on("POST", "wealth/integral/transfer", call -> give(call, "integral", 1, "积分"));
        backend.on("POST", "wealth/coin/transfer", call -> give(call, "integral2", 2, "金币"));
        backend.on("GET", "wealth/integral/recharge-options", call -> seed.getAsJsonObject("rechargeOptions").get("integral"));
        backend.on("GET", "wealth/coin/recharge-options", call -> seed.getAsJsonObject("rechargeOptions").get("coin"));
        backend.on("POST", "wealth/integral/recharge", call -> recharge(call, 1));
        backend.on("POST", "wealth/coin/recharge", call -> recharge(call, 2));
        backend.on("GET", "store/activities", this::activities);
        backend.on("GET", "store/activities/{activityId}/integral-members", call -> receivers(call, "integral"));
        backend.on("GET", "store/activities/{activityId}/coupon-members", call -> receivers(call, "coupon"));
        backend.on("GET", "store/activities/add-url", call -> editorUrl(call, myStore(call, call.query("sellerId")), ""));
        backend.on("GET", "store/activities/{activityId}/edit-url", this::editUrl);
        backend.on("GET", "store/activities/editor", this::editor);
        backend.on("GET", "store/activities/save", this::saveActivity);
        backend.on("POST", "store/activities/close", this::closeActivity);
    }

    /** The payments made on this backend to a store through its code: for tests. */
    public static List<JsonObject> payments(Backend backend) {
        return AREAS.get(backend).payments;
    }

    // ---- helpers

    private static int sellerId(JsonObject row) {
        return row.get("sellerId").getAsInt();
    }

    private static List<JsonObject> of(List<JsonObject> rows, JsonObject store) {
        return Backend.filter(rows, r -> sellerId(r) == sellerId(store));
    }

    private static double num(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The caller's store of that id (a path, query or body value); other stores are refused. */
    private JsonObject myStore(Backend.Call call, Object id) {
        JsonObject user = call.user();
        String text = id == null ? "" : id.toString();
        for (JsonObject store : stores) {
            if (text.equals(store.get("sellerId").getAsString())) {
                if (store.get("userId").getAsInt() != user.get("id").getAsInt()) {
                    throw new Backend.Failure(403, "无权操作该店铺");
                }
                return store;
            }
        }
        throw new Backend.Failure(500, "店铺不存在");
    }

    private JsonObject myStore(Backend.Call call) {
        return myStore(call, call.str("sellerId"));
    }

    private JsonObject person(JsonObject row) {
        JsonObject user = backend.userById(row.get("userId").getAsInt());
        JsonObject out = row.deepCopy();
        out.addProperty("nickName", user == null ? "" : user.get("nickName").getAsString());
        out.addProperty("mobile", user == null ? "" : user.get("mobile").getAsString());
        out.addProperty("avatar", user == null ? "" : user.get("avatar").getAsString());
        return out;
    }

    private static boolean hasMobile(JsonObject row, String mobile) {
        return mobile == null || mobile.isEmpty() || row.get("mobile").getAsString().contains(mobile);
    }

    private static Object sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            total += row.get("money").getAsDouble();
        }
        return Backend.money(total);
    }

    /** The regions under a region of region/all (cities, then districts); none under a district. */
    private Object regionChildren(Backend.Call call) {
        JsonElement children = seed.getAsJsonObject("regionChildren").get(call.path("parentId"));
        return children == null ? new ArrayList<>() : children;
    }

    // ---- applying, my stores, the dashboard's settings

    /** A new application (status 0, awaiting review), or an edit of the caller's store named by sellerId. */
    private Object apply(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        if (call.str("sellerName").isEmpty()) {
            return Backend.fail("请输入店铺名称");
        }
        if (!call.str("mobile").matches("1\\d{10}")) {
            return Backend.fail("请输入正确的联系电话");
        }
        double percent = num(body, "sellerLetPercent");
        if (Double.isNaN(percent) || percent < 0 || percent > 100) {
            return Backend.fail("让利比例需在0到100之间");
        }
        String shareCode = call.str("shareCode");
        JsonObject referrer = null;
        for (JsonObject other : backend.users()) {
            if (!shareCode.isEmpty() && shareCode.equals(other.get("shareCode").getAsString())) {
                referrer = other;
            }
        }
        if (!shareCode.isEmpty() && referrer == null) {
            return Backend.fail("推荐码不存在");
        }
        JsonObject store;
        if (!call.str("sellerId").isEmpty()) {
            store = myStore(call);
        } else {
            store = new JsonObject();
            int id = backend.nextId();
            store.addProperty("sellerId", id);
            store.addProperty("userId", user.get("id").getAsInt());
            store.addProperty("sellerLogo", "");
            store.addProperty("sellerImg", "");
            store.addProperty("payMax", 0.0);
            store.addProperty("sellerHeadId", 0);
            store.addProperty("money", 0.0);
            store.addProperty("integral", 0.0);
            store.addProperty("integral2", 0.0);
            store.addProperty("pool", 0.0);
            store.addProperty("shareCode", "SHOP" + id);
            store.addProperty("status", 0);
            store.addProperty("createTime", Backend.now());
            store.addProperty("activityText", "");
            stores.add(store);
        }
        for (String field : new String[]{"sellerName", "realName", "mobile", "province", "city", "district", "address", "businessTime", "sellerBrief", "sellerLogo", "sellerImg"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                store.addProperty(field, call.str(field));
            }
        }
        store.addProperty("sellerCategoryName", call.str("sellerCategory"));
        store.addProperty("sellerLetPercent", (int) percent);
        if (referrer != null) {
            store.addProperty("referrerId", referrer.get("id").getAsInt());
        }
        return Backend.ok(null, "提交成功，等待审核");
    }

    private Object mine(Backend.Call call) {
        int userId = call.user().get("id").getAsInt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject store : stores) {
            if (store.get("userId").getAsInt() == userId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sellerId", sellerId(store));
                row.put("sellerName", store.get("sellerName").getAsString());
                row.put("sellerLogo", store.get("sellerLogo").getAsString());
                out.add(row);
            }
        }
        return out;
    }

    private Object headStore(Backend.Call call) {
        JsonObject store = myStore(call);
        int head = (int) num(call.body(), "sellerHeadId");
        boolean found = false;
        for (JsonObject other : stores) {
            found |= sellerId(other) == head && head != sellerId(store);
        }
        if (!found) {
            return Backend.fail("总店不存在");
        }
        store.addProperty("sellerHeadId", head);
        return Backend.ok(null, "总店设置成功");
    }

    private Object letPercent(Backend.Call call) {
        JsonObject store = myStore(call);
        double percent = num(call.body(), "sellerLetPercent");
        if (!(percent >= 0 && percent <= 100)) {
            return Backend.fail("让利比例需在0到100之间");
        }
        store.addProperty("sellerLetPercent", (int) percent);
        return Backend.ok(null, "让利比例修改成功");
    }

    private Object payMax(Backend.Call call) {
        JsonObject store = myStore(call);
        double payMax = num(call.body(), "payMax");
        if (!(payMax > 0)) {
            return Backend.fail("消费封顶值需大于0");
        }
        store.addProperty("payMax", payMax);
        return Backend.ok(null, "消费封顶修改成功");
    }

    /**
     * The store's payment code, made when its QR code is first shown; only this server can turn it
     * back into the store.
     */
    private static String payCode(JsonObject store) {
        if (!store.has("payCode")) {
            store.addProperty("payCode", UUID.randomUUID().toString().replace("-", ""));
        }
        return store.get("payCode").getAsString();
    }

    private JsonObject storeOfCode(String code) {
        for (JsonObject store : stores) {
            if (store.has("payCode") && store.get("payCode").getAsString().equals(code)) {
                return store;
            }
        }
        throw new Backend.Failure(500, "收款码无效");
    }

    /** A PNG QR code of the store's payment address, which carries its payment code. */
    private Object qrCode(Backend.Call call) throws Exception {
        JsonObject store = myStore(call, call.path("sellerId"));
        BitMatrix matrix = new QRCodeWriter().encode(call.origin() + "pay/store?sellerCode=" + payCode(store), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Backend.raw("image/png", out.toByteArray());
    }

    /** The store of a scanned payment code. */
    private Object decrypt(Backend.Call call) {
        call.user();
        JsonObject store = storeOfCode(call.query("code"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sellerId", sellerId(store));
        out.put("sellerName", store.get("sellerName").getAsString());
        return out;
    }

    /** A payment of the caller to the store of the code, with the pay data of the chosen channel. */
    private Object payStore(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject store = storeOfCode(call.str("code"));
        double amount = num(call.body(), "money");
        if (!(amount > 0)) {
            return Backend.fail("支付金额需大于0");
        }
        String orderNo = "S" + System.currentTimeMillis() + payments.size();
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("sellerId", sellerId(store));
        payment.addProperty("userId", user.get("id").getAsInt());
        payment.addProperty("money", amount);
        payment.addProperty("payType", call.str("payType"));
        payment.addProperty("remark", call.str("remark"));
        payment.addProperty("paid", false);
        payment.addProperty("createTime", Backend.now());
        payments.add(payment);
        return payData(orderNo, amount, store.get("sellerName").getAsString(), call.str("payType"));
    }

    private Object activityText(Backend.Call call) {
        return Backend.ok(myStore(call, call.path("sellerId")).get("activityText").getAsString());
    }

    // ---- members

    private Object members(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : Backend.newestFirst(of(members, store))) {
            out.add(person(member));
        }
        return Backend.page(out, call);
    }

    /** Receipts of the member at the store, and their queue entries by status. */
    private Object consumeTotal(Backend.Call call) {
        JsonObject store = myStore(call, call.path("sellerId"));
        int userId = Integer.parseInt(call.path("userId"));
        Map<String, Object> total = new LinkedHashMap<>();
        List<JsonObject> paid = Backend.filter(of(receipts, store), r -> r.get("userId").getAsInt() == userId);
        total.put("totalMoney", Double.parseDouble(sum(paid).toString()));
        total.put("totalNumber", paid.size());
        String[][] kinds = {{"Award", "2", "3"}, {"Tome", "1"}, {"Underway", "0"}, {"Return", "4"}, {"Quid", "5"}};
        for (String[] kind : kinds) {
            List<String> statuses = Arrays.asList(kind).subList(1, kind.length);
            List<JsonObject> rows = Backend.filter(of(queue, store), q -> q.get("userId").getAsInt() == userId && statuses.contains(q.get("status").getAsString()));
            total.put("total" + kind[0] + "Money", Double.parseDouble(sum(rows).toString()));
            total.put("total" + kind[0] + "Number", rows.size());
        }
        return total;
    }

    // ---- receipts and withdrawals (filtered by dates, mobile and, for receipts, the pay channel)

    private boolean inRange(Backend.Call call, JsonObject row) {
        String time = row.get("createTime").getAsString();
        String begin = call.query("beginDate");
        String end = call.query("endDate");
        return (begin == null || begin.isEmpty() || time.compareTo(begin) >= 0) && (end == null || end.isEmpty() || time.compareTo(end) <= 0);
    }

    private List<JsonObject> receipts(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        String payType = call.query("payType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject receipt : Backend.newestFirst(of(receipts, store))) {
            JsonObject row = person(receipt);
            row.addProperty("realName", "");
            if (inRange(call, row) && hasMobile(row, call.query("mobile"))
                    && (payType == null || payType.isEmpty() || payType.equals(row.get("payType").getAsString()))) {
                out.add(row);
            }
        }
        return out;
    }

    private List<JsonObject> withdrawals(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        return Backend.filter(Backend.newestFirst(of(withdrawals, store)), w -> inRange(call, w));
    }

    // ---- the award queue

    private List<JsonObject> waiting(JsonObject store) {
        return Backend.filter(of(queue, store), q -> q.get("status").getAsInt() == 0);
    }

    private Object queue(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        String status = call.query("status");
        List<JsonObject> waiting = waiting(store);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : of(queue, store)) {
            JsonObject row = person(entry);
            row.addProperty("sellerName", store.get("sellerName").getAsString());
            row.addProperty("sellerLogo", store.get("sellerLogo").getAsString());
            row.addProperty("location", waiting.indexOf(entry) + 1);
            if ((status == null || status.isEmpty() || status.equals(entry.get("status").getAsString())) && hasMobile(row, call.query("mobile"))) {
                out.add(row);
            }
        }
        return Backend.page(out, call);
    }

    private Object queueStats(Backend.Call call) {
        JsonObject store = myStore(call, call.path("sellerId"));
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("queue", waiting(store).size());
        stats.put("pool", store.get("pool").getAsDouble());
        stats.put("sellerLogo", store.get("sellerLogo").getAsString());
        stats.put("queueFinish", Backend.filter(of(queue, store), q -> Arrays.asList(1, 2, 3, 4).contains(q.get("status").getAsInt())).size());
        return stats;
    }

    /** Takes the chosen waiting entries out of the store's queue (status 5: left the queue). */
    private Object kick(Backend.Call call) {
        JsonObject store = myStore(call);
        JsonElement ids = call.body().get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Backend.fail("请选择要踢出的排队记录");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            List<JsonObject> found = Backend.filter(waiting(store), q -> q.get("queueId").getAsInt() == id.getAsInt());
            if (found.isEmpty()) {
                return Backend.fail("排队记录不存在或已不在排队中");
            }
            chosen.addAll(found);
        }
        for (JsonObject entry : chosen) {
            entry.addProperty("status", 5);
        }
        return Backend.ok(null, "已踢出" + chosen.size() + "人");
    }

    // ---- wallets, giving, recharging

    private Object wallet(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        int walletType = call.queryInt("walletType", 1);
        return Backend.page(Backend.newestFirst(Backend.filter(of(wallet, store), w -> w.get("walletType").getAsInt() == walletType)), call);
    }

    /** Gives points (integral) or gold (integral2) from the store's balance to a registered mobile. */
    private Object give(Backend.Call call, String balance, int walletType, String name) {
        JsonObject store = myStore(call);
        JsonObject receiver = backend.userByMobile(call.str("mobile"));
        if (receiver == null) {
            return Backend.fail("该手机号未注册");
        }
        double number = num(call.body(), "number");
        if (!(number > 0)) {
            return Backend.fail(name + "数额需大于0");
        }
        if (store.get(balance).getAsDouble() < number) {
            return Backend.fail("店铺" + name + "余额不足");
        }
        store.addProperty(balance, store.get(balance).getAsDouble() - number);
        JsonObject record = new JsonObject();
        record.addProperty("sellerId", sellerId(store));
        record.addProperty("walletType", walletType);
        record.addProperty("amount", -number);
        record.addProperty("remark", "赠送" + name + "给" + call.str("mobile"));
        record.addProperty("createTime", Backend.now());
        wallet.add(record);
        return Backend.ok(new JsonObject(), "赠送成功");
    }

    /** A recharge order of the store's points or gold, with the pay data of the chosen channel. */
    private Object recharge(Backend.Call call, int walletType) {
        JsonObject store = myStore(call);
        double amount = num(call.body(), "money");
        if (!(amount > 0)) {
            return Backend.fail("充值金额需大于0");
        }
        String payType = call.str("payType");
        String orderNo = "R" + System.currentTimeMillis() + rechargeOrders.size();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("sellerId", sellerId(store));
        order.addProperty("walletType", walletType);
        order.addProperty("money", amount);
        order.addProperty("paid", false);
        rechargeOrders.add(order);
        return payData(orderNo, amount, walletType == 1 ? "积分充值" : "金币充值", payType);
    }

    /** The pay data of an order: an Alipay order string (payType 1) or a WeChat request (2). */
    private Object payData(String orderNo, double amount, String subject, String payType) {
        Map<String, Object> data = new LinkedHashMap<>();
        if ("1".equals(payType)) {
            // The sign here is the hexadecimal hash code of the order number. That differs from a
            // real Alipay order string, where sign_type=RSA2 means the sign is an RSA-SHA256
            // signature over the other parameters. Alipay's app SDK cannot verify this string as a
            // genuine signed order.
            data.put("data", "app_id=" + seed.get("alipayAppId").getAsString() + "&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + Backend.money(amount) + "\",\"subject\":\"" + subject
                    + "\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Backend.now() + "&version=1.0&sign=" + Integer.toHexString(orderNo.hashCode()));
        } else if ("2".equals(payType)) {
            // The prepayid is made locally from the order number instead of being issued by WeChat
            // Pay's order API. The noncestr and the upper-case sign are hash codes, not the nonce
            // and signature WeChat Pay computes. The WeChat SDK can be sent this request, but
            // WeChat Pay would not take it as a valid payment.
            JsonObject wechat = seed.getAsJsonObject("wechat").deepCopy();
            wechat.addProperty("prepayid", "wx" + orderNo);
            wechat.addProperty("packageValue", "Sign=WXPay");
            wechat.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
            wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wechat.addProperty("sign", Integer.toHexString((orderNo + amount).hashCode()).toUpperCase());
            data.put("data", wechat.toString());
        } else {
            return Backend.fail("不支持的支付方式");
        }
        data.put("payType", Integer.parseInt(payType));
        return data;
    }

    // ---- campaigns

    private Object activities(Backend.Call call) {
        JsonObject store = myStore(call, call.query("sellerId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject activity : Backend.newestFirst(of(activities, store))) {
            JsonObject row = activity.deepCopy();
            row.addProperty("sellerName", store.get("sellerName").getAsString());
            row.addProperty("sellerLogo", store.get("sellerLogo").getAsString());
            out.add(row);
        }
        return Backend.page(out, call);
    }

    private JsonObject myActivity(Backend.Call call, String id) {
        for (JsonObject activity : activities) {
            if (activity.get("id").getAsString().equals(id)) {
                myStore(call, activity.get("sellerId").getAsString());
                return activity;
            }
        }
        throw new Backend.Failure(500, "活动不存在");
    }

    private Object receivers(Backend.Call call, String kind) {
        JsonObject activity = myActivity(call, call.path("activityId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Backend.newestFirst(activityMembers)) {
            if (row.get("activityId").getAsString().equals(activity.get("id").getAsString()) && row.get("kind").getAsString().equals(kind)) {
                out.add(person(row));
            }
        }
        return out;
    }

    /** The editor page's address; its key stands for the caller's right to edit that store's campaign. */
    private String editorUrl(Backend.Call call, JsonObject store, String activityId) {
        String key = UUID.randomUUID().toString().replace("-", "");
        editorKeys.put(key, new String[]{store.get("sellerId").getAsString(), activityId});
        return call.origin() + "store/activities/editor?key=" + key;
    }

    private Object editUrl(Backend.Call call) {
        JsonObject activity = myActivity(call, call.path("activityId"));
        if (activity.get("status").getAsInt() == -1) {
            return Backend.fail("活动已关闭，不能编辑");
        }
        return editorUrl(call, myStore(call, activity.get("sellerId").getAsString()), activity.get("id").getAsString());
    }

    private String[] editorKey(Backend.Call call) {
        String[] target = editorKeys.get(call.query("key") == null ? "" : call.query("key"));
        if (target == null) {
            throw new Backend.Failure(403, "页面已失效");
        }
        return target;
    }

    private JsonObject activityById(String id) {
        for (JsonObject activity : activities) {
            if (activity.get("id").getAsString().equals(id)) {
                return activity;
            }
        }
        throw new Backend.Failure(500, "活动不存在");
    }

    /** The H5 editor page: a form that saves through store/activities/save with the page's key. */
    private Object editor(Backend.Call call) {
        String[] target = editorKey(call);
        String title = target[1].isEmpty() ? "" : activityById(target[1]).get("title").getAsString();
        return Backend.html("<html><head><meta charset='utf-8'><title>活动编辑</title></head><body>"
                + "<form action='save' method='get'><input type='hidden' name='key' value='" + call.query("key") + "'/>"
                + "<input name='title' value='" + title + "'/><input name='integral2Total'/><input name='couponTitle'/><input name='couponTotal'/>"
                + "<button type='submit'>提交审核</button></form></body></html>");
    }

    /** Adds (the add page) or edits (an edit page) a campaign; either way it goes back to review (status 0). */
    private Object saveActivity(Backend.Call call) {
        String[] target = editorKey(call);
        String title = call.query("title") == null ? "" : call.query("title").trim();
        if (title.isEmpty()) {
            return Backend.fail("请输入活动标题");
        }
        JsonObject activity;
        if (target[1].isEmpty()) {
            activity = new JsonObject();
            activity.addProperty("id", String.valueOf(backend.nextId()));
            activity.addProperty("sellerId", Integer.parseInt(target[0]));
            activity.addProperty("integral2Total", "0");
            activity.addProperty("couponTotal", "0");
            activity.addProperty("img", "");
            activity.addProperty("auditRemark", "");
            activity.addProperty("createTime", Backend.now());
            activities.add(activity);
        } else {
            activity = activityById(target[1]);
        }
        activity.addProperty("title", title);
        for (String field : new String[]{"integral2Total", "couponTitle", "couponTotal"}) {
            if (call.query(field) != null && !call.query(field).isEmpty()) {
                activity.addProperty(field, call.query(field));
            }
        }
        activity.addProperty("integral2Remain", activity.get("integral2Total").getAsString());
        activity.addProperty("couponNum", activity.get("couponTotal").getAsString());
        activity.addProperty("status", 0);
        return Backend.ok(activity.get("id").getAsString(), "已提交审核");
    }

    private Object closeActivity(Backend.Call call) {
        JsonObject activity = myActivity(call, call.str("id"));
        if (activity.get("status").getAsInt() == -1) {
            return Backend.fail("活动已关闭");
        }
        activity.addProperty("status", -1);
        return Backend.ok(null, "关闭成功");
    }
}
