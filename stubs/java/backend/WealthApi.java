// Stand-in for the app's server (see Backend): the wealth area's endpoints.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Points history, converting paid orders' points into gold coins, recent consumption and the
 * award queue (join with an SMS code, waiting / awardable / awarded lists), referrals (share code,
 * binding, referred shops, their recharges, referred members) and referral income with its
 * withdrawal. Seeded from wealth.json, which also adds two referred members to the core's users.
 */
class WealthApi {

    private static final String[] STATUS_AWARDED = {"2", "3", "4"};

    private final Backend backend;
    private final AuthApi auth;
    private final JsonObject seed = Backend.seed("wealth.json");
    private final List<JsonObject> sellers = Backend.list(seed, "sellers");
    private final List<JsonObject> sellerCharges = Backend.list(seed, "sellerCharges");
    private final List<JsonObject> integralRecords = Backend.list(seed, "integralRecords");
    private final List<JsonObject> payments = Backend.list(seed, "payments");
    private final List<JsonObject> queue = Backend.list(seed, "queue");
    private final List<JsonObject> incomes = Backend.list(seed, "incomes");

    WealthApi(Backend backend, AuthApi auth) {
        this.backend = backend;
        this.auth = auth;
        backend.users().addAll(Backend.list(seed, "users"));
        backend.on("GET", "wealth/integral/records", this::integralRecords);
        backend.on("GET", "wealth/jb-orders", this::jbOrders);
        backend.on("POST", "wealth/jb-orders/convert", this::convertJb);
        backend.on("GET", "wealth/consume-records", this::consumeRecords);
        backend.on("POST", "store/queue/award", this::joinQueue);
        backend.on("GET", "award/pending", call -> Backend.page(awards(call, "0"), call));
        backend.on("GET", "award/awardable", call -> Backend.page(awards(call, "1"), call));
        backend.on("GET", "award/awarded", call -> Backend.page(awards(call, STATUS_AWARDED), call));
        backend.on("GET", "user/share-code", this::shareCode);
        backend.on("POST", "user/share-code/bind", this::bindShareCode);
        backend.on("GET", "recommend/sellers", this::shareSellers);
        backend.on("GET", "recommend/seller-charges", this::sellerCharges);
        backend.on("GET", "recommend/users", this::shareUsers);
        backend.on("GET", "user/income/records", call -> incomeList(call.user(), null));
        backend.on("GET", "user/income/records/settled", call -> incomeList(call.user(), true));
        backend.on("GET", "user/income/records/pending", call -> incomeList(call.user(), false));
        backend.on("GET", "user/income/total", call -> Backend.money(incomeSum(call.user(), null)));
        backend.on("GET", "user/amount", call -> Backend.money(incomeSum(call.user(), true)));
        backend.on("GET", "user/amount/pending", call -> Backend.money(incomeSum(call.user(), false)));
        backend.on("GET", "user/income", call -> Backend.money(incomeSum(call.user(), false)));
        backend.on("GET", "user/withdraw/balance", call -> Backend.money(incomeSum(call.user(), false)));
        backend.on("POST", "user/withdraw/account", this::withdraw);
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static boolean mine(JsonObject row, JsonObject user) {
        return row.get("userId").getAsInt() == id(user);
    }

    /** The page of a list that is answered as a plain list. */
    private static Object pageRecords(List<?> all, Backend.Call call) {
        return Backend.page(all, call).get("records");
    }

    private JsonObject seller(int id) {
        for (JsonObject seller : sellers) {
            if (seller.get("id").getAsInt() == id) {
                return seller;
            }
        }
        throw new Backend.Failure(500, "店铺不存在");
    }

    private JsonObject myPayment(JsonObject user, int id) {
        for (JsonObject payment : payments) {
            if (payment.get("id").getAsInt() == id && mine(payment, user)) {
                return payment;
            }
        }
        return null;
    }

    private JsonObject withSeller(JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject seller = seller(row.get("sellerId").getAsInt());
        out.addProperty("sellerName", seller.get("sellerName").getAsString());
        out.addProperty("sellerLogo", seller.get("sellerLogo").getAsString());
        return out;
    }

    // ---- points, coins, consumption

    private Object integralRecords(Backend.Call call) {
        JsonObject user = call.user();
        return Backend.page(Backend.newestFirst(Backend.filter(integralRecords, r -> mine(r, user))), call);
    }

    /** The caller's paid orders whose points are not yet converted, newest first. */
    private Object jbOrders(Backend.Call call) {
        JsonObject user = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject payment : Backend.newestFirst(Backend.filter(payments, p -> mine(p, user) && !p.get("converted").getAsBoolean()))) {
            out.add(withSeller(payment));
        }
        return out;
    }

    /** The order's points (one per yuan paid) leave the points balance and become gold coins. */
    private Object convertJb(Backend.Call call) {
        JsonObject user = call.user();
        JsonElement payId = call.body().get("payIds");
        JsonObject payment = payId == null ? null : myPayment(user, payId.getAsInt());
        if (payment == null) {
            return Backend.fail("订单不存在");
        }
        if (payment.get("converted").getAsBoolean()) {
            return Backend.fail("该订单积分已转换");
        }
        double points = payment.get("money").getAsDouble();
        payment.addProperty("converted", true);
        user.addProperty("gold", (user.has("gold") ? user.get("gold").getAsDouble() : 0) + points);
        if (user.has("integral")) {
            user.addProperty("integral", user.get("integral").getAsDouble() - points);
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", id(user));
        record.addProperty("amountType", "2");
        record.addProperty("amount", points);
        record.addProperty("remark", "积分转换金币 " + payment.get("paySn").getAsString());
        record.addProperty("createTime", Backend.now());
        integralRecords.add(record);
        return Backend.ok(null, "成功转换" + Backend.money(points) + "金币");
    }

    private Object consumeRecords(Backend.Call call) {
        JsonObject user = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject payment : Backend.newestFirst(Backend.filter(payments, p -> mine(p, user)))) {
            out.add(withSeller(payment));
        }
        return Backend.page(out, call);
    }

    // ---- award queue

    private List<JsonObject> waiting(int sellerId) {
        return Backend.filter(queue, q -> q.get("sellerId").getAsInt() == sellerId && q.get("status").getAsInt() == 0);
    }

    /**
     * Joins the award queue of the store with one of the caller's payments; the mobile must be the
     * caller's and the SMS code the one last sent to it. Once more than the store's awardEvery
     * entries wait, the head of its queue becomes awardable. Answers the new entry's position.
     */
    private Object joinQueue(Backend.Call call) {
        JsonObject user = call.user();
        String mobile = call.str("mobile");
        if (!mobile.equals(user.get("mobile").getAsString())) {
            return Backend.fail("手机号与当前账号不符");
        }
        JsonElement payId = call.body().get("id");
        JsonObject payment = payId == null ? null : myPayment(user, payId.getAsInt());
        if (payment == null) {
            return Backend.fail("未找到该消费记录");
        }
        if (payment.get("queued").getAsBoolean()) {
            return Backend.fail("该消费已在排队中");
        }
        auth.useSmsCode(mobile, call.str("smsCode"));
        int sellerId = payment.get("sellerId").getAsInt();
        JsonObject entry = new JsonObject();
        entry.addProperty("payId", payment.get("id").getAsInt());
        entry.addProperty("userId", id(user));
        entry.addProperty("sellerId", sellerId);
        entry.addProperty("money", payment.get("money").getAsDouble());
        entry.addProperty("status", 0);
        entry.addProperty("hits", 0);
        entry.addProperty("commentId", 0);
        entry.addProperty("createTime", payment.get("createTime").getAsString());
        queue.add(entry);
        payment.addProperty("queued", true);
        List<JsonObject> waiting = waiting(sellerId);
        if (waiting.size() > seller(sellerId).get("awardEvery").getAsInt()) {
            waiting.get(0).addProperty("status", 1);
        }
        int location = waiting(sellerId).indexOf(entry) + 1;
        return Backend.ok(location, "排队成功，当前排第" + location + "位");
    }

    /** The caller's queue entries with one of the statuses, newest first, as award rows. */
    private List<JsonObject> awards(Backend.Call call, String... statuses) {
        JsonObject user = call.user();
        List<String> wanted = Arrays.asList(statuses);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : Backend.newestFirst(Backend.filter(queue, q -> mine(q, user) && wanted.contains(q.get("status").getAsString())))) {
            JsonObject row = withSeller(entry);
            row.addProperty("queueId", queue.indexOf(entry) + 1);
            row.addProperty("nickName", user.get("nickName").getAsString());
            row.addProperty("mobile", user.get("mobile").getAsString());
            row.addProperty("location", waiting(entry.get("sellerId").getAsInt()).indexOf(entry) + 1);
            out.add(row);
        }
        return out;
    }

    // ---- referrals

    private Object shareCode(Backend.Call call) {
        JsonObject user = call.user();
        String code = user.get("shareCode").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("android", call.origin() + seed.get("androidLink").getAsString() + code);
        return out;
    }

    private Object bindShareCode(Backend.Call call) {
        JsonObject user = call.user();
        String code = call.str("shareCode");
        if (code.isEmpty()) {
            return Backend.fail("请输入推荐码");
        }
        if (user.has("referrerId")) {
            return Backend.fail("您已绑定推荐人");
        }
        for (JsonObject referrer : backend.users()) {
            if (code.equals(referrer.get("shareCode").getAsString())) {
                if (referrer == user) {
                    return Backend.fail("不能绑定自己的推荐码");
                }
                user.addProperty("referrerId", id(referrer));
                user.addProperty("referTime", Backend.now());
                return Backend.ok(null, "绑定成功");
            }
        }
        return Backend.fail("推荐码不存在");
    }

    private Object shareSellers(Backend.Call call) {
        JsonObject user = call.user();
        return pageRecords(Backend.newestFirst(Backend.filter(sellers, s -> s.get("referrerId").getAsInt() == id(user))), call);
    }

    /** Recharges of the shops the caller referred, of one wallet type when walletType is sent. */
    private Object sellerCharges(Backend.Call call) {
        JsonObject user = call.user();
        String walletType = call.query("walletType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject charge : sellerCharges) {
            if (seller(charge.get("sellerId").getAsInt()).get("referrerId").getAsInt() == id(user)
                    && (walletType == null || walletType.equals(charge.get("walletType").getAsString()))) {
                out.add(withSeller(charge));
            }
        }
        return Backend.page(Backend.newestFirst(out), call);
    }

    private Object shareUsers(Backend.Call call) {
        JsonObject user = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : backend.users()) {
            if (member.has("referrerId") && member.get("referrerId").getAsInt() == id(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("nickName", member.get("nickName").getAsString());
                row.addProperty("avatar", member.get("avatar").getAsString());
                row.addProperty("mobile", member.get("mobile").getAsString());
                row.addProperty("createTime", member.has("referTime") ? member.get("referTime").getAsString() : "");
                out.add(row);
            }
        }
        Collections.reverse(out);
        return pageRecords(out, call);
    }

    // ---- income and withdrawal

    /** withdrawn: true the withdrawn records, false the withdrawable ones, null all. */
    private List<JsonObject> incomes(JsonObject user, Boolean withdrawn) {
        return Backend.newestFirst(Backend.filter(incomes, i -> mine(i, user)
                && (withdrawn == null || i.get("withdrawn").getAsBoolean() == withdrawn)));
    }

    private Object incomeList(JsonObject user, Boolean withdrawn) {
        return incomes(user, withdrawn);
    }

    private double incomeSum(JsonObject user, Boolean withdrawn) {
        double sum = 0;
        for (JsonObject income : incomes(user, withdrawn)) {
            sum += income.get("amount").getAsDouble();
        }
        return sum;
    }

    /** Withdraws the whole withdrawable income to the account sent, which is kept for next time. */
    private Object withdraw(Backend.Call call) {
        JsonObject user = call.user();
        String account = call.str("withdrawAccount");
        String realName = call.str("withdrawRealName");
        if (account.isEmpty() || realName.isEmpty()) {
            return Backend.fail("请填写提现账号和姓名");
        }
        List<JsonObject> pending = incomes(user, false);
        if (pending.isEmpty()) {
            return Backend.fail("暂无可提现收益");
        }
        for (JsonObject income : pending) {
            income.addProperty("withdrawn", true);
        }
        user.addProperty("withdrawAccount", account);
        user.addProperty("withdrawRealName", realName);
        user.addProperty("withdrawType", call.str("withdrawType"));
        return Backend.ok(null, "提现申请已提交");
    }

    /** Now, as the seed writes times. */
}
