/*
 * Holds the optional fields that many POST calls share. A caller creates one, sets only what its
 * call needs, and passes it as the request body. Numeric fields are boxed as Integer and Double so
 * that an unset one stays null. Their setters take primitives, though, so once a field is set it
 * cannot be put back to null. No getters are declared; values leave the object only through JSON
 * serialization.
 */
package com.melrotix.hongma.common;

import com.melrotix.hongma.entity.OrderDetailComment;

import java.util.List;

/**
 * JSON body of the POST calls. Only the fields a call sets are sent: unset (null) fields are left
 * out by Gson.
 */
public class ApiRequestParam {

    private String mobile;
    private String nickName;
    private String smsCode;
    private String shareCode;
    /**
     * loginPwd, password and pwd are three separate JSON keys. Setting one does not fill the
     * others, so each call must set the key its endpoint reads.
     */
    private String loginPwd;
    private String password;
    private String pwd;
    private String grantType;
    private String sign;
    private String orderNo;
    private Integer payType;
    /**
     * This is serialized as a nested JSON array of OrderDetailComment objects. An empty list is
     * sent as [] rather than left out.
     */
    private List<OrderDetailComment> orderComponentList;
    private String realName;
    private String province;
    private String city;
    private String district;
    private Integer sex;
    private String avatar;
    private String wechat;
    private String sellerLogo;
    private String sellerImg;
    private String address;
    private String sellerCategory;
    private String sellerBrief;
    private String businessTime;
    private String sellerName;
    /**
     * Setting 0 sends 0.0, which is not the same as leaving the field unset.
     */
    private Double sellerLetPercent;
    private Double payMax;
    private Double money;
    private Integer sellerHeadId;
    private Integer sellerId;
    /**
     * This is sent as a JSON array of numbers.
     */
    private Integer[] ids;
    private String code;
    private String remark;
    private Integer payIds;
    private Integer id;
    private String content;

    /**
     * Every setter only assigns. None validates or trims its input, so empty strings are sent
     * exactly as given.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The int is autoboxed, and there is no way to pass null through this setter.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOrderComponentList(List<OrderDetailComment> orderComponentList) {
        this.orderComponentList = orderComponentList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public void setSellerImg(String sellerImg) {
        this.sellerImg = sellerImg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSellerCategory(String sellerCategory) {
        this.sellerCategory = sellerCategory;
    }

    public void setSellerBrief(String sellerBrief) {
        this.sellerBrief = sellerBrief;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerLetPercent(double sellerLetPercent) {
        this.sellerLetPercent = sellerLetPercent;
    }

    public void setPayMax(double payMax) {
        this.payMax = payMax;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setSellerHeadId(int sellerHeadId) {
        this.sellerHeadId = sellerHeadId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * The setter keeps the caller's array rather than a copy, so any changes made to it before the
     * body is serialized are sent.
     */
    public void setIds(Integer[] ids) {
        this.ids = ids;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPayIds(int payIds) {
        this.payIds = payIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
