/*
 * Seven public string fields with no accessors, set and read directly; each is null until
 * assigned.
 */
package com.melrotix.hongma.entity;

public class WechatPay {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
