/*
 * Wraps a list of Record entries, each describing one room. A Record holds the owner's id,
 * nickname, avatar and sex, a status code, the room's title, image and brief text, a goods
 * category, a favorite flag, a chatroom id, pull and push stream URLs, a sign string and a goods
 * id. Record implements Serializable so a single room can be passed on in serialized form, while
 * the outer list holder does not.
 */
package com.melrotix.hongma.entity;

import java.io.Serializable;
import java.util.List;

public class LiveRoomList {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * removing a field changes that value and makes data serialized with the old shape fail to
     * read.
     */
    public static class Record implements Serializable {
        private String roomId;
        private String userId;
        private String nickName;
        private String avatar;
        private String sex;
        /**
         * Status is an int while most other fields are strings; an unset status reads 0.
         */
        private int status;
        private String roomTitle;
        private String roomImg;
        private String roomBrief;
        private String goodsCategory;
        /**
         * The favorite state is stored as a string, not a boolean, so callers compare its text
         * rather than test it as true or false.
         */
        private String isFavorite;
        private String chatroomId;
        /**
         * Pull URL for the stream, kept separate from the push URL below; neither URL is checked
         * here.
         */
        private String streamPullRtmpUrl;
        private String streamPushUrl;
        private String sign;
        /**
         * The goods id is a string here, unlike the int goodsId in GoodsInfo and GoodsList.
         */
        private String goodsId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
        }

        public String getRoomBrief() {
            return roomBrief;
        }

        public void setRoomBrief(String roomBrief) {
            this.roomBrief = roomBrief;
        }

        public String getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(String goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getStreamPullRtmpUrl() {
            return streamPullRtmpUrl;
        }

        public void setStreamPullRtmpUrl(String streamPullRtmpUrl) {
            this.streamPullRtmpUrl = streamPullRtmpUrl;
        }

        public String getStreamPushUrl() {
            return streamPushUrl;
        }

        public void setStreamPushUrl(String streamPushUrl) {
            this.streamPushUrl = streamPushUrl;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
