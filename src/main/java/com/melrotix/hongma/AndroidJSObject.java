/*
 * Gives JavaScript running in a WebView the saved login token, read fresh through MySPUtils on
 * every call.
 */
package com.melrotix.hongma;

import android.webkit.JavascriptInterface;

import com.melrotix.hongma.common.utils.MySPUtils;

/**
 * 安卓和JS交互的类---->定义js的接口
 * detail:H5的info信息需要token，正式跟JS交互的时候还得定义一个object
 */
public class AndroidJSObject {
    /**
     * 定义一个方法，并指定js调用的时候的方法
     */
    @JavascriptInterface
    public String getAndroidTokenMethod(){
        // The token type and the token are joined with a literal plus sign, so type "Bearer" and
        // token "abc" give "Bearer+abc".
        return MySPUtils.getTokenType()+"+"+MySPUtils.getToken();
    }
}
