/*
 * Holds the WeChat app id that MyApp uses to create and register its WeChat API object.
 */
package com.melrotix.hongma;

public class Constant {

    /**
     * 微信的appId Key
     */
    public static final String WX_APPID = "WX_APP_ID_PLACEHOLDER";

}
