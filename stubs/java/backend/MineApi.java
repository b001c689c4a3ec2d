// Stand-in for the app's server (see Backend): the "me" tab's endpoints.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller's profile (read and update; the avatar must be a file the caller uploaded through
 * WebApi), complaints against stores (the caller's own, newest first, and filing one), the help
 * centre, and the update package the app version points at. Seeded from mine.json; the stores one
 * can complain about are the approved ones of store.json.
 */
class MineApi {

    private final JsonObject seed = Backend.seed("mine.json");
    private final List<JsonObject> complaints = Backend.list(seed, "complaints");
    private final List<JsonObject> stores = Backend.filter(Backend.list(Backend.seed("store.json"), "stores"),
            s -> s.get("status").getAsInt() == 1);

    MineApi(Backend backend) {
        for (String id : seed.getAsJsonObject("profiles").keySet()) {
            JsonObject user = backend.userById(Integer.parseInt(id));
            for (String key : seed.getAsJsonObject("profiles").getAsJsonObject(id).keySet()) {
                user.add(key, seed.getAsJsonObject("profiles").getAsJsonObject(id).get(key));
            }
        }
        backend.on("GET", "user/info", call -> info(backend, call.user()));
        backend.on("POST", "user/info/update", call -> update(backend, call));
        backend.on("GET", "complaint/stores", call -> complaintStores(call.user()));
        backend.on("GET", "complaint/list", this::complaints);
        backend.on("POST", "complaint/add", this::addComplaint);
        backend.on("GET", "help/list", call -> seed.get("helps"));
        backend.on("GET", "app/download/{name}", this::download);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject info(Backend backend, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.get("id").getAsString());
        for (String key : new String[] {"avatar", "nickName", "wechat", "province", "city", "district", "realName",
                "withdrawAccount", "withdrawRealName", "withdrawType"}) {
            out.addProperty(key, str(user, key));
        }
        out.addProperty("isLive", user.has("isLive") ? str(user, "isLive") : "0");
        out.addProperty("integral", user.has("integral") ? user.get("integral").getAsDouble() : 0);
        out.addProperty("shareCodeType", user.has("shareCodeType") ? str(user, "shareCodeType") : "1");
        if (user.has("shareCodeLevel")) {
            out.addProperty("shareCodeLevel", user.get("shareCodeLevel").getAsInt());
        }
        if (user.has("sex")) {
            out.addProperty("sex", user.get("sex").getAsInt());
        }
        // The share code of the referrer this user is bound to, if any.
        JsonObject referrer = user.has("referrerId") ? backend.userById(user.get("referrerId").getAsInt()) : null;
        out.addProperty("registerCode", referrer == null ? "" : str(referrer, "shareCode"));
        return out;
    }

    private Object update(Backend backend, Backend.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        if (call.str("nickName").isEmpty()) {
            return Backend.fail("请输入昵称");
        }
        if (call.str("province").isEmpty()) {
            return Backend.fail("请选择所在地区");
        }
        String avatar = call.str("avatar");
        JsonObject file = WebApi.file(backend, avatar);
        if (!avatar.isEmpty() && !avatar.equals(str(user, "avatar"))
                && (file == null || file.get("userId").getAsInt() != user.get("id").getAsInt())) {
            return Backend.fail("头像未上传");
        }
        for (String key : new String[] {"nickName", "realName", "wechat", "province", "city", "district", "avatar"}) {
            user.addProperty(key, call.str(key));
        }
        if (body.has("sex")) {
            user.addProperty("sex", body.get("sex").getAsInt());
        }
        return Backend.ok(null, "修改成功");
    }

    private List<JsonObject> complaintStores(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : stores) {
            JsonObject row = new JsonObject();
            row.add("sellerId", store.get("sellerId"));
            row.add("sellerName", store.get("sellerName"));
            out.add(row);
        }
        return out;
    }

    private Object complaints(Backend.Call call) {
        int userId = call.user().get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : complaints) {
            if (c.get("userId").getAsInt() == userId) {
                out.add(0, c);
            }
        }
        return out;
    }

    private Object addComplaint(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        JsonObject store = null;
        for (JsonObject s : stores) {
            if (body.has("sellerId") && s.get("sellerId").getAsInt() == body.get("sellerId").getAsInt()) {
                store = s;
            }
        }
        if (store == null) {
            return Backend.fail("请选择投诉店铺");
        }
        if (call.str("content").isEmpty()) {
            return Backend.fail("请填写投诉内容");
        }
        if (call.str("realName").isEmpty() || !call.str("mobile").matches("1\\d{10}")) {
            return Backend.fail("请填写联系人和正确的手机号");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", complaints.size() + 1);
        c.add("userId", user.get("id"));
        c.add("sellerId", store.get("sellerId"));
        for (String key : new String[] {"realName", "mobile", "content"}) {
            c.addProperty(key, call.str(key));
        }
        c.addProperty("sex", body.has("sex") ? body.get("sex").getAsInt() : 1);
        c.addProperty("reply", "");
        c.addProperty("createTime", Backend.now());
        complaints.add(c);
        return Backend.ok(null, "投诉已提交，请等待商家回复");
    }

    /** The update package, for the address the app version names (DownloadManager fetches it). */
    private Object download(Backend.Call call) {
        JsonObject apk = seed.getAsJsonObject("apk");
        if (!apk.get("name").getAsString().equals(call.path("name"))) {
            return Backend.fail(404, "文件不存在");
        }
        return Backend.raw("application/vnd.android.package-archive", apk.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
    }
}
