// Stand-in for the app's server (see Backend): goods, categories, banners, comments, orders,
// exchange, payment orders, shipping addresses and the region picker.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded from shop.json. Orders go 0 unpaid → 1 paid → 2 shipped → 3 received → 4 reviewed, or
 * 0 → -1 cancelled. Nothing here marks an order paid: the payment services can't complete a
 * payment on this machine, so only a test does that, through {@link #order}.
 */
public class ShopApi {

    private static final Map<Backend, ShopApi> AREAS = new HashMap<>();

    private final Backend backend;
    private final JsonObject seed = Backend.seed("shop.json");
    private final List<JsonObject> goods = Backend.list(seed, "goods");
    private final List<JsonObject> comments = Backend.list(seed, "comments");
    private final List<JsonObject> addresses = Backend.list(seed, "addresses");
    private final List<JsonObject> orders = new ArrayList<>();
    /** Each user's last pre-order body, which an exchange turns into an order. */
    private final Map<Integer, JsonObject> preOrders = new HashMap<>();

    ShopApi(Backend backend) {
        this.backend = backend;
        AREAS.put(backend, this);
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject g = goods(order.get("goodsId").getAsInt());
            order.addProperty("goodsName", g.get("goodsName").getAsString());
            order.addProperty("goodsPrice", g.get("goodsPrice").getAsDouble());
            order.addProperty("fee", g.get("handlingFee").getAsDouble() + g.get("transportFee").getAsDouble());
            order.addProperty("orderDetailId", backend.nextId());
            order.add("orderUserAddr", address(order.get("addressId").getAsInt()).deepCopy());
            orders.add(order);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("integral").entrySet()) {
            JsonObject user = backend.userById(Integer.parseInt(e.getKey()));
            if (user != null && !user.has("integral")) {
                user.addProperty("integral", e.getValue().getAsDouble());
            }
        }
        backend.on("GET", "goods/list", this::goodsList);
        backend.on("GET", "goods/detail/{goodsId}", this::goodsDetail);
        backend.on("GET", "goods/comments", this::goodsComments);
        backend.on("GET", "goods/categories", call -> seed.get("categories"));
        backend.on("GET", "goods/category-goods", this::categoryGoods);
        backend.on("GET", "banner/list", this::banners);
        backend.on("GET", "user/statistics", this::statistics);
        backend.on("GET", "order/list", this::orderList);
        backend.on("GET", "order/detail/{orderNo}", call -> orderView(myOrder(call, call.path("orderNo"))));
        backend.on("GET", "order/logistics/{orderNo}", this::logistics);
        backend.on("GET", "order/statistics", this::orderStatistics);
        backend.on("POST", "order/delete", this::cancelOrder);
        backend.on("POST", "order/confirm-receipt", this::confirmReceipt);
        backend.on("POST", "order/comment", this::comment);
        backend.on("POST", "order/pre-order", this::preOrder);
        backend.on("POST", "order/exchange", this::exchange);
        backend.on("POST", "pay/order", this::payOrder);
        backend.on("GET", "wealth/exchanges", this::exchanges);
        backend.on("GET", "address/list", call -> myAddresses(call.user()));
        backend.on("GET", "address/detail/{addressId}", call -> myAddress(call, Integer.parseInt(call.path("addressId"))));
        backend.on("POST", "address/add", this::addAddress);
        backend.on("POST", "address/update", this::updateAddress);
        backend.on("POST", "address/delete", this::deleteAddress);
        backend.on("GET", "region/picker/provinces", call -> regions(seed.getAsJsonArray("regions")));
        backend.on("GET", "region/picker/children/{parentId}", this::regionChildren);
    }

    /** An order of this backend, for tests (the only way an order becomes paid here). */
    public static JsonObject order(Backend backend, String orderNo) {
        for (JsonObject order : AREAS.get(backend).orders) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static int num(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() || v.getAsString().equals("null") ? 0 : (int) v.getAsDouble();
    }

    private static String text(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    // ---- goods

    private JsonObject goods(int goodsId) {
        for (JsonObject g : goods) {
            if (g.get("goodsId").getAsInt() == goodsId) {
                return g;
            }
        }
        return null;
    }

    private Object goodsList(Backend.Call call) {
        String type = call.query("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (type == null || type.isEmpty() || type.equals(g.get("type").getAsString())) {
                list.add(g);
            }
        }
        return Backend.page(list, call);
    }

    private Object categoryGoods(Backend.Call call) {
        int categoryId = call.queryInt("categoryId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("categoryId").getAsInt() == categoryId) {
                list.add(g);
            }
        }
        return Backend.page(list, call);
    }

    private Object goodsDetail(Backend.Call call) {
        JsonObject g = goods(Integer.parseInt(call.path("goodsId")));
        if (g == null) {
            return Backend.fail("商品不存在");
        }
        JsonObject info = g.deepCopy();
        int stock = 0;
        for (JsonElement sku : g.getAsJsonArray("goodsSkuList")) {
            stock += sku.getAsJsonObject().get("goodsStock").getAsInt();
        }
        info.addProperty("goodsStocksTotal", stock);
        return info;
    }

    private Object goodsComments(Backend.Call call) {
        int goodsId = call.queryInt("goodsId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("goodsId").getAsInt() == goodsId) {
                JsonObject row = c.deepCopy();
                JsonObject user = backend.userById(c.get("userId").getAsInt());
                row.addProperty("nickName", user == null ? "" : user.get("nickName").getAsString());
                row.addProperty("avatar", user == null ? "" : user.get("avatar").getAsString());
                list.add(row);
            }
        }
        return Backend.page(list, call);
    }

    private Object banners(Backend.Call call) {
        JsonElement list = seed.getAsJsonObject("banners").get(String.valueOf(call.query("position")));
        return list == null ? new JsonArray() : list;
    }

    private Object statistics(Backend.Call call) {
        JsonObject user = call.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral", user.has("integral") ? user.get("integral").getAsDouble() : 0);
        return data;
    }

    // ---- orders

    private JsonObject myOrder(Backend.Call call, String orderNo) {
        JsonObject user = call.user();
        JsonObject order = order(backend, orderNo);
        if (order == null || order.get("userId").getAsInt() != uid(user)) {
            throw new Backend.Failure(500, "订单不存在");
        }
        return order;
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject view = new JsonObject();
        for (String name : new String[]{"orderNo", "goodsName", "goodsPrice", "goodsNum", "orderStatus", "orderType",
                "createTime", "payTime", "sendTime", "finishTime", "orderUserAddr"}) {
            if (order.has(name)) {
                view.add(name, order.get(name));
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("orderDetailId", order.get("orderDetailId").getAsInt());
        detail.addProperty("goodsId", order.get("goodsId").getAsInt());
        detail.addProperty("goodsImg", goods(order.get("goodsId").getAsInt()).get("goodsImg").getAsString());
        JsonArray details = new JsonArray();
        details.add(detail);
        view.add("orderDetailList", details);
        return view;
    }

    private Object orderList(Backend.Call call) {
        int userId = uid(call.user());
        String status = call.query("orderStatus");
        String type = call.query("orderType");
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("userId").getAsInt() == userId
                    && (status == null || status.equals(order.get("orderStatus").getAsString()))
                    && (type == null || type.equals(order.get("orderType").getAsString()))) {
                list.add(orderView(order));
            }
        }
        return Backend.page(list, call);
    }

    private Object logistics(Backend.Call call) {
        JsonObject order = myOrder(call, call.path("orderNo"));
        JsonObject result = new JsonObject();
        result.addProperty("logo", seed.get("logisticsLogo").getAsString());
        result.add("list", order.has("logistics") ? order.get("logistics") : new JsonArray());
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body.toString();
    }

    /** A bare {code, msg, success, data} body, as OrderStatisticsBean reads it. */
    private Object orderStatistics(Backend.Call call) {
        int userId = uid(call.user());
        int[] counts = new int[4];
        for (JsonObject order : orders) {
            int status = order.get("orderStatus").getAsInt();
            if (order.get("userId").getAsInt() == userId && status >= 0 && status <= 3) {
                counts[status]++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unpay", counts[0]);
        data.put("padyed", counts[1]);
        data.put("consignment", counts[2]);
        data.put("confirm", counts[3]);
        return data;
    }

    private JsonObject orderIn(Backend.Call call, int status, String wrongStatus) {
        JsonObject order = myOrder(call, call.str("orderNo"));
        if (order.get("orderStatus").getAsInt() != status) {
            throw new Backend.Failure(500, wrongStatus);
        }
        return order;
    }

    /** Cancels an unpaid order and gives its points back. */
    private Object cancelOrder(Backend.Call call) {
        JsonObject order = orderIn(call, 0, "只能取消待付款的订单");
        order.addProperty("orderStatus", -1);
        JsonObject user = call.user();
        if (order.has("points") && user.has("integral")) {
            user.addProperty("integral", user.get("integral").getAsDouble() + order.get("points").getAsDouble());
        }
        return Backend.ok(null, "订单已取消");
    }

    private Object confirmReceipt(Backend.Call call) {
        JsonObject order = orderIn(call, 2, "订单未发货，无法确认收货");
        order.addProperty("orderStatus", 3);
        order.addProperty("finishTime", Backend.now());
        return Backend.ok(null, "确认收货成功");
    }

    private Object comment(Backend.Call call) {
        JsonObject order = orderIn(call, 3, "该订单不能评价");
        JsonElement items = call.body().get("orderComponentList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return Backend.fail("请填写评价内容");
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (num(item, "orderDetailId") != order.get("orderDetailId").getAsInt()) {
                return Backend.fail("评价的商品不在该订单中");
            }
            JsonObject c = new JsonObject();
            c.addProperty("goodsId", order.get("goodsId").getAsInt());
            c.addProperty("userId", order.get("userId").getAsInt());
            c.addProperty("content", text(item, "content"));
            c.addProperty("img", text(item, "img"));
            c.addProperty("createTime", Backend.now());
            comments.add(c);
        }
        order.addProperty("orderStatus", 4);
        return Backend.ok(null, "评价成功");
    }

    private JsonObject sku(JsonObject g, int skuId) {
        for (JsonElement e : g.getAsJsonArray("goodsSkuList")) {
            if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address chosen for an exchange: the one sent, else the default, else the first. */
    private JsonObject deliveryAddress(JsonObject user, int addrId) {
        List<JsonObject> mine = myAddresses(user);
        for (JsonObject a : mine) {
            if (a.get("id").getAsInt() == addrId) {
                return a;
            }
        }
        for (JsonObject a : mine) {
            if (a.get("isDefault").getAsInt() == 1) {
                return a;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    private Object preOrder(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        JsonObject item = body.getAsJsonObject("orderItem");
        JsonObject g = item == null ? null : goods(num(item, "goodsId"));
        if (g == null) {
            return Backend.fail("商品不存在");
        }
        JsonObject sku = sku(g, num(item, "goodsSkuId"));
        if (sku == null && g.getAsJsonArray("goodsSkuList").size() > 0) {
            return Backend.fail("请选择商品规格");
        }
        int count = num(item, "goodsNum");
        if (count <= 0) {
            return Backend.fail("商品数量有误");
        }
        if (sku != null && sku.get("goodsStock").getAsInt() < count) {
            return Backend.fail("库存不足");
        }
        double price = sku != null ? sku.get("goodsPrice").getAsDouble() : g.get("goodsPrice").getAsDouble();
        JsonObject address = deliveryAddress(user, num(body, "addrId"));

        Map<String, Object> line = new LinkedHashMap<>();
        line.put("goodsName", g.get("goodsName").getAsString());
        line.put("goodsSpec", sku == null ? "" : sku.get("spec").getAsString());
        line.put("goodsImg", g.get("goodsImg").getAsString());
        line.put("goodsNum", count);
        line.put("goodsPrice", price);
        List<Object> lines = new ArrayList<>();
        lines.add(line);
        Map<String, Object> shop = new LinkedHashMap<>();
        String sellerId = g.get("sellerId").getAsString();
        shop.put("sellerId", g.get("sellerId").getAsInt());
        shop.put("sellerName", seed.getAsJsonObject("sellers").get(sellerId).getAsString());
        shop.put("goodsPriceTotal", price * count);
        shop.put("handlingFee", g.get("handlingFee").getAsDouble());
        shop.put("transportFee", g.get("transportFee").getAsDouble());
        shop.put("shopCartItems", lines);
        List<Object> shops = new ArrayList<>();
        shops.add(shop);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userAddress", address);
        data.put("shopCartOrders", shops);
        data.put("goodsPriceTotal", price * count);
        data.put("orderPriceTotal", price * count + g.get("handlingFee").getAsDouble() + g.get("transportFee").getAsDouble());
        data.put("goodsNumTotal", count);

        JsonObject pending = new JsonObject();
        pending.addProperty("goodsId", g.get("goodsId").getAsInt());
        pending.addProperty("skuId", sku == null ? 0 : sku.get("skuId").getAsInt());
        pending.addProperty("goodsNum", count);
        pending.addProperty("price", price);
        pending.addProperty("addressId", address == null ? 0 : address.get("id").getAsInt());
        preOrders.put(uid(user), pending);
        return data;
    }

    /** Turns the caller's last pre-order into an unpaid order: points are taken, fees await payment. */
    private Object exchange(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject pending = preOrders.get(uid(user));
        JsonObject g = pending == null ? null : goods(pending.get("goodsId").getAsInt());
        JsonElement shops = call.body().get("orderShopForms");
        if (g == null || shops == null || !shops.isJsonArray() || shops.getAsJsonArray().size() == 0
                || num(shops.getAsJsonArray().get(0).getAsJsonObject(), "sellerId") != g.get("sellerId").getAsInt()) {
            return Backend.fail("订单信息已失效，请重新下单");
        }
        JsonObject address = deliveryAddress(user, pending.get("addressId").getAsInt());
        if (address == null) {
            return Backend.fail("请添加收货地址");
        }
        int count = pending.get("goodsNum").getAsInt();
        double points = pending.get("price").getAsDouble() * count;
        double balance = user.has("integral") ? user.get("integral").getAsDouble() : 0;
        if (balance < points) {
            return Backend.fail("积分不足");
        }
        JsonObject sku = sku(g, pending.get("skuId").getAsInt());
        if (sku != null) {
            if (sku.get("goodsStock").getAsInt() < count) {
                return Backend.fail("库存不足");
            }
            sku.addProperty("goodsStock", sku.get("goodsStock").getAsInt() - count);
        }
        user.addProperty("integral", balance - points);
        g.addProperty("salesVolume", g.get("salesVolume").getAsInt() + count);
        preOrders.remove(uid(user));

        int id = backend.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "HM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("userId", uid(user));
        order.addProperty("orderType", 1);
        order.addProperty("orderStatus", 0);
        order.addProperty("goodsId", g.get("goodsId").getAsInt());
        order.addProperty("goodsName", g.get("goodsName").getAsString());
        order.addProperty("goodsPrice", pending.get("price").getAsDouble());
        order.addProperty("goodsNum", count);
        order.addProperty("points", points);
        order.addProperty("fee", g.get("handlingFee").getAsDouble() + g.get("transportFee").getAsDouble());
        order.addProperty("orderDetailId", backend.nextId());
        order.addProperty("addressId", address.get("id").getAsInt());
        order.add("orderUserAddr", address.deepCopy());
        order.addProperty("createTime", Backend.now());
        orders.add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", order.get("orderNo").getAsString());
        return Backend.ok(data, "兑换成功");
    }

    /**
     * The pay data an unpaid order's fees need: an Alipay order string (1) or WeChat request (2).
     * An order paying a fee of one of the caller's stores (its storeId, a sellerId of store.json)
     * answers returnType "2" with that id, so the app opens the store's dashboard afterwards.
     */
    private Object payOrder(Backend.Call call) {
        JsonObject order = orderIn(call, 0, "订单不是待付款状态");
        int payType = num(call.body(), "payType");
        String amount = Backend.money(order.get("fee").getAsDouble());
        String orderNo = order.get("orderNo").getAsString();
        String nonce = Integer.toHexString(orderNo.hashCode()) + Long.toHexString(System.nanoTime());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payType", payType);
        if (order.has("storeId")) {
            data.put("returnType", "2");
            data.put("returnData", order.get("storeId").getAsString());
        }
        if (payType == 1) {
            // The sign is a hex hash of the order number plus the clock, not an RSA2 signature of
            // these parameters as Alipay's app payment requires. The values are also not
            // URL-encoded, as Alipay order strings are.
            data.put("data", "app_id=" + seed.get("alipayAppId").getAsString()
                    + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"" + order.get("goodsName").getAsString() + "\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Backend.now() + "&version=1.0&sign=" + nonce);
        } else if (payType == 2) {
            JsonObject wechat = seed.getAsJsonObject("wechat").deepCopy();
            // Real WeChat Pay prepay ids come from WeChat's unified order call. This one is made
            // up from the nonce, so WeChat Pay has no such prepay order.
            wechat.addProperty("prepayid", "wx" + nonce);
            wechat.addProperty("packageValue", "Sign=WXPay");
            wechat.addProperty("noncestr", nonce);
            wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs these fields with the merchant key, for example as an upper-case
            // MD5 digest. Here the sign is the upper-cased hex of a String.hashCode, which WeChat
            // would reject.
            wechat.addProperty("sign", Integer.toHexString((orderNo + amount + nonce).hashCode()).toUpperCase());
            data.put("data", wechat.toString());
        } else {
            return Backend.fail("不支持的支付方式");
        }
        return data;
    }

    private Object exchanges(Backend.Call call) {
        int userId = uid(call.user());
        String type = call.query("changeId");
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("userId").getAsInt() == userId && order.has("points")
                    && (type == null || type.isEmpty() || type.equals(order.get("orderType").getAsString()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsName", order.get("goodsName").getAsString());
                row.put("goodsImg", goods(order.get("goodsId").getAsInt()).get("goodsImg").getAsString());
                row.put("createTime", order.get("createTime").getAsString());
                list.add(row);
            }
        }
        return Backend.page(list, call);
    }

    // ---- addresses

    private JsonObject address(int id) {
        for (JsonObject a : addresses) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    private List<JsonObject> myAddresses(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (a.get("userId").getAsInt() == uid(user)) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonObject myAddress(Backend.Call call, int id) {
        JsonObject a = address(id);
        if (a == null || a.get("userId").getAsInt() != uid(call.user())) {
            throw new Backend.Failure(500, "地址不存在");
        }
        return a;
    }

    private void fillAddress(JsonObject a, JsonObject body, JsonObject user) {
        String mobile = text(body, "mobile");
        if (text(body, "consignee").isEmpty() || text(body, "address").isEmpty()) {
            throw new Backend.Failure(500, "请填写收货人和详细地址");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Backend.Failure(500, "请填写正确的手机号");
        }
        for (String name : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
            a.addProperty(name, text(body, name));
        }
        for (String name : new String[]{"provinceId", "cityId", "districtId"}) {
            a.addProperty(name, num(body, name));
        }
        boolean isDefault = num(body, "isDefault") == 1 || myAddresses(user).isEmpty();
        if (isDefault) {
            for (JsonObject other : myAddresses(user)) {
                other.addProperty("isDefault", 0);
            }
        }
        a.addProperty("isDefault", isDefault ? 1 : 0);
    }

    private Object addAddress(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject a = new JsonObject();
        a.addProperty("id", backend.nextId());
        a.addProperty("userId", uid(user));
        fillAddress(a, call.body(), user);
        addresses.add(a);
        return Backend.ok(null, "地址添加成功");
    }

    private Object updateAddress(Backend.Call call) {
        JsonObject a = myAddress(call, num(call.body(), "id"));
        boolean wasDefault = a.get("isDefault").getAsInt() == 1;
        fillAddress(a, call.body(), call.user());
        if (wasDefault && a.get("isDefault").getAsInt() == 0) {
            a.addProperty("isDefault", 1);
        }
        return Backend.ok(null, "地址修改成功");
    }

    private Object deleteAddress(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject a = myAddress(call, num(call.body(), "id"));
        addresses.remove(a);
        List<JsonObject> rest = myAddresses(user);
        if (a.get("isDefault").getAsInt() == 1 && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefault", 1);
        }
        return Backend.ok(null, "删除成功");
    }

    // ---- region picker

    private static JsonArray regions(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject r = new JsonObject();
            r.add("id", e.getAsJsonObject().get("id"));
            r.add("name", e.getAsJsonObject().get("name"));
            out.add(r);
        }
        return out;
    }

    private static JsonObject findRegion(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsInt() == id) {
                return r;
            }
            if (r.has("children")) {
                JsonObject found = findRegion(r.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Object regionChildren(Backend.Call call) {
        JsonObject r = findRegion(seed.getAsJsonArray("regions"), Integer.parseInt(call.path("parentId")));
        return r == null || !r.has("children") ? new JsonArray() : regions(r.getAsJsonArray("children"));
    }
}
