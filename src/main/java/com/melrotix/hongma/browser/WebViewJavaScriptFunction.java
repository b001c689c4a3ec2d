/*
 * Declares the callbacks a web page's JavaScript uses to call into the Android app.
 */
package com.melrotix.hongma.browser;

/**
 * JS调用android的方法
 *
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);

    void AndroidPay(String orderId);

    void AndroidLogOut();

    String getAndroidToken(String value);
}
