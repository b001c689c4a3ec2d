// Stand-in for the app's server (see Backend): the short-video and live-streaming endpoints.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Short videos (feed, likes, comments, watch awards, publishing, the H5 add page) and live rooms
 * (goods categories, the hall, room applications, start and stop, the play sign, host profiles
 * with follows, the goods a room offers). Seeded from video.json, which also adds two hosts to the
 * core's users; the goods and categories are the mall's (shop.json). A user's "isLive" is "1" once
 * an application of theirs is approved.
 */
class VideoApi {

    private final Backend backend;
    private final JsonObject seed = Backend.seed("video.json");
    private final JsonObject shop = Backend.seed("shop.json");
    private final List<JsonObject> videos = Backend.list(seed, "videos");
    private final List<JsonObject> comments = Backend.list(seed, "comments");
    private final List<JsonObject> applications = Backend.list(seed, "applications");
    private final List<JsonObject> rooms = Backend.list(seed, "rooms");
    private final List<JsonObject> follows = Backend.list(seed, "follows");
    private final List<JsonObject> awards = new ArrayList<>();

    VideoApi(Backend backend) {
        this.backend = backend;
        backend.users().addAll(Backend.list(seed, "users"));
        for (JsonObject user : backend.users()) {
            user.addProperty("isLive", application(id(user)) != null && application(id(user)).get("status").getAsInt() == 1 ? "1" : "0");
        }
        backend.on("GET", "video/recommend", this::recommend);
        backend.on("GET", "video/list", call -> Backend.page(videoRows(call.user()), call));
        backend.on("GET", "video/comments/{videoId}", this::commentList);
        backend.on("POST", "video/comment", this::comment);
        backend.on("POST", "video/like", call -> like(call, true));
        backend.on("POST", "video/unlike", call -> like(call, false));
        backend.on("POST", "video/watch-award", this::watchAward);
        backend.on("POST", "award/video-complete", this::completeAward);
        backend.on("POST", "video/upload", this::uploadVideo);
        backend.on("GET", "h5/embed/{pageCode}", this::embedUrl);
        backend.on("GET", "video/h5/{pageCode}", this::embedPage);
        backend.on("GET", "live/goods-types", call -> shop.get("categories"));
        backend.on("GET", "live/goods", this::goods);
        backend.on("GET", "live/rooms", this::roomList);
        backend.on("GET", "live/rooms/{roomId}", this::roomInfo);
        backend.on("GET", "live/sign", this::sign);
        backend.on("GET", "live/apply", call -> Backend.ok(application(id(call.user()))));
        backend.on("POST", "live/apply", this::apply);
        backend.on("POST", "live/rooms/start", this::startRoom);
        backend.on("POST", "live/rooms/stop", this::stopRoom);
        backend.on("POST", "live/favorite", this::favorite);
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static int intOf(String value, String what) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Failure(500, what + "不存在");
        }
    }

    private JsonObject user(int id) {
        JsonObject user = backend.userById(id);
        if (user == null) {
            throw new Backend.Failure(500, "用户不存在");
        }
        return user;
    }

    // ---- short videos

    private JsonObject video(String id) {
        int videoId = intOf(id, "视频");
        for (JsonObject video : videos) {
            if (id(video) == videoId) {
                return video;
            }
        }
        throw new Backend.Failure(500, "视频不存在");
    }

    private boolean likes(JsonObject video, JsonObject user) {
        for (JsonElement id : video.getAsJsonArray("likes")) {
            if (id.getAsInt() == id(user)) {
                return true;
            }
        }
        return false;
    }

    private int commentCount(JsonObject video) {
        int count = 0;
        for (JsonObject comment : comments) {
            count += comment.get("videoId").getAsInt() == id(video) ? 1 : 0;
        }
        return count;
    }

    /** The videos as the caller sees them (liked or not), newest first. */
    private List<JsonObject> videoRows(JsonObject caller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject video : videos) {
            JsonObject owner = user(video.get("userId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id(video)));
            row.addProperty("sellerId", video.get("sellerId").getAsInt());
            row.addProperty("videoUrl", video.get("videoUrl").getAsString());
            row.addProperty("avatar", owner.get("avatar").getAsString());
            row.addProperty("nickName", owner.get("nickName").getAsString());
            row.addProperty("brief", video.get("brief").getAsString());
            row.addProperty("likeTotal", String.valueOf(video.getAsJsonArray("likes").size()));
            row.addProperty("commentTotal", String.valueOf(commentCount(video)));
            row.addProperty("isLike", likes(video, caller) ? "1" : "0");
            row.addProperty("createTime", video.get("createTime").getAsString());
            out.add(row);
        }
        // Newest first; within one second the later id is the newer video.
        out.sort((a, b) -> {
            int byTime = b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            return byTime != 0 ? byTime : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
        });
        return out;
    }

    private Object recommend(Backend.Call call) {
        return videoRows(call.user());
    }

    private Object commentList(Backend.Call call) {
        call.user();
        JsonObject video = video(call.path("videoId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i);
            if (comment.get("videoId").getAsInt() != id(video)) {
                continue;
            }
            JsonObject from = user(comment.get("fromUserId").getAsInt());
            int to = comment.get("toUserId").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("formUserId", String.valueOf(id(from)));
            row.addProperty("formUserNickName", from.get("nickName").getAsString());
            row.addProperty("formUserAvatar", from.get("avatar").getAsString());
            row.addProperty("toUserNickName", to == 0 ? "" : user(to).get("nickName").getAsString());
            row.addProperty("content", comment.get("content").getAsString());
            row.addProperty("createTime", comment.get("createTime").getAsString());
            rows.add(row);
        }
        return Backend.page(rows, call);
    }

    /** A top-level comment (empty targetId) or a reply to the user targetId. */
    private Object comment(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject video = video(call.str("videoId"));
        String content = call.str("content");
        if (content.isEmpty()) {
            return Backend.fail("留言不能为空");
        }
        String target = call.str("targetId");
        int to = target.isEmpty() ? 0 : id(user(intOf(target, "用户")));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", backend.nextId());
        comment.addProperty("videoId", id(video));
        comment.addProperty("fromUserId", id(user));
        comment.addProperty("toUserId", to);
        comment.addProperty("content", content);
        comment.addProperty("createTime", Backend.now());
        comments.add(comment);
        return Backend.ok(null, "留言成功");
    }

    private Object like(Backend.Call call, boolean like) {
        JsonObject user = call.user();
        JsonObject video = video(call.str("id"));
        if (likes(video, user) == like) {
            return Backend.fail(like ? "已经点过赞了" : "还没有点赞");
        }
        if (like) {
            video.getAsJsonArray("likes").add(id(user));
        } else {
            for (int i = 0; i < video.getAsJsonArray("likes").size(); i++) {
                if (video.getAsJsonArray("likes").get(i).getAsInt() == id(user)) {
                    video.getAsJsonArray("likes").remove(i);
                }
            }
        }
        return Backend.ok(null, like ? "点赞成功" : "取消点赞成功");
    }

    private JsonObject award(JsonObject user, JsonObject video, String kind, int points) {
        JsonObject award = new JsonObject();
        award.addProperty("userId", id(user));
        award.addProperty("videoId", id(video));
        award.addProperty("kind", kind);
        award.addProperty("points", points);
        award.addProperty("createTime", Backend.now());
        awards.add(award);
        return award;
    }

    /** Watching a feed video for 15 s earns its points once per user and video. */
    private Object watchAward(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject video = video(call.str("id"));
        for (JsonObject award : awards) {
            if (award.get("userId").getAsInt() == id(user) && award.get("videoId").getAsInt() == id(video)
                    && award.get("kind").getAsString().equals("watch")) {
                return Backend.fail("该视频的奖励已领取");
            }
        }
        return Backend.ok(award(user, video, "watch", seed.get("watchAwardPoints").getAsInt()), "领取奖励成功");
    }

    /** Each full playback in the points video page earns its points. */
    private Object completeAward(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject video = video(call.str("id"));
        int points = seed.get("completeAwardPoints").getAsInt();
        award(user, video, "complete", points);
        return Backend.ok(points, "恭喜您获得" + points + "积分");
    }

    /** Publishes a file the caller uploaded (its upload key, see WebApi) with a brief. */
    private Object uploadVideo(Backend.Call call) {
        JsonObject user = call.user();
        String key = call.str("videoUrl");
        JsonObject file = key.isEmpty() ? null : WebApi.file(backend, key);
        if (file == null || file.get("userId").getAsInt() != id(user)) {
            return Backend.fail("请先上传视频");
        }
        JsonObject video = new JsonObject();
        video.addProperty("id", backend.nextId());
        video.addProperty("userId", id(user));
        video.addProperty("sellerId", 0);
        video.addProperty("videoUrl", key);
        video.addProperty("brief", call.str("brief"));
        video.addProperty("createTime", Backend.now());
        video.add("likes", new com.google.gson.JsonArray());
        videos.add(video);
        return Backend.ok(null, "发布成功");
    }

    private Object embedUrl(Backend.Call call) {
        call.user();
        String code = call.path("pageCode");
        if (!seed.getAsJsonObject("embedPages").has(code)) {
            return Backend.fail("页面不存在");
        }
        return Backend.ok(call.origin() + "video/h5/" + code);
    }

    private Object embedPage(Backend.Call call) {
        String code = call.path("pageCode");
        if (!seed.getAsJsonObject("embedPages").has(code)) {
            return Backend.fail(404, "页面不存在");
        }
        return Backend.html(seed.getAsJsonObject("embedPages").get(code).getAsString());
    }

    // ---- live rooms

    private JsonObject application(int userId) {
        for (JsonObject application : applications) {
            if (application.get("userId").getAsInt() == userId) {
                return application;
            }
        }
        return null;
    }

    private JsonObject roomOf(int userId) {
        for (JsonObject room : rooms) {
            if (room.get("userId").getAsInt() == userId) {
                return room;
            }
        }
        return null;
    }

    private JsonObject room(String id) {
        int roomId = intOf(id, "直播间");
        for (JsonObject room : rooms) {
            if (room.get("roomId").getAsInt() == roomId) {
                return room;
            }
        }
        throw new Backend.Failure(500, "直播间不存在");
    }

    private String categoryName(String id) {
        for (JsonElement category : shop.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject().get("categoryName").getAsString();
            }
        }
        return "";
    }

    private boolean follows(int userId, int sourceId) {
        return follow(userId, sourceId) != null;
    }

    private JsonObject follow(int userId, int sourceId) {
        for (JsonObject follow : follows) {
            if (follow.get("userId").getAsInt() == userId && follow.get("sourceId").getAsInt() == sourceId) {
                return follow;
            }
        }
        return null;
    }

    /** rtmp://host:1935/live/KEY or http://host:port/live/KEY.flv, on the host the app reached. */
    private static String streamUrl(Backend.Call call, String scheme, String path) {
        String host = call.origin().substring("http://".length(), call.origin().length() - 1);
        return scheme.equals("rtmp") ? "rtmp://" + host.replaceAll(":\\d+$", "") + ":1935/live/" + path
                : "http://" + host + "/live/" + path;
    }

    /** A room as the caller sees it; the push address only for its owner. */
    private JsonObject record(JsonObject room, JsonObject caller, Backend.Call call) {
        int ownerId = room.get("userId").getAsInt();
        JsonObject owner = user(ownerId);
        JsonObject application = application(ownerId);
        String key = room.get("streamKey").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("roomId", room.get("roomId").getAsString());
        out.addProperty("userId", String.valueOf(ownerId));
        out.addProperty("nickName", owner.get("nickName").getAsString());
        out.addProperty("avatar", owner.get("avatar").getAsString());
        out.addProperty("sex", application == null ? "1" : application.get("sex").getAsString());
        out.addProperty("status", room.get("status").getAsInt());
        out.addProperty("roomTitle", room.get("roomTitle").getAsString());
        out.addProperty("roomImg", room.get("roomImg").getAsString());
        out.addProperty("roomBrief", room.get("roomBrief").getAsString());
        out.addProperty("goodsCategory", categoryName(room.get("categoryId").getAsString()));
        out.addProperty("isFavorite", follows(id(caller), ownerId) ? "1" : "0");
        out.addProperty("chatroomId", room.get("chatroomId").getAsString());
        out.addProperty("streamPullRtmpUrl", streamUrl(call, "rtmp", key));
        out.addProperty("streamPushUrl", ownerId == id(caller)
                ? streamUrl(call, "rtmp", key) + "?key=" + room.get("pushKey").getAsString() : "");
        out.addProperty("goodsId", room.get("goodsId").getAsString());
        return out;
    }

    /** Filters: status, room (part of the title), type "2" with goodsCategory (a category name). */
    private Object roomList(Backend.Call call) {
        JsonObject caller = call.user();
        String status = call.query("status");
        String title = call.query("room") == null ? "" : call.query("room").trim();
        String category = "2".equals(call.query("type")) && call.query("goodsCategory") != null ? call.query("goodsCategory") : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms) {
            if ((status == null || status.isEmpty() || room.get("status").getAsString().equals(status))
                    && room.get("roomTitle").getAsString().contains(title)
                    && (category.isEmpty() || categoryName(room.get("categoryId").getAsString()).equals(category))) {
                out.add(record(room, caller, call));
            }
        }
        return Backend.page(out, call);
    }

    private Object roomInfo(Backend.Call call) {
        call.user();
        JsonObject room = room(call.path("roomId"));
        int host = room.get("userId").getAsInt();
        int fans = 0;
        int following = 0;
        for (JsonObject follow : follows) {
            fans += follow.get("sourceId").getAsInt() == host ? 1 : 0;
            following += follow.get("userId").getAsInt() == host ? 1 : 0;
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("onlineNum", room.get("status").getAsInt() == 1 ? room.get("onlineNum").getAsString() : "0");
        info.put("fansTotal", String.valueOf(fans));
        info.put("favoriteTotal", String.valueOf(following));
        return info;
    }

    /** The caller's play signature: userId_expiry_sha256(userId:expiry:secret), valid for a day. */
    private Object sign(Backend.Call call) throws Exception {
        JsonObject user = call.user();
        long expiry = System.currentTimeMillis() / 1000 + 86400;
        String text = id(user) + ":" + expiry + ":" + call.token();
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return id(user) + "_" + expiry + "_" + hex;
    }

    /** A new application waits for review; an accepted one is answered with code 0. */
    private Object apply(Backend.Call call) {
        JsonObject user = call.user();
        if (application(id(user)) != null) {
            return Backend.fail("您已提交过申请");
        }
        String[][] required = {{"realName", "请输入真实姓名"}, {"mobile", "请输入联系电话"}, {"liveName", "请输入直播间名称"},
                {"liveBrief", "请输入个人说说"}, {"categoryId", "请选择商品类目"}, {"sellerImg", "请选择门店照片"},
                {"liveImg", "请选择直播间照片"}, {"idCardFront", "请选择身份证正面"}, {"idCardBack", "请选择身份证反面"}};
        JsonObject application = new JsonObject();
        application.addProperty("id", backend.nextId());
        application.addProperty("userId", id(user));
        application.addProperty("status", 0);
        for (String[] field : required) {
            if (call.str(field[0]).isEmpty()) {
                return Backend.fail(field[1]);
            }
            application.addProperty(field[0], call.str(field[0]));
        }
        application.addProperty("sex", call.body().has("sex") ? call.body().get("sex").getAsInt() : 1);
        applications.add(application);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "申请成功，等待审核");
        body.put("success", true);
        body.put("data", null);
        return Backend.raw("application/json; charset=utf-8", Backend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Opens (or reopens) the caller's room with new stream keys; needs an approved application. */
    private Object startRoom(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject application = application(id(user));
        if (application == null) {
            return Backend.fail("请先申请直播间");
        }
        if (application.get("status").getAsInt() != 1) {
            return Backend.fail("直播间申请审核中");
        }
        if (call.str("roomTitle").isEmpty() || call.str("roomImg").isEmpty()) {
            return Backend.fail("请填写直播间名称和封面");
        }
        JsonObject room = roomOf(id(user));
        if (room == null) {
            room = new JsonObject();
            int roomId = backend.nextId();
            room.addProperty("roomId", roomId);
            room.addProperty("userId", id(user));
            room.addProperty("chatroomId", "group" + roomId);
            room.addProperty("onlineNum", 0);
            rooms.add(room);
        }
        room.addProperty("status", 1);
        room.addProperty("roomTitle", call.str("roomTitle"));
        room.addProperty("roomBrief", call.str("roomBrief"));
        room.addProperty("roomImg", call.str("roomImg"));
        room.addProperty("categoryId", application.get("categoryId").getAsString());
        room.addProperty("goodsId", call.str("goodsId"));
        room.addProperty("streamKey", "room" + room.get("roomId").getAsString() + "_" + System.currentTimeMillis());
        room.addProperty("pushKey", UUID.randomUUID().toString().replace("-", ""));
        JsonObject record = record(room, user, call);
        JsonObject started = new JsonObject();
        started.addProperty("roomId", record.get("roomId").getAsString());
        started.addProperty("chatroomId", record.get("chatroomId").getAsString());
        started.addProperty("userId", record.get("userId").getAsString());
        started.addProperty("streamPushUrl", record.get("streamPushUrl").getAsString());
        started.addProperty("streamPullRtmpUrl", record.get("streamPullRtmpUrl").getAsString());
        started.addProperty("streamPullHttpUrl", streamUrl(call, "http", room.get("streamKey").getAsString() + ".flv"));
        started.addProperty("roomImg", record.get("roomImg").getAsString());
        return Backend.ok(started, "开播成功");
    }

    /** Closes the caller's room (again is fine); someone else's room can't be closed. */
    private Object stopRoom(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject room = room(call.str("id"));
        if (room.get("userId").getAsInt() != id(user)) {
            return Backend.fail("只能关闭自己的直播间");
        }
        room.addProperty("status", 0);
        return Backend.ok(room.get("roomId").getAsString(), "直播已结束");
    }

    /** Follows the user sourceId, or unfollows when already following. */
    private Object favorite(Backend.Call call) {
        JsonObject user = call.user();
        int source = id(user(intOf(call.str("sourceId"), "用户")));
        if (source == id(user)) {
            return Backend.fail("不能关注自己");
        }
        JsonObject follow = follow(id(user), source);
        if (follow != null) {
            follows.remove(follow);
            return Backend.ok(null, "取消关注成功");
        }
        follow = new JsonObject();
        follow.addProperty("userId", id(user));
        follow.addProperty("sourceId", source);
        follows.add(follow);
        return Backend.ok(null, "关注成功");
    }

    /** The mall's goods: those of goodsId (a comma list), else of categoryId, else all; paged. */
    private Object goods(Backend.Call call) {
        call.user();
        String ids = call.query("goodsId");
        String category = call.query("categoryId");
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                for (JsonElement goods : shop.getAsJsonArray("goods")) {
                    if (goods.getAsJsonObject().get("goodsId").getAsString().equals(id.trim())) {
                        out.add(goodsRow(goods.getAsJsonObject()));
                    }
                }
            }
        } else {
            for (JsonElement goods : shop.getAsJsonArray("goods")) {
                if (category == null || goods.getAsJsonObject().get("categoryId").getAsString().equals(category)) {
                    out.add(goodsRow(goods.getAsJsonObject()));
                }
            }
        }
        return Backend.page(out, call);
    }

    private static JsonObject goodsRow(JsonObject goods) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"goodsId", "goodsName", "goodsDetail", "goodsImg", "goodsPrice", "marketPrice",
                "salesVolume", "salesVolumeVirtual"}) {
            row.add(name, goods.get(name));
        }
        return row;
    }
}
