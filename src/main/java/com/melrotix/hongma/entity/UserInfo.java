/*
 * Holds one user's profile as a Serializable set of fields: id, avatar, nick name, a live flag, an
 * integral balance, share code type and level, sex, a WeChat id, province and city, a register
 * code and three withdraw fields. Each member is a field with a plain getter and setter; none is
 * derived, validated or kept in step with another.
 */
package com.melrotix.hongma.entity;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java serialization derives one from the class's members, so
 * adding or renaming a field stops older serialized copies from reading back.
 */
public class UserInfo implements Serializable {
    private String id;
    private String avatar;
    private String nickName;
    /**
     * isLive is a string, not a boolean, so its values are compared as text.
     */
    private String isLive;
    /**
     * A primitive double, so it reads 0.0 when never set rather than null.
     */
    private double integral;
    private String shareCodeType;
    /**
     * shareCodeLevel and sex use the boxed Integer, so unlike integral they can be null, and
     * unboxing a null value into an int throws NullPointerException.
     */
    private Integer shareCodeLevel;
    private Integer sex;
    private String wechat;
    private String province;
    private String city;
    private String registerCode;
    private String withdrawAccount;
    private String withdrawRealName;
    private String withdrawType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getShareCodeType() {
        return shareCodeType;
    }

    public void setShareCodeType(String shareCodeType) {
        this.shareCodeType = shareCodeType;
    }

    public Integer getShareCodeLevel() {
        return shareCodeLevel;
    }

    public void setShareCodeLevel(Integer shareCodeLevel) {
        this.shareCodeLevel = shareCodeLevel;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getWithdrawRealName() {
        return withdrawRealName;
    }

    public void setWithdrawRealName(String withdrawRealName) {
        this.withdrawRealName = withdrawRealName;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
