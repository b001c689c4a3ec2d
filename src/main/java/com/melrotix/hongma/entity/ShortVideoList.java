/*
 * Holds one short video entry: a string id, the owning seller's int id, the video URL, the
 * poster's avatar and nick name, a brief, and the like, comment and is-like values. The counters
 * and the like flag are strings rather than numbers or a boolean, so callers must parse or compare
 * them as text. sellerId is the only numeric field and reads zero when unset.
 */
package com.melrotix.hongma.entity;

public class ShortVideoList {
    private String id;
    private int sellerId;
    private String videoUrl;
    private String avatar;
    private String nickName;
    private String brief;
    private String likeTotal;
    private String commentTotal;
    /**
     * Kept as a string, so what counts as liked depends on the text it was given; null when unset.
     */
    private String isLike;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
