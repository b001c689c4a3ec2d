// Stand-in for the app's server (see Backend) and for Qiniu's upload host: the upload token and
// the form upload that the Qiniu SDK posts to the host it is configured with.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Upload tokens ("accessKey:sign:policy", the policy naming the bucket and a deadline) for the
 * calling user, and the upload receiver at the server's root, which takes the SDK's multipart form
 * (token, key, file) and answers as Qiniu does: {hash, key}, or {error} with 401 (bad token) or
 * 614 (key taken). Seeded from web.json. The H5 page addresses and pages are AuthApi's.
 */
public class WebApi {

    private static final Map<Backend, WebApi> AREAS = new HashMap<>();

    private final JsonObject qiniu = Backend.seed("web.json").getAsJsonObject("qiniu");
    /** Handed-out tokens and who asked for them. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Stored files by key: {userId, size}. */
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    WebApi(Backend backend) {
        AREAS.put(backend, this);
        backend.on("GET", "upload/qiniu-token", this::uploadToken);
        backend.on("POST", "", this::upload);
    }

    /** The file stored under the key on this backend ({userId, size}), or null: for tests. */
    public static JsonObject file(Backend backend, String key) {
        return AREAS.get(backend).files.get(key);
    }

    private Object uploadToken(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", qiniu.get("bucket").getAsString());
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + qiniu.get("tokenSeconds").getAsLong());
        String token = qiniu.get("accessKey").getAsString() + ":" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        tokens.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private Object upload(Backend.Call call) {
        Map<String, String> form = multipart(call.rawBody());
        JsonObject user = tokens.get(form.get("token"));
        if (user == null || deadline(form.get("token")) < System.currentTimeMillis() / 1000) {
            return qiniuReply(401, "bad token", null);
        }
        String key = form.get("key");
        String file = form.get("file");
        if (file == null || file.isEmpty()) {
            return qiniuReply(400, "file is empty", null);
        }
        if (key == null || key.isEmpty()) {
            key = Integer.toHexString(file.hashCode());
        }
        if (files.containsKey(key)) {
            return qiniuReply(614, "file exists", null);
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", user.get("id").getAsInt());
        stored.addProperty("size", file.length());
        files.put(key, stored);
        return qiniuReply(200, null, key);
    }

    private static long deadline(String token) {
        String policy = token.substring(token.lastIndexOf(':') + 1);
        return Backend.GSON.fromJson(new String(Base64.getUrlDecoder().decode(policy), StandardCharsets.UTF_8), JsonObject.class)
                .get("deadline").getAsLong();
    }

    private static Backend.Reply qiniuReply(int status, String error, String key) {
        JsonObject body = new JsonObject();
        if (error != null) {
            body.addProperty("error", error);
        } else {
            body.addProperty("hash", Integer.toHexString(key.hashCode()));
            body.addProperty("key", key);
        }
        return new Backend.Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The parts of a multipart form by name; the boundary is the body's first line. */
    private static Map<String, String> multipart(String body) {
        Map<String, String> parts = new HashMap<>();
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return parts;
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String value = part.substring(head + 4);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return parts;
    }
}
