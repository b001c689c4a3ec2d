/*
 * Holds a started room's ids, a push URL, two pull URLs and a room image. The roomId, chatroomId,
 * streamPushUrl and userId fields are private behind accessors. The two pull URLs and roomImg are
 * public, so they can be written either directly or through their setters with the same effect.
 */
package com.melrotix.hongma.entity;

public class StartRoom {
    private String roomId;//房间id
    private String chatroomId;
    private String streamPushUrl;
    private String userId;

    /**
     * Public fields: the matching setters do nothing beyond assignment, so a direct write and a
     * setter call store the same value.
     */
    public String streamPullHttpUrl;
    public String streamPullRtmpUrl;

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    /**
     * Declared after the accessors that use it; field order within the class does not affect those
     * methods.
     */
    public String roomImg;

    public String getStreamPullHttpUrl() {
        return streamPullHttpUrl;
    }

    public void setStreamPullHttpUrl(String streamPullHttpUrl) {
        this.streamPullHttpUrl = streamPullHttpUrl;
    }

    public String getStreamPullRtmpUrl() {
        return streamPullRtmpUrl;
    }

    public void setStreamPullRtmpUrl(String streamPullRtmpUrl) {
        this.streamPullRtmpUrl = streamPullRtmpUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getStreamPushUrl() {
        return streamPushUrl;
    }

    public void setStreamPushUrl(String streamPushUrl) {
        this.streamPushUrl = streamPushUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
