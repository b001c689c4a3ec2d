/*
 * Carries one live-room application in both directions. Gson fills it from the getApplyInfo
 * response and serializes it as the roomApply body, so an application that was loaded can be
 * edited through its setters and posted back.
 */
package com.melrotix.hongma.common;

/**
 * A live-room application: the body of roomApply and the data getApplyInfo returns (id is set once
 * an application exists).
 */
public class ApiRoomApplyParam {

    /**
     * The id is kept as a String, unlike the Integer id in ApiRequestParam.
     */
    private String id;
    private String categoryId;
    private String realName;
    private String mobile;
    /**
     * This is a primitive int, so it cannot be null and is always written to the JSON, as 0 when
     * never set. A response without sex also leaves it at 0.
     */
    private int sex;
    private String liveName;
    private String liveBrief;
    private String sellerImg;
    private String liveImg;
    /**
     * The two ID card fields are independent strings, and nothing here checks that both are set
     * before roomApply.
     */
    private String idCardFront;
    private String idCardBack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveBrief() {
        return liveBrief;
    }

    public void setLiveBrief(String liveBrief) {
        this.liveBrief = liveBrief;
    }

    public String getSellerImg() {
        return sellerImg;
    }

    public void setSellerImg(String sellerImg) {
        this.sellerImg = sellerImg;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
