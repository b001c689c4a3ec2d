// Stand-in for the app's server (see Backend): the start and account screens' endpoints.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Login, register, SMS code, password reset, app version, protocol and the H5 page addresses.
 * Seeded from auth.json; the users are the core's (users.json).
 */
class AuthApi {

    private final Backend backend;
    private final JsonObject seed = Backend.seed("auth.json");
    /** The last code sent to each mobile; it is used up by register or reset. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    AuthApi(Backend backend) {
        this.backend = backend;
        backend.on("POST", "auth/sms-code", this::smsCode);
        backend.on("POST", "auth/register", this::register);
        backend.on("POST", "auth/login", this::login);
        backend.on("POST", "auth/password/reset", this::resetPassword);
        backend.on("GET", "app/version", call -> seed.get("appVersion"));
        backend.on("GET", "h5/protocol", call -> Backend.ok(seed.get("protocol").getAsString()));
        backend.on("GET", "h5/url", this::pageUrl);
        backend.on("GET", "h5/page/{name}", this::page);
    }

    /** The code goes back in msg, which the app shows ("验证码：<msg>"): there is no SMS gateway. */
    private Object smsCode(Backend.Call call) {
        String mobile = call.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Backend.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return Backend.ok(null, code);
    }

    void useSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Backend.Failure(500003, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private Object register(Backend.Call call) {
        String mobile = call.str("mobile");
        String password = call.str("loginPwd");
        String shareCode = call.str("shareCode");
        if (backend.userByMobile(mobile) != null) {
            return Backend.fail(500002, "该手机号已注册");
        }
        if (password.isEmpty()) {
            return Backend.fail("请输入密码");
        }
        JsonObject referrer = null;
        if (!shareCode.isEmpty()) {
            for (JsonObject user : backend.users()) {
                if (shareCode.equals(user.get("shareCode").getAsString())) {
                    referrer = user;
                }
            }
            if (referrer == null) {
                return Backend.fail("推荐码不存在");
            }
        }
        useSmsCode(mobile, call.str("smsCode"));
        int id = backend.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("nickName", call.str("nickName").isEmpty() ? mobile : call.str("nickName"));
        user.addProperty("avatar", "");
        user.addProperty("shareCode", "HM" + id);
        if (referrer != null) {
            user.addProperty("referrerId", referrer.get("id").getAsInt());
        }
        backend.users().add(user);
        return Backend.ok(null, "注册成功");
    }

    private Object login(Backend.Call call) {
        JsonObject user = backend.userByMobile(call.str("mobile"));
        if (user == null) {
            return Backend.fail(500004, "该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(call.str("password"))) {
            return Backend.fail(200003, "账号或密码错误");
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("accessToken", backend.login(user));
        token.put("tokenType", Backend.TOKEN_TYPE);
        token.put("expiresIn", seed.get("expiresIn").getAsInt());
        token.put("avatar", user.get("avatar").getAsString());
        token.put("userName", user.get("nickName").getAsString());
        return Backend.ok(token, "登录成功");
    }

    private Object resetPassword(Backend.Call call) {
        String mobile = call.str("mobile");
        JsonObject user = backend.userByMobile(mobile);
        if (user == null) {
            return Backend.fail(500004, "该手机号未注册");
        }
        if (call.str("pwd").isEmpty()) {
            return Backend.fail("请输入新密码");
        }
        useSmsCode(mobile, call.str("smsCode"));
        user.addProperty("password", call.str("pwd"));
        return Backend.ok(null, "密码重置成功");
    }

    /** The address of the page for a key, on this server. */
    private Object pageUrl(Backend.Call call) {
        String key = call.query("key");
        if (key == null || !seed.getAsJsonObject("pageKeys").has(key)) {
            return Backend.fail("页面不存在");
        }
        return Backend.ok(call.origin() + "h5/page/" + seed.getAsJsonObject("pageKeys").get(key).getAsString());
    }

    private Object page(Backend.Call call) {
        JsonObject pages = seed.getAsJsonObject("pages");
        String name = call.path("name");
        if (!pages.has(name)) {
            return Backend.fail(404, "页面不存在");
        }
        return Backend.html(pages.get(name).getAsString());
    }
}
